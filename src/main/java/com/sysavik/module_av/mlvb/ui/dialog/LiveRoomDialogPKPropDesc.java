/*
 * Shows a bottom-anchored, content-width bubble describing a PK prop in its current state. showAt
 * applies the content through updateProp and then shows the window; updateProp can also be called
 * again later to refresh it. updateProp remembers the last prop, state, gravity and mirrored flag
 * and sets the window gravity and vertical offset. It then picks and optionally flips the
 * background bitmap, and builds the description from a template string plus highlighted pieces.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PkProp;
import com.sysavik.module_av.mlvb.manager.liveroom.pk.PropState;
import com.sysavik.showme.av.R;

import app.span.BracketSpanParser;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomDialogPKPropDesc extends CommonDialog {

    /**
     * Last values applied by updateProp, used only to skip repeat updates. They start as null,
     * null, 0 and false, so a first call with exactly those values is skipped too.
     */
    private PkProp prop;
    private PropState state;
    private int gravity;
    private boolean mirrored;

    public LiveRoomDialogPKPropDesc(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CenterDialog_AnimationStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_pk_prop_desc;
    }

    @BindView(R.id.av_room_pk_prop_bg)
    ImageView mBgView;
    @BindView(R.id.av_room_pk_prop_desc_tv)
    TextView mDescView;
    @BindView(R.id.av_room_pk_prop_desc_container)
    FrameLayout mContainer;

    @SuppressLint("SetTextI18n")
    public void showAt(PkProp prop, PropState state, int yOffset, int gravity, boolean mirrored) {
        updateProp(prop, state, yOffset, gravity, mirrored);
        showImmersive();
    }

    public void updateProp(PkProp prop, PropState state, int yOffset, int gravity, boolean mirrored) {
        // Skips all work when prop, state, gravity and mirrored are unchanged; yOffset is not
        // compared, so a call that only moves the offset leaves the window where it was.
        if (this.prop == prop && this.state == state && this.gravity == gravity && this.mirrored == mirrored) {
            return;
        }
        this.prop = prop;
        this.state = state;
        this.gravity = gravity;
        this.mirrored = mirrored;
        Window window = getWindow();
        if (window != null) {
            // The passed gravity is combined with BOTTOM, so for example LEFT gives BOTTOM | LEFT.
            window.setGravity(Gravity.BOTTOM | gravity);

            WindowManager.LayoutParams lp = window.getAttributes();
            // The vertical offset is a fixed 62dp plus yOffset; for example 62dp
            // at 3x density is 186px, plus a yOffset of 20 gives y = 186 + 20 = 206.
            lp.y = DimenUtil.getDimenPx(R.dimen.d_62) + yOffset;
            window.setAttributes(lp);
        }
        Resources r = getContext().getResources();
        // CENTER selects the centered bubble background; any other gravity selects the side one.
        int bgRes = gravity == Gravity.CENTER ? R.drawable.av_room_pk_prop_desc_bg_center : R.drawable.av_room_pk_prop_desc_bg_side;
        // A fresh bitmap is decoded on every update that passes the change check.
        Bitmap srcBitmap = BitmapFactory.decodeResource(r, bgRes);
        if (mirrored) {
            Matrix matrix = new Matrix();
            // Scaling x by -1 flips the image left to right. createBitmap applies this matrix with
            // filtering on and returns a new bitmap.
            matrix.postScale(-1, 1);
            Bitmap flipBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
            mBgView.setImageBitmap(flipBitmap);
        } else {
            mBgView.setImageBitmap(srcBitmap);
        }

        // descRes and texts stay 0 and empty unless prop is ENERGY_PKG or FOG and state is one of
        // the four cases handled below; in that case the text is cleared at the end.
        int descRes = 0;
        String[] texts = new String[]{};
        if (prop == PkProp.ENERGY_PKG) {
            // A switch on a null enum throws NullPointerException, so state must be non-null
            // whenever prop is ENERGY_PKG or FOG.
            switch (state) {
                // CREATED and ACTIVATED each supply five pieces, while OBTAINED and USED share one
                // template with only the first three.
                case CREATED:
                    descRes = R.string.av_room_pk_audience_prop_energy_01;
                    texts = new String[]{
                            DimenUtil.getString(R.string.av_room_pk_prop_energy_pkg1), "15s", "10%",
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_4min),
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_coin_100),
                    };
                    break;
                case ACTIVATED:
                    descRes = R.string.av_room_pk_audience_prop_energy_02;
                    texts = new String[]{
                            DimenUtil.getString(R.string.av_room_pk_prop_energy_pkg1), "15s", "10%",
                            "20s",
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_coin_most),
                    };
                    break;
                case OBTAINED:
                case USED:
                    descRes = R.string.av_room_pk_audience_prop_energy_03;
                    texts = new String[]{
                            DimenUtil.getString(R.string.av_room_pk_prop_energy_pkg1), "15s", "10%",
                    };
                    break;
            }

        } else if (prop == PkProp.FOG) {
            switch (state) {
                case CREATED:
                    descRes = R.string.av_room_pk_audience_prop_fog_01;
                    texts = new String[]{
                            DimenUtil.getString(R.string.av_room_pk_prop_fog1),
                            "15s",
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_pk_value),
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_4min),
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_coin_100),
                    };
                    break;
                case ACTIVATED:
                    descRes = R.string.av_room_pk_audience_prop_fog_02;
                    texts = new String[]{
                            DimenUtil.getString(R.string.av_room_pk_prop_fog1),
                            "15s",
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_pk_value),
                            "20s",
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_coin_most),
                    };
                    break;
                case OBTAINED:
                case USED:
                    descRes = R.string.av_room_pk_audience_prop_fog_03;
                    texts = new String[]{
                            DimenUtil.getString(R.string.av_room_pk_prop_fog1),
                            "15s",
                            DimenUtil.getString(R.string.av_room_pk_prop_fog_pk_value)
                    };
                    break;
            }
        }
        // Each piece gets its own span colored cFFE239. BracketSpanParser then combines these
        // spans with the template string, given c70ffffff as its base color, and the resulting
        // span list is set on mDescView.
        if (texts.length > 0) {
            List<SpannableString> spans = new ArrayList<>();
            for (String s : texts) {
                spans.add(new SpanBuilder(s).setTextColorRes(R.color.cFFE239).build());
            }
            SpannableString[] array = new SpannableString[spans.size()];
            List<SpannableString> descSpans = BracketSpanParser.parseToSpans(DimenUtil.getString(descRes), R.color.c70ffffff, spans.toArray(array));
            TextViewSpanHelper.setSpannableList(mDescView, descSpans);
        } else {
            // With no pieces the description is emptied rather than keeping the previous prop's
            // text.
            mDescView.setText("");
        }
    }
}
