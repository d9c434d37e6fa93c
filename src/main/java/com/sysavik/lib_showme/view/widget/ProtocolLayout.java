/*
 * Agreement row built in code: a check icon the user can toggle, and a text whose two highlighted,
 * underlined spans open web pages through the router. The initial checked state comes from an XML
 * attribute. toggleChecked flips it and swaps the icon, and isSelected reports it. Span clicks
 * reach this layout through ProtocolClickSpanListener, which holds it as a ProtocolCallback and
 * dispatches by index.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

import app.span.BracketSpanParser;
import app.span.ColorClickableSpan;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import router.RouterHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProtocolLayout extends LinearLayout implements ProtocolCallback {

    private ImageView checkIcon;
    private TextView protocolText;
    /**
     * Agreement flag. After construction it is changed only by toggleChecked and read through
     * isSelected.
     */
    private boolean checked;

    public ProtocolLayout(Context context) {
        this(context, null);
    }

    public ProtocolLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // The attribute is read and the array recycled before any child view exists.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProtocolLayout);
        checked = ta.getBoolean(com.sysavik.commonlib.R.styleable.ProtocolLayout_protocolLayoutInitCheck, false);
        ta.recycle();

        setOrientation(HORIZONTAL);

        // The icon is added before the text, so it sits at the start of the horizontal row.
        checkIcon = new ImageView(context);
        addView(checkIcon);

        // The icon is a fixed d_18 square with d_1 padding on every side. FIT_END aligns the
        // drawable to the end of that box.
        LinearLayout.LayoutParams checkLP = new LinearLayout.LayoutParams(ScreenUtils.getDimensionPixelSize(R.dimen.d_18), ScreenUtils.getDimensionPixelSize(R.dimen.d_18));
        checkIcon.setPadding(ScreenUtils.getDimensionPixelSize(R.dimen.d_1), ScreenUtils.getDimensionPixelSize(R.dimen.d_1),ScreenUtils.getDimensionPixelSize(R.dimen.d_1), ScreenUtils.getDimensionPixelSize(R.dimen.d_1));
        checkIcon.setLayoutParams(checkLP);
        checkIcon.setScaleType(ImageView.ScaleType.FIT_END);
        if (checked) {
            ImageLoadUtils.loadRes(R.drawable.ic_protocol_select, checkIcon);
        } else {
            ImageLoadUtils.loadRes(R.drawable.ic_protocol_unselect, checkIcon);
        }

        protocolText = new TextView(context);
        addView(protocolText);

        protocolText.setPadding(ScreenUtils.getDimensionPixelSize(R.dimen.d_8), 0, 0,0);
        protocolText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.s_13));
        protocolText.setTextColor(getResources().getColor(R.color.white));
        // Link movement has to be enabled for the clickable spans to receive taps.
        TextViewSpanHelper.enableLinkMovement(protocolText);

        // The login protocol string goes to BracketSpanParser along with two prebuilt spans, in
        // order. Listener index 0 is attached to the user protocol span and index 1 to the privacy
        // protocol span, and the switch in onClick depends on that order.
        String protocol = ScreenUtils.getString(R.string.login_protocol);
        List<SpannableString> list = BracketSpanParser.parseToSpans(protocol, R.color.white,
                new SpanBuilder(getContext().getString(R.string.user_protocol)).setTextColorRes(R.color.cFFE239).setUnderline(true)
                        .setClickSpan(new ProtocolClickSpanListener(this, 0)).build(),
                new SpanBuilder(getContext().getString(R.string.privacy_protocol)).setTextColorRes(R.color.cFFE239).setUnderline(true)
                        .setClickSpan(new ProtocolClickSpanListener(this, 1)).build()
                );

        TextViewSpanHelper.setSpannableList(protocolText, list);
    }

    @Override
    public void onAgree() {
        // Reached from span index 0. Opens the web activity route with the registration agreement
        // page as its url extra.
        RouterHolder.getInstance().build("/web/activity").withString("url", "https://home.streamco.example/info/UserRegAgreement.html").navigation();
    }

    @Override
    public void onDecline() {
        // Reached from span index 1. Opens the same route with the privacy agreement page.
        RouterHolder.getInstance().build("/web/activity").withString("url", "https://home.streamco.example/info/UserPrivacyAgreement.html").navigation();
    }

    /**
     * 切换选中状态
     */
    public void toggleChecked() {
        // Flips the flag and loads the matching icon. No listener is told, so callers read
        // isSelected when they need the state.
        if (checked) {
            checked = false;
            ImageLoadUtils.loadRes(R.drawable.ic_protocol_unselect, checkIcon);
        } else {
            checked = true;
            ImageLoadUtils.loadRes(R.drawable.ic_protocol_select, checkIcon);
        }
    }

    /**
     * 判断是否选中
     */
    @Override
    public boolean isSelected() {
        // Overrides View.isSelected to return the agreement flag instead of the view's selected
        // state.
        return checked;
    }

    /**
     * The callback is held in a WeakReference, so the text's spans do not keep the layout
     * reachable. Once the layout is collected, clicks do nothing.
     */
    public static class ProtocolClickSpanListener extends ColorClickableSpan {

        private WeakReference<ProtocolCallback> layoutRef;
        private int index;

        public ProtocolClickSpanListener(ProtocolCallback layout, int index) {
            this.layoutRef = new WeakReference<>(layout);
            this.index = index;
        }

        @Override
        @SingleClick2
        public void onClick(@NonNull View widget) {
            if (layoutRef.get() == null)
                return;

            switch (index) {
                case 0:
                    layoutRef.get().onAgree();
                    break;
                case 1:
                    layoutRef.get().onDecline();
                    break;
                // Indexes other than 0 and 1 are ignored.
                default:
                    break;
            }
        }
    }
}
