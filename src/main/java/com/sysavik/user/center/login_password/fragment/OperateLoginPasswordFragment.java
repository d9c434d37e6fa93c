/*
 * Shows a two-field password entry screen whose title, hints, button label and show-type value
 * come from the argument Bundle written by newInstance. initWithBundle reads those arguments, adds
 * text watchers that keep the verify button enabled only while isInputValid holds, and posts
 * messages that onUiMessage handles to apply the texts and open the keyboard. The LoginPresenter
 * also arrives through onUiMessage, posted by setPresenter. On click the two entries must match
 * before the second one is sent to the presenter under the key "pwd" together with showType.
 */
package com.sysavik.user.center.login_password.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.util.InputUtil;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;
import com.sysavik.lib_showme.view.widget.VerifyButton;
import com.sysavik.user.R;
import presenter.LoginPresenter;
import ui.toast.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

public class OperateLoginPasswordFragment extends BaseUIFragment {

    /**
     * Copied from the arguments in initWithBundle; the four text values reach the views when
     * message 10001 is handled, and showType is passed unchanged to submitPassword.
     */
    private String showType;
    private String title;
    private String firstHint;
    private String secondHint;
    private String buttonText;

    /**
     * Assigned only when message 10000 from setPresenter is handled; onClick calls it without a
     * null check, so that message must be handled before the first click.
     */
    private LoginPresenter presenter3;


    @BindView(R.id.et_first_input_login_password)
    EditText mFirstInputLoginPassword;
    @BindView(R.id.et_second_input_login_password)
    EditText mSecondInputLoginPassword;
    @BindView(R.id.tv_input_login_password_title)
    TextView mTvInputLoginPasswordTitle;
    @BindView(R.id.verify_button)
    VerifyButton mVerifyButton;


    /**
     * The keys written here are the ones initWithBundle reads back, so renaming one means changing
     * both places.
     */
    public static OperateLoginPasswordFragment newInstance(String showType, String title, String hintFirstEt,
                                                           String hintSecondEt, String buttonText){
        OperateLoginPasswordFragment fragment = new OperateLoginPasswordFragment();
        Bundle args = new Bundle();
        args.putString("show_type",showType);
        args.putString("title",title);
        args.putString("pwd_hint_first_et",hintFirstEt);
        args.putString("pwd_hint_second_et",hintSecondEt);
        args.putString("button_str",buttonText);
        fragment.setArguments(args);

        return fragment;
    }

    private String getSecondPassword(){
        return mSecondInputLoginPassword.getText().toString();
    }

    /**
     * Only the first field has a minimum length of 6; the second only has to be non-empty, because
     * equality is checked on click. Example: "abc12" and "abc12" give false (5 characters), while
     * "abc123" and "x" give true.
     */
    private boolean isInputValid(){
        return !TextUtils.isEmpty(mFirstInputLoginPassword.getText().toString())
                && !TextUtils.isEmpty(mSecondInputLoginPassword.getText().toString())
                && mFirstInputLoginPassword.getText().toString().length() >= 6;
    }

    /**
     * The presenter is posted as message 10000 instead of being assigned directly, so the
     * assignment happens in onUiMessage like the other UI steps.
     */
    public void setPresenter(LoginPresenter presenter){
        Message msg = new Message();
        msg.what = 10000;
        msg.obj = presenter;
        sendMessage(msg);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onUiMessage(Message msg) {
        super.onUiMessage(msg);
        switch (msg.what) {
            case 10000:
                presenter3 = (LoginPresenter)msg.obj;
                break;
            // Applies the texts that initWithBundle copied from the arguments into fields.
            case 10001:
                mTvInputLoginPasswordTitle.setText(title);
                mFirstInputLoginPassword.setHint(firstHint);
                mSecondInputLoginPassword.setHint(secondHint);
                mVerifyButton.setText(buttonText);
                break;
            case 10002:
                showKeyboard(mFirstInputLoginPassword);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_operate_password;
    }

    @SingleClick(2000)
    @OnClick(R.id.verify_button)
    public void onClick(View view) {
        if (view.getId() == R.id.verify_button) {
            // For example, "abc123" against "abc124" hides the keyboard, shows the toast and sends
            // nothing.
            if (!mFirstInputLoginPassword.getText().toString().equals(getSecondPassword())) {
                hideKeyboard(getContext());
                ToastUtils2.show(getString(R.string.toast_pwd_diff));
                return;
            }
            Map<String, String> pMap = new HashMap<>();
            // Only the second entry is sent; at this point it equals the first.
            pMap.put("pwd", getSecondPassword());
            presenter3.submitPassword(showType, pMap);
            hideKeyboard(getContext());
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // getArguments() is null unless arguments were set, so the fragment has to be created
        // through newInstance.
        showType = getArguments().getString("show_type");
        title = getArguments().getString("title");
        firstHint = getArguments().getString("pwd_hint_first_et");
        secondHint = getArguments().getString("pwd_hint_second_et");
        buttonText= getArguments().getString("button_str");

        // Both fields get the same watcher so an edit in either one re-runs isInputValid, which
        // reads both fields.
        mFirstInputLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mVerifyButton.setEnabled(isInputValid());
            }
        });

        mSecondInputLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mVerifyButton.setEnabled(isInputValid());
            }
        });


        InputUtil.setupInput(mFirstInputLoginPassword);

        // Sent after the watchers are attached: 10001 fills title, hints and button text, and
        // 10002 opens the keyboard on the first field.
        sendEmptyMessage(10001);
        sendEmptyMessage(10002);
    }

    /**
     * No presenter is created here; the LoginPresenter comes in through setPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
