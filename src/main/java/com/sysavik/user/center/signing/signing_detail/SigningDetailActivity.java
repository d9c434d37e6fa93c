/*
 * Screen showing the user's guild signing application: the guild's identity, the current status
 * with a matching action button, and the list of signing steps. The details come from the
 * launching intent, either as a JSON string in the Flutter parameters or as a serializable extra;
 * otherwise the presenter fetches them and delivers them to showAssociationDetails.
 * showApplyFlowStatus caches applyFlow, and the button click and onActivityResult use it to choose
 * the next step. Revert outcomes and results from SignInformationActivity reload the details.
 */
package com.sysavik.user.center.signing.signing_detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.bean.AssociationApplyFlow;
import com.sysavik.lib_common.bean.AssociationContractType;
import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.AssociationRevertReq;
import com.sysavik.lib_common.bean.AssociationViewResponse;
import com.sysavik.lib_common.bean.GuildEntity;
import com.sysavik.lib_common.bean.KeyValueInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.view.widget.signing.SigningTypeLayout;
import com.sysavik.user.R;
import com.sysavik.user.center.signing.choice.ChoiceGuildActivity;
import com.sysavik.user.center.signing.information.SignInformationActivity;
import ui.toast.ToastUtils2;
import activity.AppContext;
import app.flutter.IntentParams;
import app.json.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as by
 * explicit intent.
 */
@Route(path = "/sign_detail/activity")
public class SigningDetailActivity extends BaseActivity<SigningDetailPresenter> implements SigningDetailView {
    /**
     * Views bound by ButterKnife from the layout ids; mBgvSigning and its label mTvBgvSigning form
     * the status action button.
     */
    @BindView(R.id.iv_guild_avatar)
    ImageView mIvGuildAvatar;
    @BindView(R.id.tv_guild_title)
    TextView mTvGuildTitle;
    @BindView(R.id.tv_guild_code)
    TextView mTvGuildCode;
    @BindView(R.id.iv_signing_type)
    ImageView mIvSigningType;
    @BindView(R.id.tv_signing_type)
    TextView mTvSigningType;
    @BindView(R.id.st_layout)
    SigningTypeLayout mStLayout;
    @BindView(R.id.bgv_signing)
    BackgroundView mBgvSigning;
    @BindView(R.id.tv_bgv_signing)
    TextView mTvBgvSigning;

    /**
     * Status cached by showApplyFlowStatus; while it is null the action button does nothing.
     */
    private AssociationApplyFlow applyFlow;
    /**
     * Package-private because SigningDetailActivity$1 reads its apply id and version. Null until
     * initData finds it in the intent or showAssociationDetails delivers it.
     */
    AssociationDetailsResponse detailsResponse;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_signing_detail;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected void setupToolBar(ToolBarView mToolBar) {
        super.setupToolBar(mToolBar);
        mToolBar.setDividerVisible(false);
        mToolBar.setTitleText(getResources().getString(R.string.detail_signing_type));
        mToolBar.setBackgroundColor(getResources().getColor(R.color.c0E0F1A));
    }

    @Override
    protected SigningDetailPresenter createPresenter() {
        return new SigningDetailPresenter();
    }

    /**
     * The action depends on the cached status. SUPPLEMENT opens the information form for a result;
     * INVALID, REJECT and TESTING_REJECT go to guild choice and close this screen; PENDING asks
     * for a revert confirmation; TESTING requests the profile. FINISHED and null do nothing, and
     * FINISHED also hides the button.
     */
    @OnClick({
            R.id.bgv_signing,
    })
    public void OnClick(View v) {
        if (v.getId() == R.id.bgv_signing) {
            if (this.applyFlow == null) {
                return;
            }
            switch (this.applyFlow) {
                case SUPPLEMENT: { //资料补充
                    openSignInformation();
                    break;
                }
                case INVALID: //已失效
                case REJECT: //已拒绝
                case TESTING_REJECT: { //认证中被拒绝

                    Intent intent = new Intent(this, ChoiceGuildActivity.class);
                    startActivity(intent);
                    this.finish();
                    break;
                }
                case PENDING: {//待提交（可撤销）

                    showRevertConfirmDialog();
                    break;

                }
                case TESTING: { //认证中
                    // Requests the application's profile using its applyId and version;
                    // showAssociationView is this screen's handler that opens the form with the
                    // details and the profile together.
                    getPresenter().viewAssociation(new AssociationRevertReq(detailsResponse.getDetail().getApplyId(), detailsResponse.getDetail().getVersion()));
                    break;
                }
            }
        }
    }

