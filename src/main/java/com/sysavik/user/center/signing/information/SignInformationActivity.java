/*
 * Shows a form for supplementing a signing application: it pre-fills the social accounts and
 * identity details, then submits a supplement request built from the Facebook and Instagram
 * fields. The association detail passed in the intent decides the path. In the TESTING flow the
 * button submits at once. In other flows a graphic captcha is shown, its token opens an SMS-code
 * fragment inside fl_layout, and the code that fragment returns through the LoginPresenter
 * callbacks is added to the request. The phone number comes from the profile cache or, failing
 * that, from the presenter, before either path starts.
 */
package com.sysavik.user.center.signing.information;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.bean.AssociationApplyFlow;
import com.sysavik.lib_common.bean.AssociationDetailsResponse;
import com.sysavik.lib_common.bean.AssociationSupplementReq;
import com.sysavik.lib_common.bean.AssociationViewResponse;
import com.sysavik.lib_common.bean.CertifyDetailResponse;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_common.view.widget.UserInfoFormLayout;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;
import com.sysavik.user.center.InputSmsCodeFragment;

import app.captcha.GraphicVerifyDialog;
import app.captcha.OnVerifiedListener;

import org.greenrobot.eventbus.EventBus;

import event.TitleEvent;

import presenter.LoginPresenter;


import ui.toast.ToastUtils2;

import java.util.Map;

public class SignInformationActivity extends BaseActivity<SignInformationPresenter> implements SignInformationView, LoginPresenter {


