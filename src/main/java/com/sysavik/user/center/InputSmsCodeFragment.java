/*
 * Screen for entering an SMS verification code. newInstance packs the phone number, texts and
 * captcha results into arguments, and initWithBundle reads them back and queues messages that
 * onUiMessage carries out: setting the texts, showing the keyboard and, when needGraphicVerify is
 * set, requesting the code. A completed code or a tap on the verify button runs verifySmsCode,
 * which asks UserApi to check it and, on success, hands the code to the LoginPresenter under the
 * showType event name. The presenter also arrives as a message, and the submitting flag stops a
 * second check from starting while one is pending.
 */
package com.sysavik.user.center;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.bean.CheckInfo;
import com.sysavik.lib_common.bean.SmsResponse;
import com.sysavik.lib_common.http.BaseResponse2;
import log.Logger;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;
import com.sysavik.lib_showme.service.verify.sms.VerificationInputLayout;
import com.sysavik.lib_showme.view.widget.VerificationCodeButton;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;

import java.util.HashMap;
import java.util.Map;

import presenter.LoginPresenter;
import app.sms.UserApi;
import app.rx.BaseObserver;
import ui.toast.ToastUtils2;

public class InputSmsCodeFragment extends BaseUIFragment implements VerificationInputLayout.VerificationInputListener {

    /**
     * Set only in onUiMessage. Most callers below test it for null because setPresenter's message
     * may not have been handled yet.
     */
    private LoginPresenter presenter2;
    private String title;
    private String subTitle;
    private String buttonText;

    /**
     * When true, initWithBundle queues an SMS request straight away, using the captcha values
     * below.
     */
    private boolean needGraphicVerify;
    private String countryCode;
    private String mobile;
    private String module;
    /**
     * imageVerifyCode, randStr and ticket are alternative captcha results: sendSmsCode uses the
     * image code first, otherwise the randStr/ticket pair.
     */
    private String imageVerifyCode;
    private String randStr;
    private String ticket;

    @SuppressLint("StringFormatMatches")
    @Override
    public void onUiMessage(Message msg) {
        super.onUiMessage(msg);
        switch (msg.what) {
            case InputSmsCodeFragment.HANDLER_PRESENTER:
                presenter2 = (LoginPresenter) msg.obj;
                break;
            case InputSmsCodeFragment.HANDLER_SET_TITLE:
                mTvInputSmdTitle.setText(title);
                mVerifyButton.setText(buttonText);
                SpannableStringBuilder builder = new SpannableStringBuilder(subTitle);
                // Tints only when the text is longer than nine characters and contains the
                // four-star mask; otherwise the plain subtitle is shown.
                if (subTitle.length() > 9 && subTitle.contains("****")) {
                    int index = subTitle.indexOf("****");
                    // Colours the nine characters from three before the mask to five after it. For
                    // "+86 138****5678" the mask starts at 8, so chars 5..13 ("138****56") are
                    // tinted. If fewer than three characters come before the mask, or fewer than
                    // two after it, the span is clipped to the text.
                    builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.cFEE239)), Math.max(0, index-3), Math.min(subTitle.length(), index+6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvTipsPhoneNum.setText(builder);
                break;
            case InputSmsCodeFragment.HANDLER_GET_SMS_CODE:
                // Reuses the captcha values read from the arguments instead of asking for new
                // ones.
                sendSmsCode(imageVerifyCode, randStr, ticket);
                break;
            case InputSmsCodeFragment.HANDLER_KEYBOARD:
                showKeyboard(mSmsInputLayout.getEditText());
                break;
        }
    }

    /**
     * Passes the presenter as a HANDLER_PRESENTER message instead of assigning it directly, so
     * presenter2 is set only when onUiMessage runs.
     */
    public void setPresenter(LoginPresenter presenter) {
        Message msg = new Message();
        msg.what = InputSmsCodeFragment.HANDLER_PRESENTER;
        msg.obj = presenter;
        sendMessage(msg);

    }

