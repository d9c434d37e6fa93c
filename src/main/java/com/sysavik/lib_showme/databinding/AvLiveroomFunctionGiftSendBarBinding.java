/*
 * Wraps the av_liveroom_function_gift_send_bar layout, whose root is a ConstraintLayout. inflate
 * produces the tree and bind resolves 21 child views by id into public final fields. The children
 * include widgets from this module (RollingTextView, FlyGiftView2, GiftComboButton),
 * BackgroundView from lib_common, and SVGAImageView from the svgaplayer library. bind checks the
 * ids in a fixed order and throws a NullPointerException naming the first one absent, so callers
 * receive either a complete binding or none. avRoomGiftSendContainer and getRoot expose the same
 * root object.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.FlyGiftView2;
import com.sysavik.lib_showme.view.widget.GiftComboButton;
import com.sysavik.lib_showme.view.widget.RollingTextView;

public final class AvLiveroomFunctionGiftSendBarBinding implements ViewBinding {

    /**
     * Private and returned through getRoot. It is the same object as avRoomGiftSendContainer, so
     * changes made through either affect one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from the root itself in bind rather than found by id, which is why no lookup for it
     * appears there.
     */
    @NonNull
    public final ConstraintLayout avRoomGiftSendContainer;

    @NonNull
    public final ConstraintLayout clLuckyAnimContainer;

    /**
     * Declared as RollingTextView, so the view at coin_count must be that class or a subclass. A
     * plain TextView there fails with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final RollingTextView coinCount;

    @NonNull
    public final TextView elebeanCount;

    @NonNull
    public final ImageView elebeanIcon;

    @NonNull
    public final ImageView elebeanMore;

    @NonNull
    public final ImageView elecoinIcon;

    @NonNull
    public final ImageView elecoinIconAnim;

    @NonNull
    public final ImageView elecoinMore;

    @NonNull
    public final FlyGiftView2 flyView;

    @NonNull
    public final RelativeLayout giftSend;

    @NonNull
    public final ImageView giftSendBg1;

    @NonNull
    public final ImageView giftSendBg2;

    @NonNull
    public final BackgroundView giftSendQuantityContainer;

    @NonNull
    public final ImageView giftSendQuantityIv;

    @NonNull
    public final TextView giftSendQuantityTv;

    @NonNull
    public final TextView giftSendText;

    @NonNull
    public final LinearLayout layoutNormalSendButton;

    @NonNull
    public final TextView rtvLucky;

    @NonNull
    public final GiftComboButton sendComboButton;

    @NonNull
    public final SVGAImageView svgaLucky;

    @NonNull
    public final TextView tvLucky;

    /**
     * Private, so bind is the only caller, and it passes only non-null views. Many neighbouring
     * parameters share a type, such as the run of ImageViews from elebeanIcon to elecoinMore.
     * Swapping two of them in the call below would still compile but would bind views to the wrong
     * fields.
     */
    private AvLiveroomFunctionGiftSendBarBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout avRoomGiftSendContainer,
                                                 @NonNull ConstraintLayout clLuckyAnimContainer,
                                                 @NonNull RollingTextView coinCount, @NonNull TextView elebeanCount,
                                                 @NonNull ImageView elebeanIcon, @NonNull ImageView elebeanMore,
                                                 @NonNull ImageView elecoinIcon, @NonNull ImageView elecoinIconAnim,
                                                 @NonNull ImageView elecoinMore, @NonNull FlyGiftView2 flyView,
                                                 @NonNull RelativeLayout giftSend, @NonNull ImageView giftSendBg1,
                                                 @NonNull ImageView giftSendBg2,
                                                 @NonNull BackgroundView giftSendQuantityContainer,
                                                 @NonNull ImageView giftSendQuantityIv, @NonNull TextView giftSendQuantityTv,
                                                 @NonNull TextView giftSendText, @NonNull LinearLayout layoutNormalSendButton,
                                                 @NonNull TextView rtvLucky, @NonNull GiftComboButton sendComboButton,
                                                 @NonNull SVGAImageView svgaLucky, @NonNull TextView tvLucky) {
        this.rootView = rootView;
        this.avRoomGiftSendContainer = avRoomGiftSendContainer;
        this.clLuckyAnimContainer = clLuckyAnimContainer;
        this.coinCount = coinCount;
        this.elebeanCount = elebeanCount;
        this.elebeanIcon = elebeanIcon;
        this.elebeanMore = elebeanMore;
        this.elecoinIcon = elecoinIcon;
        this.elecoinIconAnim = elecoinIconAnim;
        this.elecoinMore = elecoinMore;
        this.flyView = flyView;
        this.giftSend = giftSend;
        this.giftSendBg1 = giftSendBg1;
        this.giftSendBg2 = giftSendBg2;
        this.giftSendQuantityContainer = giftSendQuantityContainer;
        this.giftSendQuantityIv = giftSendQuantityIv;
        this.giftSendQuantityTv = giftSendQuantityTv;
        this.giftSendText = giftSendText;
        this.layoutNormalSendButton = layoutNormalSendButton;
        this.rtvLucky = rtvLucky;
        this.sendComboButton = sendComboButton;
        this.svgaLucky = svgaLucky;
        this.tvLucky = tvLucky;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvLiveroomFunctionGiftSendBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvLiveroomFunctionGiftSendBarBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here, and attachment happens
        // separately below. This keeps bind working on the inflated root rather than on the
        // parent.
        View root = inflater.inflate(R.layout.av_liveroom_function_gift_send_bar, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvLiveroomFunctionGiftSendBarBinding bind(@NonNull View rootView) {
        // Each of the 21 breaks follows an assignment to id, so id is definitely assigned after
        // the block and names the view that was absent.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a ConstraintLayout fails at
            // once with ClassCastException, before any child id is checked.
            ConstraintLayout avRoomGiftSendContainer = (ConstraintLayout) rootView;

            // The 21 lookups run in this order and stop at the first null. For example, if
            // svga_lucky is absent, the nineteen before it succeed, tv_lucky is never searched,
            // and the message names svga_lucky.
            id = R.id.cl_lucky_anim_container;
            ConstraintLayout clLuckyAnimContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLuckyAnimContainer == null) {
                break missingId;
            }

            id = R.id.coin_count;
            RollingTextView coinCount = ViewBindings.findChildViewById(rootView, id);
            if (coinCount == null) {
                break missingId;
            }

            id = R.id.elebean_count;
            TextView elebeanCount = ViewBindings.findChildViewById(rootView, id);
            if (elebeanCount == null) {
                break missingId;
            }

            id = R.id.elebean_icon;
            ImageView elebeanIcon = ViewBindings.findChildViewById(rootView, id);
            if (elebeanIcon == null) {
                break missingId;
            }

            id = R.id.elebean_more;
            ImageView elebeanMore = ViewBindings.findChildViewById(rootView, id);
            if (elebeanMore == null) {
                break missingId;
            }

            id = R.id.elecoin_icon;
            ImageView elecoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (elecoinIcon == null) {
                break missingId;
            }

            id = R.id.elecoin_icon_anim;
            ImageView elecoinIconAnim = ViewBindings.findChildViewById(rootView, id);
            if (elecoinIconAnim == null) {
                break missingId;
            }

            id = R.id.elecoin_more;
            ImageView elecoinMore = ViewBindings.findChildViewById(rootView, id);
            if (elecoinMore == null) {
                break missingId;
            }

            id = R.id.fly_view;
            // FlyGiftView2 is a widget from this module, and the lookup casts to it. The layout
            // must declare that class at fly_view for bind to succeed.
            FlyGiftView2 flyView = ViewBindings.findChildViewById(rootView, id);
            if (flyView == null) {
                break missingId;
            }

            id = R.id.gift_send;
            RelativeLayout giftSend = ViewBindings.findChildViewById(rootView, id);
            if (giftSend == null) {
                break missingId;
            }

            id = R.id.gift_send_bg_1;
            ImageView giftSendBg1 = ViewBindings.findChildViewById(rootView, id);
            if (giftSendBg1 == null) {
                break missingId;
            }

            id = R.id.gift_send_bg_2;
            ImageView giftSendBg2 = ViewBindings.findChildViewById(rootView, id);
            if (giftSendBg2 == null) {
                break missingId;
            }

            id = R.id.gift_send_quantity_container;
            // BackgroundView comes from the lib_common module. A different view class at
            // gift_send_quantity_container fails here with ClassCastException, not with the
            // missing-view exception.
            BackgroundView giftSendQuantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftSendQuantityContainer == null) {
                break missingId;
            }

            id = R.id.gift_send_quantity_iv;
            ImageView giftSendQuantityIv = ViewBindings.findChildViewById(rootView, id);
            if (giftSendQuantityIv == null) {
                break missingId;
            }

            id = R.id.gift_send_quantity_tv;
            TextView giftSendQuantityTv = ViewBindings.findChildViewById(rootView, id);
            if (giftSendQuantityTv == null) {
                break missingId;
            }

            id = R.id.gift_send_text;
            TextView giftSendText = ViewBindings.findChildViewById(rootView, id);
            if (giftSendText == null) {
                break missingId;
            }

            id = R.id.layout_normal_send_button;
            LinearLayout layoutNormalSendButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalSendButton == null) {
                break missingId;
            }

            id = R.id.rtv_lucky;
            TextView rtvLucky = ViewBindings.findChildViewById(rootView, id);
            if (rtvLucky == null) {
                break missingId;
            }

            id = R.id.send_combo_button;
            // GiftComboButton is from this module's widget package. Like the other custom types,
            // it must match the class declared at send_combo_button.
            GiftComboButton sendComboButton = ViewBindings.findChildViewById(rootView, id);
            if (sendComboButton == null) {
                break missingId;
            }

            id = R.id.svga_lucky;
            SVGAImageView svgaLucky = ViewBindings.findChildViewById(rootView, id);
            if (svgaLucky == null) {
                break missingId;
            }

            id = R.id.tv_lucky;
            TextView tvLucky = ViewBindings.findChildViewById(rootView, id);
            if (tvLucky == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so the first and second arguments are
            // the same object. The remaining arguments must stay in the constructor's parameter
            // order.
            return new AvLiveroomFunctionGiftSendBarBinding((ConstraintLayout) rootView, avRoomGiftSendContainer,
                    clLuckyAnimContainer, coinCount, elebeanCount, elebeanIcon, elebeanMore, elecoinIcon,
                    elecoinIconAnim, elecoinMore, flyView, giftSend, giftSendBg1, giftSendBg2,
                    giftSendQuantityContainer, giftSendQuantityIv, giftSendQuantityTv, giftSendText,
                    layoutNormalSendButton, rtvLucky, sendComboButton, svgaLucky, tvLucky);
        }
        // Reached only by a break out of the block. getResourceName gives the id's package:id/name
        // form, such as one ending in id/tv_lucky, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
