/*
 * Asks for the current password in a single field and sends it to the LoginPresenter under the key
 * "previous_pwd" along with the show-type value from the arguments. newInstance stores title,
 * tips, hint, button label and show type in the argument Bundle; initWithBundle reads them, sets
 * the texts on the views directly, enables the verify button only while the field is non-empty and
 * posts message 10001 to open the keyboard. The presenter is delivered by setPresenter as message
 * 10000, and clearPassword lets a caller empty the field later.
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

import java.util.HashMap;
import java.util.Map;

public class VerifyPasswordFragment extends BaseUIFragment {

    private String showType;
    /**
     * Set only when message 10000 is handled; onClick uses it without a null check, so
     * setPresenter's message must be handled before the first click.
     */
    private LoginPresenter presenter4;

    @BindView(R.id.et_old_login_password)
    EditText mEtOldLoginPassword;
    @BindView(R.id.tv_verify_login_password_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tips_verify_login_password)
    TextView mTvSubTitle;
    @BindView(R.id.verify_button)
    VerifyButton mVerifyButton;

    public static VerifyPasswordFragment newInstance(String showType, String title, String tips,
                                                     String hintOldPassword, String buttonStr) {
        VerifyPasswordFragment fragment = new VerifyPasswordFragment();
        Bundle args = new Bundle();
        args.putString("show_type", showType);
        args.putString("title", title);
        args.putString("sub_title", tips);
        // The old-password hint is stored under "pwd_hint_first_et", the same key the two-field
        // fragment uses for its first hint.
        args.putString("pwd_hint_first_et", hintOldPassword);
        args.putString("button_str", buttonStr);
        fragment.setArguments(args);

        return fragment;
    }
    private String getOldPassword(){
        return mEtOldLoginPassword.getText().toString();
    }

    /**
     * There is no length rule here: a single typed character is enough to enable the button.
     */
    private boolean isInputValid(){
        return !TextUtils.isEmpty(mEtOldLoginPassword.getText().toString());
    }

    public void setPresenter(LoginPresenter presenter) {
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
                presenter4 = (LoginPresenter)msg.obj;
                break;
            case 10001:
                showKeyboard(mEtOldLoginPassword);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_verify_password;
    }

    @SingleClick(2000)
    @OnClick(R.id.verify_button)
    public void onClick(View view) {
        if (view.getId() == R.id.verify_button){
            // Nothing beyond the non-empty rule is checked before sending; the presenter receives
            // the text exactly as typed.
            Map<String, String> pMap = new HashMap<>();
            pMap.put("previous_pwd", getOldPassword());
            presenter4.submitPassword(showType, pMap);
            hideKeyboard(getContext());
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        showType = getArguments().getString("show_type");
        String title = getArguments().getString("title");
        String subTitle = getArguments().getString("sub_title");
        String firstHint = getArguments().getString("pwd_hint_first_et");
        String buttonText= getArguments().getString("button_str");

        // Texts are set at once here, without going through a posted message.
        mTvTitle.setText(title);
        mTvSubTitle.setText(subTitle);
        mEtOldLoginPassword.setHint(firstHint);
        mVerifyButton.setText(buttonText);

        mEtOldLoginPassword.addTextChangedListener(new TextWatcher() {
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

        InputUtil.setupInput(mEtOldLoginPassword);
        sendEmptyMessage(10001);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The null check lets this run after unbind has cleared the view field, in which case it does
     * nothing.
     */
    public void clearPassword(){
        if (mEtOldLoginPassword != null){
            mEtOldLoginPassword.setText("");
        }

    }
}
