/*
 * Full-screen comment input dialog with an input bar and, below it, an area that shows one of
 * three panels in place of the soft keyboard: emoji, danmaku skin or medal. showExtraArea swaps
 * tagged panels inside extraContainer, and currentTag and extraAreaShowing record which one is up.
 * A keyboard observer on the top activity feeds onKeyboardChanged. That method reports the
 * occupied height to OnHeightChangeListener, or dismisses the dialog when the keyboard closes with
 * no panel showing. Sending trims the text, hands it to OnConfirmListener and always dismisses.
 */
package com.sysavik.lib_showme.view.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.ImageLoadUtils;
import log.Logger;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.danmaku.DanmakuSkinPanelView;
import com.sysavik.lib_showme.view.widget.emoji.EmojiView;

import keyboard.KeyboardHelper;

import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;

import log.Logger;

import org.aspectj.lang.JoinPoint;

import ui.toast.ToastUtils2;

import activity.ActivityStack;

public class CommentsInputDialog extends Dialog {

    private static final String logTag = "CommentsInputDialog";
    private Context context;

    private EditText inputEditText;

    private InputMethodManager inputMethodManager;
    /**
     * Set by show() so that keyboard-hidden events arriving before the keyboard first appears
     * neither dismiss the dialog nor report a height. It is cleared once the keyboard is seen or
     * the emoji panel is opened.
     */
    private boolean ignoreKeyboardChange;

    private RelativeLayout outsideView;

    private TextView confirmTextView;
    private ImageView danmakuIcon;

    private final ConstraintLayout inputContainer;

    private OnConfirmListener confirmListener;
    private OnHeightChangeListener heightChangeListener;

    private DanmakuSkinPanelView danmakuSkinPanel;
    private OnShowDanmakuSkinListener danmakuListener;

    private View medalView;
    private FrameLayout medalArea;
    private final TextView medalTextView;
    private OnShowMedalListener medalListener;

    private FrameLayout extraContainer;
    /**
     * True while a panel fills extraContainer. onKeyboardChanged uses it to choose between
     * reporting the panel height and dismissing.
     */
    private boolean extraAreaShowing = false;
    /**
     * The default enables the empty-input toast. setMaxLength sets it to -1, which turns that
     * toast off.
     */
    private int emptyHintResId = R.string.comment_empty;

    /**
     * Each panel view is tagged with one of these values, so showExtraArea can find a panel
     * already in extraContainer and pick the listener to notify.
     */
    private String medalTag = "medalTag";
    private String danmakuTag = "danmakuTag";

    private String emojiTag = "emojiTag";
    /**
     * Tag of the panel last requested through showExtraArea. It is reset to null when the area is
     * hidden.
     */
    private String currentTag = null;
    /**
     * Height given to every panel added to extraContainer. It is also part of the height reported
     * while a panel replaces the keyboard.
     */
    private final int extraAreaHeight;
    private EmojiView emojiPanel;
    private ImageView emojiIcon;
    /**
     * Public. When true, show() skips focusing the text field, and openEmojiIfEnabled opens the
     * emoji panel.
     */
    public boolean emojiEnabled = false;

    @SuppressLint("ClickableViewAccessibility")
    public CommentsInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        extraAreaHeight = ScreenUtils.getDimension(R.dimen.d_281);

        this.context = context;
        setContentView(R.layout.dialog_input_comments);
        setCancelable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // The keyboard is requested as visible, and the window pans instead of resizing, so the
        // layout keeps its size while the keyboard is up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        outsideView = findViewById(R.id.input_outside_view);
        outsideView.setOnClickListener(view -> {
            onOutsideClick(view);
        });

        inputContainer = findViewById(R.id.input_view_container);
        // Read once here, so every keyboard callback uses the value from construction time.
        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(context);
        // Bound to whichever activity is on top at construction. Events that arrive while the
        // dialog is hidden are dropped.
        KeyboardHelper.observeKeyboard(ActivityStack.getInstance().getTopActivity(), (rect, keyboardIsVisible) -> {
            if (!isShowing()) {
                return;
            }
            onKeyboardChanged(navigationBarHeight, rect, keyboardIsVisible);
        });


