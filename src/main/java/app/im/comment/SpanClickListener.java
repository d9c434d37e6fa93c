package app.im.comment;

import com.sysavik.lib_common.bean.BasicUserEntity;

/**
 * UI callbacks fired by span clicks, layout changes and visibility changes.
 */
public interface SpanClickListener {
    void onLayoutChanged(int position);

    void onTextClick(String userId);

    void onUserClick(BasicUserEntity anchorAndGroupLiveEntityCache, String userId);

    void onLongClick();

    void onDismiss();

    void onShow();

    void onHide();

    void onUrlClick(String url);

    void onAvatarClick(BasicUserEntity anchorAndGroupLiveEntityCache, int groupId);
}
