/*
 * Avatar with a decoration frame layered over it: an AvatarWithLiving child plus a static image
 * and an SVGA animation view, of which applyPendant shows at most one. The first setAvatarImage or
 * setAvatarImageWithSize call shrinks the avatar to radio times this view's layout size and marks
 * that as done. Because of this, setRadio only matters before that first call.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.SvgaUtil;

public class UserPendantAvatar extends FrameLayout {

    AvatarWithLiving avatar;
    ImageView staticPendant;
    SVGAImageView dynamicPendant;

    /**
     * Scale of the avatar relative to this view's layout params. It is applied once, guarded by
     * sizeApplied.
     */
    private float radio = 0.72727275F;
    private boolean sizeApplied;

    public UserPendantAvatar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserPendantAvatar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserPendantAvatar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_avatar_with_pendant, this);
        avatar = findViewById(R.id.user_avatar);
        staticPendant = findViewById(R.id.user_pendant_static);
        dynamicPendant = findViewById(R.id.user_pendant_dynamic);
    }

    public void setAvatarImage(String avatarUrl, String frameUrl, boolean isLive) {
        // This view's layout params must hold concrete pixel sizes. Example: with radio 0.5 and
        // 200 by 200 params, the avatar becomes 100 by 100. The int cast truncates toward zero.
        if (!sizeApplied) {
            LayoutParams fp = (LayoutParams) avatar.getLayoutParams();
            fp.width = (int) (radio * getLayoutParams().width);
            fp.height = (int) (radio * getLayoutParams().height);
            avatar.setLayoutParams(fp);
            sizeApplied = true;
        }
        avatar.setAvatar(avatarUrl, isLive, frameUrl);
    }

    /**
     * Uses the same one-time sizing as setAvatarImage, then passes the explicit avatar width and
     * icon size on to loadAvatarSized.
     */
    public void setAvatarImageWithSize(String avatarUrl, String frameUrl, boolean isLive, int avatarWidth, int navigateIconSize) {
        if (!sizeApplied) {
            LayoutParams fp = (LayoutParams) avatar.getLayoutParams();
            fp.width = (int) (radio * getLayoutParams().width);
            fp.height = (int) (radio * getLayoutParams().height);
            avatar.setLayoutParams(fp);
            sizeApplied = true;
        }
        avatar.loadAvatarSized(avatarUrl, isLive, frameUrl, avatarWidth, navigateIconSize);
    }

    public void applyPendant(SkinInfo skinInfo) {
        if (skinInfo != null) {
            // The order of priority is static image URL, then SVGA asset, then a built-in drawable
            // id above zero. A SkinInfo with several of these set shows only the first.
            if (!TextUtils.isEmpty(skinInfo.getImage())) { // 静态图片
                staticPendant.setVisibility(VISIBLE);
                ImageLoadUtils.load(skinInfo.getImage(), staticPendant);

                // Hidden pendants use INVISIBLE, so the frame keeps its space. The animation is
                // stopped in every branch that hides the SVGA view.
                dynamicPendant.setVisibility(INVISIBLE);
                dynamicPendant.stopAnimation();
            } else if (!TextUtils.isEmpty(skinInfo.getSvgaAsset())) { // 动态图片
                dynamicPendant.setVisibility(VISIBLE);
                SvgaUtil.playSvga(dynamicPendant, skinInfo.getSvgaAsset(), 0, null);

                // The static pendant is only hidden here; its previous image stays loaded.
                staticPendant.setVisibility(INVISIBLE);
            } else if (skinInfo.getDrawableRes() > 0) { // 内置皮肤
                staticPendant.setVisibility(VISIBLE);
                ImageLoadUtils.loadRes(skinInfo.getDrawableRes(), staticPendant);

                dynamicPendant.setVisibility(INVISIBLE);
                dynamicPendant.stopAnimation();
            } else {
                // When no source is set, or for a null SkinInfo below, both pendants are hidden
                // and the animation is stopped.
                staticPendant.setVisibility(INVISIBLE);
                dynamicPendant.setVisibility(INVISIBLE);
                dynamicPendant.stopAnimation();
            }
        } else {
            staticPendant.setVisibility(INVISIBLE);
            dynamicPendant.setVisibility(INVISIBLE);
            dynamicPendant.stopAnimation();
        }
    }

    /**
     * Exposes the static pendant view so callers can adjust it directly.
     */
    public ImageView getStaticPendant() {
        return staticPendant;
    }

    public void setRadio(float radio) {
        this.radio = radio;
    }
}
