/*
 * Links the CyvaLia float view to a queue controller typed on CyvaLia notification events. Each
 * public method hands one dialog or refresh request straight to the view and keeps no state of its
 * own.
 */
package floatcontrol;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.cyvalia.AbstractCyvaLiaNotificationEvent;
import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCyvaLiaView;

public class CyvaLiaPresenter extends FloatViewQueueController<AbstractCyvaLiaNotificationEvent<?>, FloatViewCyvaLiaView> {

    public CyvaLiaPresenter(FloatViewCyvaLiaView view) {
        super(view);
    }


    @Override
    protected void init() {

    }

    /**
     * The body is empty and does not call super, so teardown here releases nothing.
     */
    @Override
    protected void clearQueue() {

    }


    /**
     * Despite its name, this only dismisses the view's dialogs and opens no list.
     */
    public void showMemberList() {
        view.dismissDialogs();
    }

    public void showFansRank() {
        view.showCyvaLiaCharmingListDialog();
    }

    public void showGiftReceived(GiftSendInfoEntity giftInfo) {
        view.showSendGiftDialog(giftInfo);
    }

    public void showMemberDialog() {
        view.showCyvaLiaMemberDialog();
    }

    public void showUserCard(SimpleUserEntity simpleUser) {
        view.showCyvaLiaOverViewDialog(simpleUser);
    }

    public void showRuleDialog() {
        view.showIntimateAlert();
    }

    public void showMemberDetail(CyvaLiaMemberDetail memberDetail) {
        view.refreshTopInfo(memberDetail);
    }


}
