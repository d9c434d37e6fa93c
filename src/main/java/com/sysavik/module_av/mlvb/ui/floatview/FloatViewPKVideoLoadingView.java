/*
 * Overlay for the PK video loading state that shows a blurred avatar cover for the invitee side
 * and for the inviter side. onShow hides both covers and clears both loaded flags. After that,
 * showCover reveals a side and loads its avatar only on that side's first call. The view creates
 * no controller of its own.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.showme.av.R;

import floatcontrol.FloatViewPKController;

public class FloatViewPKVideoLoadingView extends FloatViewBaseView<FloatViewPKController> {
	@BindView(R.id.av_room_pk_video_invitee_cover_avatar)
	ImageView mAvRoomPkVideoInviteeCoverAvatar;
	@BindView(R.id.av_room_pk_video_invitee_cover)
	FrameLayout mAvRoomPkVideoInviteeCover;
	@BindView(R.id.av_room_pk_video_inviter_cover_avatar)
	ImageView mAvRoomPkVideoInviterCoverAvatar;
	@BindView(R.id.av_room_pk_video_inviter_cover)
	FrameLayout mAvRoomPkVideoInviterCover;
	@BindView(R.id.av_room_pk_view_video_loading_container)
	LinearLayout mAvRoomPkViewVideoLoadingContainer;

	/**
	 * Set by the first invitee showCover after a reset. After that, later invitee calls only reveal
	 * the cover and do not load an avatar.
	 */
	private boolean avatarLoaded = false;

	/**
	 * Same as avatarLoaded, for the inviter side.
	 */
	private boolean inviterAvatarLoaded = false;

	public FloatViewPKVideoLoadingView(@NonNull Context context) {
		super(context);
	}

	public FloatViewPKVideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatViewPKVideoLoadingView(@NonNull Context context, @Nullable AttributeSet attrs,
									   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setVisible(boolean isVisible) {
	}

	/**
	 * Sets the loading container's bottom margin to the PK video height computed by
	 * FloatViewPKController; the cast needs the container's parent to be a RelativeLayout.
	 */
	@Override
	protected void onInit(Context context) {
		((RelativeLayout.LayoutParams) mAvRoomPkViewVideoLoadingContainer.getLayoutParams()).bottomMargin =
				FloatViewPKController.getPkVideoHeight(getContext());
	}

	@Override
	public void onShow() {
		resetCovers();
	}

	/**
	 * Returns null, so this view runs without a controller.
	 */
	@Override
	public FloatViewPKController createController() {
		return null;
	}

	/**
	 * Hides both covers and clears both flags, so the next showCover for each side loads its
	 * avatar again.
	 */
	public void resetCovers() {
		avatarLoaded = false;
		inviterAvatarLoaded = false;
		// INVISIBLE keeps the covers' layout space while they are hidden.
		mAvRoomPkVideoInviteeCover.setVisibility(INVISIBLE);
		mAvRoomPkVideoInviterCover.setVisibility(INVISIBLE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.av_liveroom_float_pk_video_loading;
	}

	/**
	 * Each side has its own flag: after a side loads its avatar, that side's avatar is not loaded
	 * again until resetCovers runs.
	 */
	public void showCover(boolean invitee, String imageUrl) {
		if (invitee) {
			if (!avatarLoaded) {
				ImageLoadUtils.loadDefaultBlur(imageUrl, mAvRoomPkVideoInviteeCoverAvatar);
			}
			mAvRoomPkVideoInviteeCover.setVisibility(VISIBLE);
			// Set right after the load starts, whatever its outcome, so later calls for this side
			// reuse the current avatar until the next reset.
			avatarLoaded = true;
		} else {
			if (!inviterAvatarLoaded) {
				ImageLoadUtils.loadDefaultBlur(imageUrl, mAvRoomPkVideoInviterCoverAvatar);
			}
			mAvRoomPkVideoInviterCover.setVisibility(VISIBLE);
			inviterAvatarLoaded = true;
		}
	}
}
