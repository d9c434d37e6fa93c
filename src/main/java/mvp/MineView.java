package mvp;

import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.view.baseview.BaseView;

/** The legacy Me page (MineFragment). */
public interface MineView extends BaseView {
    void showUserInfo(SimpleUserEntity entity);
}