    /**
     * Chooses one of two routes: a non-empty image code goes to sendSms, otherwise a non-empty
     * randStr and ticket go to sendTencentSms, and if neither holds nothing is sent. For example,
     * a null image code with both randStr and ticket set takes the second route. Either success
     * starts the resend countdown and shows any detail text the server returns.
     */
    public void sendSmsCode(String imageVerifyCode, String randStr, String ticket) {
        if (imageVerifyCode != null && !imageVerifyCode.isEmpty()) {
            UserApi.getInstance().sendSms(countryCode, mobile, module, imageVerifyCode, bindToLifecycle(), new BaseObserver<SmsResponse>() {
                @Override
                protected void onSuccess(SmsResponse response) {
                    mVcGetSmsCode.startCountdown();
                    if (response.detail != null && !response.detail.isEmpty()) {
                        ToastUtils2.show(response.detail);
                    }
                }
            });
        } else if (randStr != null && !randStr.isEmpty() && ticket != null && !ticket.isEmpty()) {
            UserApi.getInstance().sendTencentSms(countryCode, mobile, module, randStr, ticket, bindToLifecycle(), new BaseObserver<SmsResponse>() {
                @Override
                protected void onSuccess(SmsResponse response) {
                    mVcGetSmsCode.startCountdown();
                    if (response.detail != null && !response.detail.isEmpty()) {
                        ToastUtils2.show(response.detail);
                    }
                }
            });
        }
    }

    /**
     * Message codes for onUiMessage, each naming one deferred step queued through sendMessage or
     * sendEmptyMessage.
     */
    static final public int HANDLER_PRESENTER = 10000;
    static final public int HANDLER_SET_TITLE = 10001;
    static final public int HANDLER_GET_SMS_CODE = 10002;
    static final public int HANDLER_KEYBOARD = 10003;

    @BindView(R.id.vc_get_sms_code)
    VerificationCodeButton mVcGetSmsCode;
    @BindView(R.id.tv_tips_phone_num)
    TextView mTvTipsPhoneNum;
    @BindView(R.id.tv_input_sms_title)
    TextView mTvInputSmdTitle;
    @BindView(R.id.sms_input_layout)
    VerificationInputLayout mSmsInputLayout;
    @BindView(R.id.verify_button)
    VerifyButton mVerifyButton;
    @BindView(R.id.tv_verify_pwd)
    TextView mTvVerifyPwd;

    private String showType;

    /**
     * True while a checkSms request is pending. verifySmsCode returns early while it is set, and
     * onSuccess and onError clear it.
     */
    private boolean submitting = false;

    /**
     * Stores every argument in the Bundle under the keys initWithBundle reads back, so the values
     * are kept with the fragment's arguments. Key strings here and there must match.
     */
    public static InputSmsCodeFragment newInstance(String showType, String title, String subTitle, String buttonStr,
                                                   boolean needGraphicVerify, String countryCode, String mobile,
                                                   String module, String imageVerifyCode, String randstr, String ticket) {
        InputSmsCodeFragment inputSmsCodeFragment = new InputSmsCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("show_type", showType);
        bundle.putString("title", title);
        bundle.putString("sub_title", subTitle);
        bundle.putString("button_str", buttonStr);
        bundle.putBoolean("need_graphic_verify", needGraphicVerify);
        bundle.putString("country_code", countryCode);
        bundle.putString("mobile", mobile);
        bundle.putString("module", module);
        bundle.putString("image_verify_code", imageVerifyCode);
        bundle.putString("randstr", randstr);
        bundle.putString("ticket", ticket);
        inputSmsCodeFragment.setArguments(bundle);
        return inputSmsCodeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_verify_sms_code;
    }

    /**
     * 验证码输入时调用，输满后自动校验
     */
    @Override
    public void onCodeCompleteChanged(boolean complete) {
        // Only a complete code acts. The enabled style is applied after the check starts, and
        // verifySmsCode's own guard drops a second request if the button is also tapped.
        if (complete) {
            Logger.debug("login mobile verificationInputListener ");
            verifySmsCode();
            mVerifyButton.applyEnabledStyle();
        }
    }

