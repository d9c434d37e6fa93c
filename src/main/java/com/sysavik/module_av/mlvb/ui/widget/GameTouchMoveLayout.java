/*
 * A TouchMoveLayout that reports the start and end of each touch on the shared EventBus. On
 * touch-down it posts "DisTrans" with true and "CanScroll" with an Entry tagged "TouchPendant"
 * carrying false. On touch-up it posts the opposite values, so subscribers see each pair flip and
 * then flip back.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;

import rxbus.EventBus;

public class GameTouchMoveLayout extends TouchMoveLayout{
    public GameTouchMoveLayout(Context context) {
        super(context);
    }

    public GameTouchMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameTouchMoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initGestureDetector(Context context) { //初始化手势控制
        // The base detector setup runs before the listener below is installed through
        // setTouchListener.
        super.initGestureDetector(context);

        // The up handler mirrors the down handler value for value, so every flag set on down is
        // undone on up.
        setTouchListener(new TouchListener() {
            @Override
            public void onDown() {
                EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(true));// 通知有点击 动画暂停
                EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant", false)));// 通知流容器不允许滚动了
            }

            @Override
            public void onUp() {
                EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(false));// 通知 触摸结束 动画播放
                EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant", true)));// 通知流容器可以滚动了
            }
        });
    }

}
