/*
 * Maps each prop type name to a display string and to small and large drawables. PropTracker
 * resolves a prop's type string to one of these constants and falls back to UNKNOWN, which uses a
 * blank string and the avatar image for both sizes.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import com.sysavik.showme.av.R;

public enum PkProp {

    UNKNOWN(R.string.space,
            R.drawable.ic_avatar,
            R.drawable.ic_avatar),

    FOG(R.string.av_room_pk_prop_fog,
            R.drawable.av_room_pk_prop_fog,
            R.drawable.av_room_pk_prop_fog_big),

    ENERGY_PKG(R.string.av_room_pk_prop_energy_pkg,
            R.drawable.av_room_pk_prop_energy,
            R.drawable.av_room_pk_prop_energy_big),
    ;

    private final int mDrawableRes;
    private int mBigDrawableRes;
    private int mNameRes;

    PkProp(int nameRes, int drawableRes, int bigDrawableRes) {
        this.mNameRes = nameRes;
        this.mDrawableRes = drawableRes;
        this.mBigDrawableRes = bigDrawableRes;
    }

    public int getBigDrawableRes() {
        return mBigDrawableRes;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public int getNameRes() {
        return mNameRes;
    }
}