    private void showRevertConfirmDialog() {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.signing_type_dialog_title));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(getString(R.string.signing_type_dialog_confirm));
        dialog.setOnConfirmClickListener(new SigningDetailActivity$1(this, dialog));
        dialog.show();
    }

    /**
     * Request code 0 is not checked on return: onActivityResult acts on the result code alone.
     */
    private void openSignInformation() {
        Intent intent = new Intent(this, SignInformationActivity.class);
        intent.putExtra("object", detailsResponse);
        startActivityForResult(intent, 0);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Flutter parameters take priority: when they are present, their "object" entry is parsed
        // as JSON; otherwise the intent's serializable "object" extra is used.
        HashMap hashMap = IntentParams.getFlutterParams(getIntent());
        if(hashMap != null){
            detailsResponse = JsonUtil.fromJson((String) hashMap.get("object"),AssociationDetailsResponse.class);
        }else{
            detailsResponse = (AssociationDetailsResponse) getIntent().getSerializableExtra("object");
        }
        // Without details from the intent the presenter loads them; otherwise the three render
        // steps run now, in the same order as in showAssociationDetails.
        if (detailsResponse == null) {
            getPresenter().loadAssociationDetails();
        } else {
            showGuildInfo();
            showApplyFlowStatus();
            showSigningFlows();
        }
    }

    @Override
    public void showAssociationView(AssociationViewResponse response) {
        Intent intent = new Intent(this, SignInformationActivity.class);
        intent.putExtra("object", detailsResponse);
        intent.putExtra("sign_profile", response);
        startActivityForResult(intent, 0);
    }

    @Override
    public void showAssociationDetails(AssociationDetailsResponse detailsResponse) {
        // Replaces the stored details before rendering, so later clicks and the revert listener
        // use the fresh apply id, version and status.
        this.detailsResponse = detailsResponse;
        showGuildInfo();

        showApplyFlowStatus();

        showSigningFlows();
    }

    /**
     * 显示签约公会信息
     */
    private void showGuildInfo() {
        // The avatar falls back to the ic_avatar placeholder, and the code line formats
        // guild_code_is with the guild code, taking the format string from the application
        // context.
        GuildEntity guild = detailsResponse.getDetail().getAssocInfo();
        ImageLoadUtils.loadWithPlaceholder(guild.getImage(), mIvGuildAvatar, R.drawable.ic_avatar, "style/2x");
        mTvGuildTitle.setText(guild.getName());
        mTvGuildCode.setText(String.format(AppContext.getContext().getResources().getString(R.string.guild_code_is), guild.getCode()));
    }

    /**
     * 显示签约过程
     */
    private void showSigningFlows() {
        // Every flow key becomes a title, in order, but only non-empty values become dates, so the
        // two lists can differ in length. For example, flows (A,x), (B,""), (C,null) give titles
        // A, B, C and the single date x.
        List<KeyValueInfo> flows = detailsResponse.getDetail().getFlows();
        List<String> titles = new ArrayList<>();
        List<String> signTitles = new ArrayList<>();
        for (KeyValueInfo flow : flows) {
            titles.add(flow.getKey());
            if (!TextUtils.isEmpty(flow.getValue())) {
                signTitles.add(flow.getValue());
            }
        }
        mStLayout.setTitles(titles);
        mStLayout.setSigningDate(signTitles);
    }

    /**
     * 显示主播申请状态
     */
    private void showApplyFlowStatus() {
        // Stores the status before the null check, so a missing status also clears any earlier one
        // while leaving the views as they were.
        AssociationApplyFlow applyFlow = detailsResponse.getDetail().getApplyFlow();
        this.applyFlow = applyFlow;
        if (this.applyFlow == null) {
            return;
        }
        // Each status sets the icon, the status text and the button style. PENDING uses a
        // transparent fill with coloured text, and every other visible case uses a filled button
        // with white text.
        switch (this.applyFlow) {
            case TESTING: {
                mIvSigningType.setImageResource(R.drawable.ic_sign_type_connect);
                mTvSigningType.setText(getResources().getString(R.string.signing_type_wait_association));
                mBgvSigning.setBorderColor(getResources().getColor(R.color.cFD085E));
                mBgvSigning.setBorderWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_1));
                mBgvSigning.setColor(getResources().getColor(R.color.cFD085E));
                mTvBgvSigning.setText(getResources().getString(R.string.signing_type_btn_change_supplement));
                mTvBgvSigning.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case FINISHED: {
                mIvSigningType.setImageResource(R.drawable.ic_sign_type_complete);
                // The status text is signing_type_complete followed by a contract suffix. For
                // EXCLUSIVE_3_YEAR it reads signing_type_complete plus signing_type_3_years; a
                // null contract type, or any type outside the three cases, leaves only the base
                // text.
                StringBuilder builder = new StringBuilder();
                builder.append(getResources().getString(R.string.signing_type_complete));
                AssociationContractType contractType = detailsResponse.getDetail().getContractType();
                if (contractType != null) {
                    switch (contractType) {
                        case EXCLUSIVE_1_YEAR: {
                            builder.append(getResources().getString(R.string.signing_type_1_years));
                            break;
                        }
                        case EXCLUSIVE_3_YEAR: {
                            builder.append(getResources().getString(R.string.signing_type_3_years));
                            break;
                        }
                        case NON_EXCLUSIVE: {
                            builder.append(getResources().getString(R.string.signing_type_non_exclusive));
                            break;
                        }
                    }
                }

                mTvSigningType.setText(builder);
                // The button is hidden with GONE, and OnClick has no FINISHED branch.
                mBgvSigning.setVisibility(View.GONE);
                break;
            }
            case REJECT:
            case TESTING_REJECT: {
                mIvSigningType.setImageResource(R.drawable.ic_sign_type_error);
                mTvSigningType.setText(getResources().getString(R.string.signing_type_reject));
                mBgvSigning.setBorderColor(getResources().getColor(R.color.cFD085E));
                mBgvSigning.setBorderWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_1));
                mBgvSigning.setColor(getResources().getColor(R.color.cFD085E));
                mTvBgvSigning.setText(getResources().getString(R.string.signing_type_btn_gravity_separation));
                mTvBgvSigning.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case PENDING: {
                mIvSigningType.setImageResource(R.drawable.ic_sign_type_wait);
                mTvSigningType.setText(getResources().getString(R.string.signing_type_submit));
                mBgvSigning.setBorderColor(getResources().getColor(R.color.cFD085E));
                mBgvSigning.setBorderWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_1));
                mBgvSigning.setColor(getResources().getColor(R.color.transparent));
                mTvBgvSigning.setText(getResources().getString(R.string.signing_type_btn_revoke));
                mTvBgvSigning.setTextColor(getResources().getColor(R.color.cFD085E));
                break;
            }
            case INVALID: {
                mIvSigningType.setImageResource(R.drawable.ic_sign_type_error);
                mTvSigningType.setText(getResources().getString(R.string.signing_type_invalid));
                mBgvSigning.setBorderColor(getResources().getColor(R.color.cFD085E));
                mBgvSigning.setBorderWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_1));
                mBgvSigning.setColor(getResources().getColor(R.color.cFD085E));
                mTvBgvSigning.setText(getResources().getString(R.string.signing_type_btn_gravity_separation));
                mTvBgvSigning.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case SUPPLEMENT: {
                mIvSigningType.setImageResource(R.drawable.ic_sign_type_edit);
                mTvSigningType.setText(getResources().getString(R.string.signing_type_supplementary));
                mBgvSigning.setBorderColor(getResources().getColor(R.color.cFD085E));
                mBgvSigning.setBorderWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_1));
                mBgvSigning.setColor(getResources().getColor(R.color.cFD085E));
                mTvBgvSigning.setText(getResources().getString(R.string.signing_type_btn_supplement));
                mTvBgvSigning.setTextColor(getResources().getColor(R.color.white));
                break;
            }
        }
    }

    @Override
    public void onRevertSucceeded() {
        ToastUtils2.show(getResources().getString(R.string.is_revert_success_toast));
        getPresenter().loadAssociationDetails();
    }

    @Override
    public void onRevertConflict() {
        ToastUtils2.show(getResources().getString(R.string.signing_type_change_toast));
        getPresenter().loadAssociationDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10001) {
            if (this.applyFlow != null) {
                if (this.applyFlow == AssociationApplyFlow.TESTING) {
                    ToastUtils2.show(getResources().getString(R.string.change_submit_personal_details_toast));
                } else {
                    ToastUtils2.show(getResources().getString(R.string.submit_personal_details_toast));
                }
            }
            getPresenter().loadAssociationDetails();
        } else if (resultCode == 10002) {
            ToastUtils2.show(getResources().getString(R.string.signing_type_change_toast));
            getPresenter().loadAssociationDetails();
        }
    }
}