    /**
     * 点击事件
     */
    @OnClick
    @SingleClick(2000)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.verify_button) {      // 校验短信验证码
            Logger.debug("login mobile verify_button ");
            verifySmsCode();
            // The keyboard is hidden after the check has been started.
            hideKeyboard(getContext());
        } else if (id == R.id.vc_get_sms_code) {     // 点击获取验证码按钮
            // Resending goes through the presenter, and the tap is ignored if the presenter has
            // not arrived yet.
            if(presenter2 != null) {
                presenter2.requestSmsCode(showType, countryCode, mobile);
            }
        } else if (id == R.id.tv_verify_pwd) {       // 验证密码进入点击事件
            // Switches to the password route by sending this fixed event name to the presenter.
            presenter2.onFragmentEvent("fragment_vpn_feature_to_pwd", null);
        }
    }

    /**
     * 登录流程中，调用后台短信验证确认验证码是否正确
     */
    private synchronized void verifySmsCode() {
        Logger.debug("login mobile verifySmsCode 1");
        // Together with synchronized, this drops a second call, such as from auto-complete plus a
        // button tap, while the first request is pending.
        if (submitting) {
            return;
        }
        Logger.debug("login mobile verifySmsCode 2");
        submitting = true;

        // Sends the code as currently typed; the outcome arrives in one of the three overrides
        // below.
        UserApi.getInstance().checkSms(countryCode, mobile, module, mSmsInputLayout.getSmsCode(), bindToLifecycle(), new BaseObserver<CheckInfo>() {

            @Override
            protected boolean handleBusinessError(BaseResponse2 response) {
                mVerifyButton.setEnabled(false);
                if (response.code == 2008) {
                    mSmsInputLayout.clearInput();
                    ToastUtils2.show(getResources().getString(R.string.toast_sms_code_error));
                }
                return super.handleBusinessError(response);
            }

            @Override
            protected void onSuccess(CheckInfo response) {
                // Clears the guard first so a new code can be checked whatever the result.
                submitting = false;
                if (response.isTrue()) {
                    Map<String, String> params = new HashMap<>();
                    // A null code returns here, which skips the button disable and input clear
                    // below.
                    if (mSmsInputLayout.getSmsCode() == null) {
                        return;
                    }
                    params.put("sms_code", mSmsInputLayout.getSmsCode());
                    if(presenter2 != null) {
                        // The showType string doubles as the event name, with the code passed
                        // under "sms_code".
                        presenter2.onFragmentEvent(showType, params);
                    }
                } else {
                    ToastUtils2.show(getResources().getString(R.string.toast_sms_code_error));
                }
                // Both a true and a false result disable the button and empty the boxes, so a code
                // must be entered again.
                mVerifyButton.setEnabled(false);
                mSmsInputLayout.clearInput();
            }

            @Override
            public void onError(Throwable e) {
                // An error re-enables the button so the same code can be submitted again.
                submitting = false;
                mVerifyButton.setEnabled(true);
                super.onError(e);
            }
        }.setAutoShowLoading(true));
    }

    @Override
    public void onDestroyView() {
        // Stops the resend countdown while mVcGetSmsCode is still set, before the base class
        // handles view destruction.
        mVcGetSmsCode.cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        showType = getArguments().getString("show_type");
        title = getArguments().getString("title");
        subTitle = getArguments().getString("sub_title");
        buttonText = getArguments().getString("button_str");
        needGraphicVerify = getArguments().getBoolean("need_graphic_verify");
        countryCode = getArguments().getString("country_code");
        mobile = getArguments().getString("mobile");
        module = getArguments().getString("module");
        imageVerifyCode = getArguments().getString("image_verify_code");
        randStr = getArguments().getString("randstr");
        ticket = getArguments().getString("ticket");
        // Registers this fragment so that a completed code reaches onCodeCompleteChanged.
        mSmsInputLayout.setVerificationInputListener(this);
        // The title texts, the keyboard and the optional SMS request are queued as messages and
        // carried out in onUiMessage.
        sendEmptyMessage(HANDLER_SET_TITLE);
        sendEmptyMessage(HANDLER_KEYBOARD);
        if (needGraphicVerify) {
            sendEmptyMessage(HANDLER_GET_SMS_CODE);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
