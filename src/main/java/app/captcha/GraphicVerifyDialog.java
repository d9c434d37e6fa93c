/*
 * A dialog that shows a server-made captcha image, takes the typed answer and, through
 * ConfirmClickListener and ConfirmCallback, reports the accepted code to an OnVerifiedListener. It
 * loads an image as soon as it is built, and again when the image is tapped or after a failed
 * check. The confirm control stays disabled and grey while the input is empty, and turns enabled
 * and coloured once something is typed.
 */
package app.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.InputUtil;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;

import app.rx.BaseObserver;
import ui.toast.ToastUtils2;

public class GraphicVerifyDialog extends Dialog {
    private BackgroundView confirmBackground;
    private TextView confirmText;
    private EditText codeInput;
    private ImageView graphicImage;
    private ImageView closeButton;
    String inputCode;

    public GraphicVerifyDialog(Context context, OnVerifiedListener onVerifiedListener) {
        super(context);
        // Must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_graphic_verify);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        new DisplayMetrics();
        // The dialog takes four fifths of the screen width, so a 1080-pixel screen gives 864
        // pixels.
        attributes.width = (context.getApplicationContext().getResources().getDisplayMetrics().widthPixels * 4) / 5;
        // The keyboard opens with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        initViews(onVerifiedListener);
        // The views are bound before the first image request, so its callback finds graphicImage
        // already set.
        loadCaptcha();
    }

    /**
     * Called after a rejected or failed check: it shows a toast, requests a fresh image and
     * empties the input, and emptying the input also disables confirm through the text watcher.
     */
    final void showError() {
        ToastUtils2.show(getContext().getResources().getString(R.string.toast_graphic_error));
        loadCaptcha();
        EditText editText = this.codeInput;
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Reads the current text and keeps it in inputCode, which ConfirmCallback later hands to the
     * listener; call it before sending the check.
     */
    final String captureInput() {
        String code = this.codeInput.getText().toString();
        this.inputCode = code;
        return code;
    }

    private void initViews(OnVerifiedListener onVerifiedListener) {
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.confirmText = (TextView) findViewById(R.id.tv_confirm);
        this.graphicImage = (ImageView) findViewById(R.id.iv_graphic);
        this.codeInput = (EditText) findViewById(R.id.et_graphic_verify);
        BackgroundView backgroundView = (BackgroundView) findViewById(R.id.bgv_confirm);
        this.confirmBackground = backgroundView;
        // Confirm starts disabled because the input starts empty.
        backgroundView.setEnabled(false);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                GraphicVerifyDialog.this.dismiss();
            }
        });
        this.graphicImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                GraphicVerifyDialog.this.loadCaptcha();
            }
        });
        // Taps on the background, not on confirmText, start the server check.
        this.confirmBackground.setOnClickListener(new ConfirmClickListener(this, onVerifiedListener));
        this.codeInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Every edit re-evaluates the button, so it switches off again whenever the field
                // becomes empty.
                if (GraphicVerifyDialog.this.hasInput()) {
                    GraphicVerifyDialog.this.updateConfirmState(true);
                } else {
                    GraphicVerifyDialog.this.updateConfirmState(false);
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        InputUtil.setupEditText(this.codeInput);
    }

    /**
     * True once at least one character is typed, including whitespace.
     */
    private boolean hasInput() {
        return this.codeInput.getText().length() > 0;
    }

    /**
     * Each call starts a new request, and only onSuccess is overridden here, so on failure the
     * current image is left as it is.
     */
    private void loadCaptcha() {
        GraphicCodeRepository.getInstance().reqGetGraphicCode(new BaseObserver<Bitmap>() {
            @Override
            protected void onSuccess(Bitmap bitmap) {
                // Guarded because the reply arrives asynchronously; once the image is set, the
                // keyboard is requested for the input.
                if (GraphicVerifyDialog.this.graphicImage != null) {
                    GraphicVerifyDialog.this.graphicImage.setImageBitmap(bitmap);
                    InputMethodManager inputMethodManager = (InputMethodManager) GraphicVerifyDialog.this.getContext().getSystemService("input_method");
                    if (inputMethodManager != null && GraphicVerifyDialog.this.codeInput != null) {
                        inputMethodManager.showSoftInput(GraphicVerifyDialog.this.codeInput, 0);
                    }
                }
            }
        });
    }

    /**
     * Enabled pairs a coloured background with white text, and disabled pairs a grey background
     * with grey text; all the colours come from resources.
     */
    private void updateConfirmState(boolean enabled) {
        this.confirmBackground.setEnabled(enabled);
        if (enabled) {
            this.confirmBackground.setColor(ScreenUtils.getColor(R.color.cFD085E));
            this.confirmText.setTextColor(getContext().getResources().getColor(R.color.white));
            return;
        }
        this.confirmBackground.setColor(ScreenUtils.getColor(R.color.cCCCCCC));
        this.confirmText.setTextColor(getContext().getResources().getColor(R.color.c999999));
    }

    /**
     * Attaches an extra listener to the confirm text view only; it does not replace the check
     * wired to the background.
     */
    public void setConfirmOnClickListener(View.OnClickListener onClickListener) {
        this.confirmText.setOnClickListener(onClickListener);
    }
}
