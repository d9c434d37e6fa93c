package post.events

import com.sysavik.lib_common.square.network.bean.PostPraiseInfo

/**
 *动态点赞数量同步状态通知对象
 */
class PostPraiseState(val praiseInfo: PostPraiseInfo)