        inputEditText = findViewById(R.id.input_edit_text_view);
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });

        inputEditText.setOnKeyListener((v, keyCode, event) -> onEditKey(v, keyCode, event));
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean b = false;
                // Releasing a touch on the text field closes any open panel. Returning false
                // leaves the touch to the EditText, so it still takes focus and places the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideExtraArea();
                }
                return b;
            }
        });

        confirmTextView = findViewById(R.id.input_confirm_tv);
        confirmTextView.setOnClickListener(view -> {
            onConfirmClick(view);
        });

        danmakuIcon = findViewById(R.id.input_danmaku_iv);
        danmakuIcon.setOnClickListener(view -> {
            onDanmakuClick(view);
        });
        emojiIcon = findViewById(R.id.iv_emoji);
        // Emoji clicks go through CommentsInputDialog$2 and reach showEmojiArea.
        emojiIcon.setOnClickListener(new CommentsInputDialog$2(this));
        medalArea = findViewById(R.id.input_medal_area);
        extraContainer = findViewById(R.id.input_extra_container);
        medalArea.setOnClickListener(view -> {
            onMedalClick(view);
        });

        medalTextView = findViewById(R.id.input_medal_tv);
        // The empty listener makes this container clickable, so taps inside it are consumed there
        // instead of passing to views behind it.
        findViewById(R.id.input_all_container).setOnClickListener(view -> {

        });

    }

    public void setConfirmText(String string) {
        TextView confirmTV = findViewById(R.id.input_confirm_tv);
        confirmTV.setText(string);
    }

    /**
     * Stores and tags the panel without adding it; it is attached only when showExtraArea runs.
     * Official channel rooms hide the medal area.
     */
    public void setDanmakuSkinPanel(DanmakuSkinPanelView danmakuSkinPanel, int roomType) {
        this.danmakuSkinPanel = danmakuSkinPanel;
        danmakuSkinPanel.setTag(danmakuTag);
        this.danmakuSkinPanel.setVisibility(View.VISIBLE);
        if (roomType == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            medalArea.setVisibility(View.GONE);
        } else {
            medalArea.setVisibility(View.VISIBLE);
        }

        this.danmakuIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Trims before setting and moves the cursor to the end. text must not be null, or trim()
     * throws.
     */
    public void setInputText(String text) {
        inputEditText.setText(text.trim());
        inputEditText.setSelection(inputEditText.getText().length());
    }

    public void setInputHint(String text) {
        inputEditText.setHint(text);
    }

    /**
     * Like setDanmakuSkinPanel, it only stores and tags the panel and sets medal area visibility
     * by room type.
     */
    public void setEmojiPanel(EmojiView emojiPanel, int roomType) {
        this.emojiPanel = emojiPanel;
        emojiPanel.setTag(this.emojiTag);
        this.emojiPanel.setVisibility(View.VISIBLE);
        if (roomType == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            medalArea.setVisibility(View.GONE);
        } else {
            medalArea.setVisibility(View.VISIBLE);
        }
    }

    public void setMedalPanel(View medalView, int roomType) {
        // Official channel and LantaRen rooms return early and leave medalView null.
        // showMedalAdvice then passes null, and showExtraArea does nothing.
        if (roomType == LiveShowEntity.RoomType.OfficialChannelRoom.getType() || roomType == LiveShowEntity.RoomType.LantaRen.getType()) {
            medalArea.setVisibility(View.GONE);
            return;
        }
        this.medalView = medalView;
        medalView.setTag(medalTag);
        medalTextView.setVisibility(View.VISIBLE);
        medalArea.setVisibility(View.VISIBLE);
        // Adds a left margin to the text field now that the medal label sits beside it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) inputEditText.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.getDimension(R.dimen.d_8);
        inputEditText.setLayoutParams(layoutParams);
    }

    /**
     * Switches the field to numeric input, replaces any filters with one length limit, and makes
     * the IME action Done, which onEditorAction treats as send. It also turns off the empty-input
     * toast.
     */
    public void setMaxLength(int maxLength) {
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        inputEditText.setFilters(new InputFilter[]{lengthFilter});
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        emptyHintResId = -1;
    }

    public void setDanmakuVisible(boolean visible) {
        danmakuIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEmojiIcon(boolean show, String imgPath) {
        ImageLoadUtils.load(imgPath, emojiIcon);
        emojiIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDanmakuSelected(boolean selected) {
        // Only applies while a panel is showing and a danmaku panel exists; otherwise the call is
        // ignored.
        if (extraAreaShowing && danmakuSkinPanel != null) {
            danmakuIcon.setSelected(selected);
        }
    }

    @Override
    public void show() {
        // Set before super.show() so the keyboard-hidden events that come before the keyboard
        // opens are ignored.
        ignoreKeyboardChange = true;
        outsideView.setVisibility(View.VISIBLE);
        inputContainer.setVisibility(View.VISIBLE);
        extraContainer.setVisibility(View.VISIBLE);
        if (!emojiEnabled) {
            inputEditText.requestFocus();
        }
        // Each time the dialog opens, the danmaku icon starts unselected.
        danmakuIcon.setSelected(false);
        super.show();
    }

    @Override
    public void dismiss() {
        // Repeat calls return here, for example when onKeyboardChanged dismisses and the dialog is
        // then dismissed again.
        if (!isShowing()) {
            return;
        }
        outsideView.setVisibility(View.INVISIBLE);
        super.dismiss();
        // Reports 0 so the owner can give back the space it reserved. Afterwards the panels are
        // removed from extraContainer.
        if (heightChangeListener != null)
            heightChangeListener.onHeightChange(0);
        hideExtraArea();
    }

    public TextView getMedalTextView() {
        return medalTextView;
    }

    public boolean hasInputText() {
        return !TextUtils.isEmpty(inputEditText.getText());
    }

    public boolean isMedalShowing() {
        return extraAreaShowing && medalTag.equals(currentTag);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setOnHeightChangeListener(OnHeightChangeListener listener) {
        heightChangeListener = listener;
    }

    public void setOnShowDanmakuSkinListener(OnShowDanmakuSkinListener listener) {
        this.danmakuListener = listener;
    }

    public void setOnShowMedalListener(OnShowMedalListener listener) {
        this.medalListener = listener;
    }

    /**
     * Clears ignoreKeyboardChange so later keyboard-hidden events are handled. showExtraArea may
     * hide both containers when it adds the first panel, so they are made visible again here.
     */
    public void openEmojiIfEnabled() {
        Logger.log(logTag, "openEmoji: " + emojiEnabled);
        if (emojiEnabled) {
            ignoreKeyboardChange = false;
            showEmojiArea();
            extraContainer.setVisibility(View.VISIBLE);
            inputContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showEmojiArea() {
        showEmojiView();
    }

    private void showEmojiView() {
        showExtraArea(emojiPanel);
    }

    private void showExtraArea(View view) {
        if (view == null) {
            return;
        }
        // Both values are recorded before the duplicate check, so tapping the panel already shown
        // keeps them and returns with no other change.
        extraAreaShowing = true;
        currentTag = (String) view.getTag();
        // 点击相同item不触发事件
        View findView = null;
        if (currentTag != null) {
            findView = extraContainer.findViewWithTag(currentTag);
        }
        if (findView != null) {
            return;
        }
        // For the first panel, focus is dropped and the keyboard hidden, and both containers go
        // INVISIBLE. onKeyboardChanged makes them VISIBLE again once the keyboard is reported
        // hidden with a panel showing. If another panel is present, it is simply swapped out.
        if (extraContainer.getChildCount() == 0) {
            inputEditText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            extraContainer.setVisibility(View.INVISIBLE);
            inputContainer.setVisibility(View.INVISIBLE);
        } else {
            extraContainer.removeAllViews();
        }

        // Example: with the emoji panel up, tapping danmaku finds no danmakuTag child, removes the
        // emoji panel, adds the skin panel and calls onShowDanmakuSkin. The emoji panel has no
        // listener.
        extraContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, extraAreaHeight);
        if (medalTag.equals(currentTag) && medalListener != null) {
            medalListener.onShowMedal();
        } else if (danmakuTag.equals(currentTag) && danmakuListener != null) {
            danmakuListener.onShowDanmakuSkin();
        }
    }

    private void hideExtraArea() {
        // If no panel was ever set, nothing is hidden and the flags keep their values.
        if (medalView == null && danmakuSkinPanel == null && emojiPanel == null) {
            return;
        }
        extraAreaShowing = false;
        currentTag = null;
        extraContainer.removeAllViews();
    }

    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * Keyboard visible, example: rect top 1500 and bottom 2300, input bar 120, navigation bar 0
     * gives 800 + 120 + 0 = 920. Keyboard hidden with a panel up: bar + extraAreaHeight +
     * navigation bar. Hidden with no panel: the dialog dismisses, and the listener receives 0 from
     * dismiss and then 0 again here.
     */
    private void onKeyboardChanged(int navigationBarHeight, Rect rect, boolean keyboardIsVisible) {
        String logStr = "rect=" + rect.toString() + " keyboardIsVisible=" + keyboardIsVisible + " showExtraArea=" +
                extraAreaShowing + " navigationBarHeight=" + navigationBarHeight;
        Logger.log(logTag, logStr);

        int diffHeight = 0;
        int top = (int) rect.top;
        int bottom = (int) rect.bottom;

        int containerViewHeight = inputContainer.getHeight();
        if (keyboardIsVisible) {
            ignoreKeyboardChange = false;
            diffHeight = Math.abs(bottom - top) + containerViewHeight + navigationBarHeight;
        } else  {
            // Skips the hidden event that comes before the keyboard has ever been shown after
            // show().
            if (ignoreKeyboardChange) {
                return;
            }
            if (extraAreaShowing) {
                diffHeight = containerViewHeight + extraAreaHeight + navigationBarHeight;
                extraContainer.setVisibility(View.VISIBLE);
                inputContainer.setVisibility(View.VISIBLE);
            } else {
                dismiss();
            }
        }

        if (heightChangeListener != null)
            heightChangeListener.onHeightChange(diffHeight);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The Enter check needs a non-null event, because IME action callbacks may pass none.
        // Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN)) {
            sendInput();
            return true;
        }

        return false;
    }

    private boolean onEditKey(View v, int keyCode, KeyEvent event) {
        // Only logs; returning false lets the key reach the field normally.
        Logger.log(logTag, "mEditTextView setOnKeyListener " + event.getCharacters());
        return false;
    }

    /**
     * Runs through DebounceAspect's around advice. The body is showDanmakuSkinAdvice, which shows
     * the danmaku skin panel.
     */
    @Debounce(1500)
    private void showDanmakuSkinView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showDanmakuSkinJoinPoint, this, this);
            DebounceAspect aspect = DebounceAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.aroundJoinPoint(new CommentsDanmakuSkinInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs through DebounceAspect's around advice. The body is showMedalAdvice, which shows the
     * medal panel.
     */
    @Debounce(1500)
    private void showMedal() {
        try {
            JoinPoint joinPoint = Factory.makeJP(showMedalJoinPoint, this, this);
            DebounceAspect aspect = DebounceAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.aroundJoinPoint(new CommentsMedalInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void onConfirmClick(View view) {
        sendInput();
    }

    private void onDanmakuClick(View view) {
        toggleDanmaku();
    }

    private void onMedalClick(View view) {
        showMedal();
    }

    private void showKeyboard() {
        if (inputEditText != null && inputMethodManager != null) {
            inputMethodManager.showSoftInput(inputEditText, 0);
        }
    }

    private void toggleDanmaku() {
        // When the icon is selected, focus returns to the field and the keyboard is shown 100 ms
        // later by a posted call. Otherwise the skin panel is opened.
        if (danmakuIcon.isSelected()) {
            inputEditText.requestFocus();
            inputEditText.postDelayed(this::showKeyboard, 100);
        } else {
            showDanmakuSkinView();
        }

        // Trace event carrying the user id and a state label chosen by whether the danmaku icon is
        // selected at this point.
        HashMap props = new HashMap<>();
        props.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
        props.put(TraceEventField.processState, danmakuIcon.isSelected() ? "开启" : "关闭");
        TraceManager.getInstance().trace(TraceEvent.NobleDanmakuClick, props);
    }

    private void sendInput() {
        // Non-empty trimmed text clears the field before the callback. Whitespace-only input
        // counts as empty.
        String inputContent = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(inputContent)) {
            inputEditText.setText("");
            // True only when the icon is selected, a skin panel exists and a skin in it is
            // selected.
            boolean danmakuOpened = danmakuIcon.isSelected() && (danmakuSkinPanel != null &&
                            danmakuSkinPanel.getSelectedDanmakuSkin() != null);
            // No null check, so setOnConfirmListener must be called before any send.
            confirmListener.onConfirm(inputContent, danmakuOpened);
        } else {
            // The toast is shown only while emptyHintResId is positive, which setMaxLength turns
            // off.
            if (emptyHintResId > 0) {
                ToastUtils2.showResource(R.string.comment_empty);
            }
        }
        // Whether or not anything was sent, the keyboard is hidden and the dialog dismissed.
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        dismiss();
    }


    private static JoinPoint.StaticPart showMedalJoinPoint;
    private static JoinPoint.StaticPart showDanmakuSkinJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block above and fills both join point descriptions before any
     * instance uses them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CommentsInputDialog.java", CommentsInputDialog.class);
        showMedalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showMedal", "com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog", "", "", "", "void"), 538);
        showDanmakuSkinJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showDanmakuSkinView", "com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog", "", "", "", "void"), 555);
    }

    /**
     * Static, so it receives the dialog explicitly. A null medalView makes showExtraArea return at
     * once.
     */
    static final void showMedalAdvice(CommentsInputDialog commentsInputDialog, JoinPoint joinPoint) {
        commentsInputDialog.showExtraArea(commentsInputDialog.medalView);
    }

    /**
     * Static, so it receives the dialog explicitly. A null danmakuSkinPanel makes showExtraArea
     * return at once.
     */
    static final void showDanmakuSkinAdvice(CommentsInputDialog commentsInputDialog, JoinPoint joinPoint) {
        commentsInputDialog.showExtraArea(commentsInputDialog.danmakuSkinPanel);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }



    /**
     * The value passed is a combined height: keyboard, bar and navigation bar; or bar, panel and
     * navigation bar; or 0 on dismiss.
     */
    public interface OnHeightChangeListener {
        void onHeightChange(int keyboardHeight);
    }

    public interface OnShowDanmakuSkinListener {
        void onShowDanmakuSkin();
    }

    public interface OnShowMedalListener {
        void onShowMedal();
    }

    /**
     * comment is the trimmed, non-empty text. danmakuOpened follows the rule in sendInput.
     */
    public interface OnConfirmListener {
        void onConfirm(String comment, boolean danmakuOpened);
    }
}
