/*
 * Shows the user's coin balance and a three-column grid of recharge products for the pay SDK's app
 * id. A tap on a product opens RechargeActivity, and onActivityResult reacts to the code it
 * returns. The balance is a LiveData from CurrencyService that queryMyCurrency refills, so both
 * the first load and a paid result only start a query and the observer redraws the text. Products
 * are fetched in loadProducts and passed to EleCoinReChargeActivityKt. The plugin manager holds
 * one RechargeDrawPlugin, which is told of each paid result.
 */
package com.sysavik.user.mine.account.user_account.elecoin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.bean.ProductItem;
import com.sysavik.lib_common.bean.ProductList;
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager;
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.CurrencyService;
import com.sysavik.user.R;
import com.sysavik.user.databinding.UserActivityUserAccountBinding;
import com.sysavik.user.mine.account.adpter.RechargeProductAdapter;
import com.sysavik.user.mine.account.elecoingiftpack.EleCoinGiftPactActivity;
import com.sysavik.user.mine.account.recharge.RechargeActivity;
import com.sysavik.user.mine.account.user_account.elebean.dialog.EleCoinPresentedDialog;
import com.sysavik.user.mine.account.user_account.elecoin.plugins.BaseEleCoinReChargeActivityPlugin;
import com.sysavik.user.mine.account.user_account.elecoin.plugins.RechargeDrawPlugin;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import net.zalvevia.combine.pay.core.PaySdkManager;
import ui.toast.ToastUtils2;

/**
 * Coin recharge: the coin balance and the products of the current pay channel. A product opens
 * RechargeActivity; its result 100001 (paid) refreshes the balance and tells the plugins, 100002
 * (the store could not start the payment) shows the store's failure, 100005 (product changed) reloads the products.
 */
@Route(path = "/elecoin_recharge/activity")
public class EleCoinReChargeActivity extends BaseActivity<BasePresenter> {

    /**
     * Set up in initWithBundle; its selected position marks the product the user tapped last.
     */
    RechargeProductAdapter rechargeAdapter;
    private UserActivityUserAccountBinding binding;
    /**
     * The plugins are built with the activity during field initialisation, before initWithBundle
     * runs; each one gets onRechargeAction after a successful payment.
     */
    private final BaseActivityPluginManager<EleCoinReChargeActivity, BaseEleCoinReChargeActivityPlugin> pluginManager =
            new BaseActivityPluginManager<>(this, new BaseEleCoinReChargeActivityPlugin[]{new RechargeDrawPlugin(this)});

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter: requests here go straight through ApiClient and the services.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_account;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        getToolBarView().setTitleText(getString(R.string.my_account));
        // The layout's content sits inside custom_container, so the binding attaches to that
        // existing view instead of inflating a new one.
        binding = UserActivityUserAccountBinding.bind(findViewById(R.id.custom_container));
        rechargeAdapter = new RechargeProductAdapter();
        binding.rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvRecharge.setAdapter(rechargeAdapter);
        // The selection is set before RechargeActivity opens so the grid shows which product is
        // being paid for.
        rechargeAdapter.setOnItemClickListener((adapter, view, position) -> {
            rechargeAdapter.setSelectPosition(position);
            RechargeActivity.start(this, (ProductItem) adapter.getItem(position));
        });
        // A null balance is shown as zero instead of reaching the formatter.
        CurrencyService.INSTANCE.getCoinBalance().observe(this, balance ->
                binding.tvBalance.setText(NumberFormatUtils.formatBalance(balance == null ? 0L : balance)));
        // The observer is registered first, so the reply to this query lands in it.
        CurrencyService.INSTANCE.queryMyCurrency();
        // Giving elecoins (shown when the server allows it, as the elebean page does) and the gift pack records
        binding.eleCoinPresented.setOnClickListener(v -> EleCoinPresentedDialog.showDialog(this));
        binding.btnPackDetail.setOnClickListener(v -> EleCoinGiftPactActivity.open());
        // Only an entry whose first value is empty changes the button's visibility; any other
        // entry leaves it as it was.
        SendPackService.INSTANCE.getCoinEntryData().observe(this, entry -> {
            if (TextUtils.isEmpty(entry.getFirst())) {
                binding.eleCoinPresented.setVisibility(entry.getSecond() ? View.VISIBLE : View.GONE);
            }
        });
        SendPackService.INSTANCE.queryEntryState(null);
        loadProducts();
    }

    private void loadProducts() {
        // Without a pay SDK there is no app id to ask for, so no request is made and the grid
        // stays empty.
        if (PaySdkManager.Companion.getInstance().getSdk() == null) {
            return;
        }
        // The request is bound to the lifecycle, so a reply that arrives after the activity closes
        // is dropped; errors go to BaseObserver's default handling and only a success passes the
        // list on.
        ApiClient.getHttpService().productList(PaySdkManager.Companion.getInstance().getSdk().getAppId())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ProductList>() {
                    @Override
                    protected void onSuccess(ProductList productList) {
                        new EleCoinReChargeActivityKt(EleCoinReChargeActivity.this).purchaseProductDetailList(productList);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100001) {
            CurrencyService.INSTANCE.queryMyCurrency();
            // forEachPlugin takes a Kotlin function, so the lambda must return Unit.INSTANCE.
            pluginManager.forEachPlugin(plugin -> {
                plugin.onRechargeAction();
                return kotlin.Unit.INSTANCE;
            });
        } else if (resultCode == 100002) {
            String appId = PaySdkManager.Companion.getInstance().getSdk().getAppId();
            // The same app id fills both placeholders of the message.
            ToastUtils2.show(getString(R.string.google_pay_start_fail, appId, appId));
        } else if (resultCode == 100005) {
            // A reload replaces the grid with the products the server lists now.
            loadProducts();
        }
    }
}
