/*
 * Draws one drawable in every state and tints it with a fixed color, using SRC_ATOP, whenever the
 * selected state is present.
 */
package app.touch;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class TintedStateListDrawable extends StateListDrawable {

    private int tintColor;

    public TintedStateListDrawable(Drawable baseDrawable, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[]{android.R.attr.state_selected}, baseDrawable);
        addState(new int [0], baseDrawable);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        int selected = 0;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                selected = 1;
            }
        }

        // Any state set without state_selected clears the filter, so the base image shows
        // untinted.
        if (selected != 0) {
            super.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }

    /**
     * Returning true makes views forward state changes, which onStateChange needs in order to
     * toggle the tint.
     */
    @Override
    public boolean isStateful() {
        return true;
    }
}
