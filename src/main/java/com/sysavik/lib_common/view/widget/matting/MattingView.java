package com.sysavik.lib_common.view.widget.matting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The matting layer of the gift guide (av_liveroom_float_guide_gift): a view laid over the room
 * under the guide animation; the binding only holds it, its look comes from the layout.
 */
public class MattingView extends View {

    public MattingView(Context context) {
        super(context);
    }

    public MattingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MattingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