    @BindView(R.id.layout_real_name)
    UserInfoFormLayout mLayoutRealName;
    @BindView(R.id.layout_id_number)
    UserInfoFormLayout mLayoutIdNumber;
    @BindView(R.id.layout_fb_account)
    UserInfoFormLayout mLayoutFbAccount;
    @BindView(R.id.layout_instagram_account)
    UserInfoFormLayout mLayoutInstagramAccount;
    @BindView(R.id.bgv_complete)
    BackgroundView mBgbComplete;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.fl_layout)
    FrameLayout mFlLayout;
    @BindView(R.id.iv_id_card_face)
    ImageView mIvIdCardFace;
    @BindView(R.id.iv_id_card_back)
    ImageView mIvIdCardBack;

    /**
     * Set by the captcha dialog and handed to each new SMS fragment.
     */
    private String captchaToken;
    /**
     * Empty until the first complete click fills it together with phoneNumber; once set, later
     * clicks skip the phone lookup.
     */
    private String areaCode;
    private String phoneNumber;
    /**
     * Filled only from the SMS fragment's result; it keeps an earlier attempt's value, and
     * submitSupplement adds it to the request whenever it is non-empty.
     */
    private String smsCode;

    /**
     * Required intent extra; every submit path reads its apply id, version and flow from it.
     */
    private AssociationDetailsResponse associationDetail;
    private InputSmsCodeFragment smsCodeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_signing_information;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        associationDetail = (AssociationDetailsResponse) getIntent().getSerializableExtra("object");

        // Closing here keeps the later getDetail() calls from running on a null detail.
        if (associationDetail == null) {
            finish();
            return;
        }

        // Optional extra; when present, its non-empty account names pre-fill the form.
        AssociationViewResponse result = (AssociationViewResponse) getIntent().getSerializableExtra("sign_profile");

        if (result != null) {
            fillSignProfile(result);
        }
        // TESTING gets the complete label because the click submits directly; other flows get the
        // next label because a captcha and SMS step follow.
        if (associationDetail.getDetail().getApplyFlow() == AssociationApplyFlow.TESTING) {
            getToolBarView().setTitleText(getResources().getString(R.string.signing_type_btn_change_supplement));
            mTvComplete.setText(getString(R.string.complete));
        } else {
            getToolBarView().setTitleText(getResources().getString(R.string.signing_type_btn_supplement));
            mTvComplete.setText(getString(R.string.video_next));
        }

        // The result arrives in onCertifyDetailLoaded.
        getPresenter().loadCertifyDetail();
        mLayoutFbAccount.setSubtitle(getResources().getString(R.string.info_required));
        mLayoutInstagramAccount.setSubtitle(getResources().getString(R.string.info_required));
    }


    @Override
    protected SignInformationPresenter createPresenter() {
        return new SignInformationPresenter();
    }

    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        super.setupToolBar(toolBar);
        // Hides the toolbar's own status bar view and divider, and paints the toolbar the same
        // color that setupSystemUi gives the status bar.
        toolBar.getStatusBar().setVisibility(View.GONE);
        toolBar.setDividerVisible(false);
        toolBar.setBackgroundColor(getResources().getColor(R.color.c161823));
    }

    @Override
    protected void setupSystemUi() {
        applyStatusBarColor(R.color.c161823);
    }

    @OnClick({R.id.bgv_complete})
    public void onClick(View view) {
        if (view.getId() == R.id.bgv_complete) {
            // Both social accounts must be filled; if either is empty, a hint is shown and nothing
            // is sent.
            if (mLayoutFbAccount.getValue().isEmpty() || mLayoutInstagramAccount.getValue().isEmpty()){
                ToastUtils2.show(getResources().getString(R.string.info_hite_fb_ig));
                return;
            }
            // With no area code yet, the cached profile number is used if there is one; otherwise
            // loadPhoneInfo is requested and the flow resumes in onPhoneInfoLoaded. Either way
            // submitOrVerify runs once per click.
            if (TextUtils.isEmpty(areaCode)) {
                if (UserProfileCache.getInstance().hasPhoneNum()) {
                    areaCode = UserProfileCache.getInstance().getCountryCode2();
                    phoneNumber = UserProfileCache.getInstance().getPhoneNum();
                    submitOrVerify();
                } else {
                    getPresenter().loadPhoneInfo();
                }

            } else {
                submitOrVerify();
            }
        }
    }

    @Override
    public void onSupplementFailed() {
        // Result code 10002 reports failure to the caller; the screen closes in both outcomes.
        setResult(10002);
        finish();
    }

    @Override
    public void onPhoneInfoLoaded(String countryCode, String phone) {
        this.areaCode = countryCode;
        this.phoneNumber = phone;
        submitOrVerify();
    }

    @Override
    public void onCertifyDetailLoaded(CertifyDetailResponse response) {

        // Identity fields are filled only when the certification status is exactly FINISHED. A
        // null detail or any other status instead posts a TitleEvent with the certify dialog title
        // on the default EventBus.
        if (response.getDetail() != null && TextUtils.equals(response.getDetail().getCertifyStatus(), "FINISHED")) {
            fillCertifyDetail(response);
        } else {
            EventBus.getDefault().post(new TitleEvent(getString(R.string.sign_certify_dialog_title)));
        }
    }

    /**
     * Tints the status bar with the given color resource.
     */
    protected void applyStatusBarColor(int color) {
        // Below Lollipop this does nothing. Translucent status must be cleared and system-bar
        // drawing enabled before setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    @Override
    public void onBackPressed() {
        // While the SMS page covers the form, back only closes that page and restores the toolbar;
        // the activity itself is left only when the overlay is hidden.
        if (mFlLayout.getVisibility() == View.VISIBLE) {
            resetToolbar();
        } else {
            super.onBackPressed();
        }
    }

    private void resetToolbar() {


        // The title set here is the supplementary string, not the one chosen in initWithBundle.
        getToolBarView().setTitleText(getResources().getString(R.string.signing_type_supplementary));
        mFlLayout.setVisibility(View.GONE);
        applyStatusBarColor(R.color.c161823);
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c161823));
    }


    @SuppressLint("StringFormatMatches")
    private void showSmsVerifyPage() {
        // Shows the SMS overlay with an empty title and a darker status bar and toolbar;
        // resetToolbar undoes all three.
        mFlLayout.setVisibility(View.VISIBLE);
        getToolBarView().setTitleText("");
        applyStatusBarColor(R.color.c0E0F1A);
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c0E0F1A));

        // The fragment is created anew each time onVerified runs, so it always carries the
        // latest captcha token; any earlier fragment in the container is replaced.
        smsCodeFragment = InputSmsCodeFragment.newInstance("", getString(R.string.verify_phone_num), String.format(getString(R.string.tips_sign_send_verify_phone, UserProfileCache.getInstance().formatPhone(phoneNumber))),
                getString(R.string.verify),
                true, areaCode, phoneNumber, "MOBILE_BINDING", captchaToken, "", "");
        // commitAllowingStateLoss lets the replace go through even if it runs after state was
        // saved, for example when the captcha callback arrives late.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, smsCodeFragment).commitAllowingStateLoss();
        // The callback is set after the replace, on the newly created fragment.
        smsCodeFragment.setPresenter(this);

        // Records a page view for the SMS step.
        trackPageView(getString(R.string.pt_modify_sms));
    }

    private void submitOrVerify() {

        // TESTING submits without an SMS code; other flows must first pass the captcha and the SMS
        // step.
        if (associationDetail.getDetail().getApplyFlow() == AssociationApplyFlow.TESTING) {


            submitSupplement();

        } else {

            requestCaptcha();
        }
    }


    /**
     * requestSmsCode ignores its arguments, so passing nulls only opens the captcha dialog.
     */
    public void requestCaptcha() {
        requestSmsCode(null, null, null);
    }

    @Override
    public void requestSmsCode(String sessionId, String phone, String type) {
        // Each call builds and shows a new captcha dialog and ignores its arguments. On success
        // the token is stored and the SMS page is rebuilt with it, so any call through the
        // LoginPresenter interface restarts the captcha.
        GraphicVerifyDialog dialog = new GraphicVerifyDialog(this, new OnVerifiedListener() {
            @Override
            public void onVerified(String token) {
                captchaToken = token;

                showSmsVerifyPage();
            }
        });

        dialog.show();
    }

    private void fillSignProfile(AssociationViewResponse response) {
        // A null detail or empty account names leave the fields unchanged.
        if (response.getDetail() != null) {
            if (!TextUtils.isEmpty(response.getDetail().getFacebookAccount())) {
                mLayoutFbAccount.setValue(response.getDetail().getFacebookAccount());
            }
            if (!TextUtils.isEmpty(response.getDetail().getInstagramAccount())) {
                mLayoutInstagramAccount.setValue(response.getDetail().getInstagramAccount());
            }
        }
    }

    private void fillCertifyDetail(CertifyDetailResponse response) {
        // Relies on getDetail() being non-null, which onCertifyDetailLoaded checks before calling.
        if (!TextUtils.isEmpty(response.getDetail().getIdName())) {
            mLayoutRealName.setValue(response.getDetail().getIdName());
        }
        if (!TextUtils.isEmpty(response.getDetail().getIdCode())) {
            mLayoutIdNumber.setValue(response.getDetail().getIdCode());
        }

        // Each ID card image is shown and loaded only when it has a URL, and is hidden otherwise.
        if (!TextUtils.isEmpty(response.getDetail().getIdCardFaceUrl())) {
            mIvIdCardFace.setVisibility(View.VISIBLE);
            ImageLoadUtils.load(response.getDetail().getIdCardFaceUrl(), mIvIdCardFace);
        } else {
            mIvIdCardFace.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.getDetail().getIdCardBackUrl())) {
            mIvIdCardBack.setVisibility(View.VISIBLE);
            ImageLoadUtils.load(response.getDetail().getIdCardBackUrl(), mIvIdCardBack);
        } else {
            mIvIdCardBack.setVisibility(View.GONE);
        }


    }

    @Override
    public void onFragmentEvent(String requestId, Map<String, String> result) {
        // Only the sms_code entry is read and requestId is ignored. A missing key yields null, and
        // submitSupplement then leaves the verify code out.
        smsCode = result.get("sms_code");
        submitSupplement();
    }

    @Override
    public void onSupplementSuccess() {
        // Result code 10001 reports success to the caller.
        setResult(10001);
        finish();
    }

    private void submitSupplement() {
        AssociationSupplementReq req = new AssociationSupplementReq();
        // Apply id and version always come from the intent detail. Verify code and account names
        // are set only when non-empty, so an empty value is left out rather than sent.
        req.setApplyId(associationDetail.getDetail().getApplyId());
        req.setVersion(associationDetail.getDetail().getVersion());
        if (!TextUtils.isEmpty(smsCode))
            req.setVerifyCode(smsCode);
        if (!TextUtils.isEmpty(mLayoutFbAccount.getValue()))
            req.setFacebookAccount(mLayoutFbAccount.getValue());
        if (!TextUtils.isEmpty(mLayoutInstagramAccount.getValue()))
            req.setInstagramAccount(mLayoutInstagramAccount.getValue());
        getPresenter().submitSupplement(req);
    }

    @Override
    public void submit(String action, Map<String, String> params) {
        // Both LoginPresenter submit methods pass the fragment's parameters to onFragmentEvent, so
        // either one triggers a supplement submit.
        onFragmentEvent(action, params);
    }

    @Override
    public void submitPassword(String showType, Map<String, String> params) {
        onFragmentEvent(showType, params);
    }
}
