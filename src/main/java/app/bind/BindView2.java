/*
 * Callbacks that BindPresenter invokes with the results of password checks, bind-status lookups,
 * binding and rebinding.
 */
package app.bind;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface BindView2 extends BaseView {
    void onCheckPassed();
    void onCheckFailed(String msg);

    void onPhoneUnbound(String phone);
    void onPhoneBound(String phone,String msg);
    void onBindSuccess();
    void onRebindSuccess();

}
