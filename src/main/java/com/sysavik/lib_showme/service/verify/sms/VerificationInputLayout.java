/*
 * Four-digit SMS code input. An invisible, number-only EditText fills the frame and takes the
 * keystrokes, while a row of four underlined TextViews laid over it shows each typed character. A
 * TextWatcher copies the EditText text into the digit views and, after every change, tells the
 * listener whether exactly four characters are present. setVerificationInputListener must be
 * called before the first text change, because afterTextChanged calls the listener directly.
 */
package com.sysavik.lib_showme.service.verify.sms;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.InputUtil;
import com.sysavik.lib_common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class VerificationInputLayout extends FrameLayout {
    private VerificationInputListener inputListener;
    private EditText inputEditText;
    private List<TextView> digitViews;

    public VerificationInputLayout(Context context) {
        this(context, null);
    }

    public VerificationInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * Builds the views in order: the hidden EditText first, then the digit row added on top of it,
     * then the watcher linking them, and finally the keyboard request.
     */
    private void setupViews(Context context) {
        setMinimumHeight(ScreenUtils.dp2px(50.0f));
        //创建EditText,并设为透明的==========开始=========
        inputEditText = new EditText(context);
        // With a hidden cursor plus the transparent background and text below, the real EditText
        // stays invisible while still taking focus and input.
        inputEditText.setCursorVisible(false);
        inputEditText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        inputEditText.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        inputEditText.setTextColor(context.getResources().getColor(R.color.transparent));
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The limit of four must match the four digit views, both loops and isCodeComplete's
        // length check, so changing the code length means updating all of them.
        InputFilter[] filters1 = new InputFilter[1];
        filters1[0] = new InputFilter.LengthFilter(4);
        inputEditText.setFilters(filters1);
        addView(inputEditText);
        //==========结束=========

        //创建数字框==========开始=========
        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(containerLayout);//之前为透明的底部EditText此时显示在数字框的下边

        if(digitViews == null){
            digitViews = new ArrayList<>();
        }else {
            digitViews.clear();
        }

        for (int i = 0; i < 4; i++) {
            //添加间隔空白
            if(digitViews.size()!=0){
                View view=new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1));
                containerLayout.addView(view);
            }
            //中间的layout
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            //每一个数字
            TextView digitView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            digitView.setLayoutParams(params);
            digitView.setGravity(Gravity.CENTER);
            digitView.setTextColor(context.getResources().getColor(R.color.white));
            digitView.setTextSize(ScreenUtils.toTextSize(13f));
            InputFilter[] filters = new InputFilter[1];//限制只能输入一个字符
            filters[0] = new InputFilter.LengthFilter(1);
            digitView.setFilters(filters);
            linearLayout.addView(digitView);

            //最下边的线
            View view=new View(context);
            // Each underline is 40dp wide and 1dp tall, with a 2dp gap under the digit.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(40f), ScreenUtils.dp2px(1f));
            lineParams.setMargins(0,ScreenUtils.dp2px(2f),0,0);
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
            view.setLayoutParams(lineParams);
            linearLayout.addView(view);

            containerLayout.addView(linearLayout);
            digitViews.add(digitView);
        }

        //添加数字框与透明编辑框之间的文本更改监听,同时通知码输入是否完整
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All four boxes are rewritten on every change: box i shows character i or is
                // blanked. This makes deletions and pastes render correctly; for example, "12"
                // shows 1, 2, empty, empty.
                for (int i = 0; i < 4; i++) {
                    if(i<s.length()){
                        digitViews.get(i).setText(String.valueOf(s.charAt(i)));
                    }else {
                        digitViews.get(i).setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including clearInput, so the listener hears of both
                // completion and the loss of it.
                inputListener.onCodeCompleteChanged(isCodeComplete());
            }
        });
        // The keyboard is requested at construction time, so it opens as soon as the view is
        // built.
        InputUtil.showKeyboard(inputEditText);
        //==========结束=========
    }

    /**
     * The code counts as complete only at exactly four characters; the length filter blocks any
     * more.
     */
    private boolean isCodeComplete() {
        return inputEditText.getText().toString().length() == 4;
    }

    public void clearInput() {
        // Emptying the text goes through the watcher, which blanks every box and reports
        // incomplete to the listener.
        inputEditText.setText("");
    }

    public EditText getEditText() {
        // Returns the hidden EditText itself, so any text set through it also updates the digit
        // boxes and the listener.
        return inputEditText;
    }

    public String getSmsCode() {
        return inputEditText.getText().toString();
    }

    public void setVerificationInputListener(VerificationInputListener listner) {
        this.inputListener = listner;
    }

    public interface VerificationInputListener {
        void onCodeCompleteChanged(boolean isCodeComplete);
    }
}
