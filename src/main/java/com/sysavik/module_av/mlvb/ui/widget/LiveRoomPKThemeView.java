/*
 * Shows a PK game theme and a punishment theme, each as a coloured title line above scrollable
 * text. init inflates the layout, binds the fields and installs the same touch listener on the
 * root and on both scroll containers. That listener posts CommonInteraction events on the EventBus
 * when a touch starts and again when it ends. bind sets the bottom margin, builds both titles as
 * HTML from a coloured label plus the item's titles, sets the plain contents and scrolls both
 * panes to the top.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

import rxbus.EventBus;

public class LiveRoomPKThemeView extends RelativeLayout {
    @BindView(R2.id.av_room_game_theme_content_scroll_container)
    ScrollView mAvRoomGameThemeContentScrollContainer;
    @BindView(R2.id.av_room_punish_theme_content_scroll_container)
    ScrollView mAvRoomPunishThemeContentScrollContainer;
    @BindView(R2.id.av_room_game_theme_content)
    TextView mAvRoomGameThemeContent;
    @BindView(R2.id.av_room_punish_theme_content)
    TextView mAvRoomPunishThemeContent;
    @BindView(R2.id.av_room_game_theme_title)
    TextView mAvRoomGameThemeTitle;
    @BindView(R2.id.av_room_punish_theme_title)
    TextView mAvRoomPunishThemeTitle;

    public LiveRoomPKThemeView(Context context) {
        super(context);
        init(context);
    }

    public LiveRoomPKThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // While this view is touched, the surrounding room stops sliding and scrolling.
    @SuppressLint("ClickableViewAccessibility")
    private void disableSlide(View view) {
        // Returning false leaves the event unconsumed, so the view still handles it and the scroll
        // containers keep scrolling.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                // Moves need no event, because the state set on ACTION_DOWN lasts until the
                // gesture ends.
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The values posted on down are reversed on up or cancel: DisTrans true
                    // becomes false, and the CanScroll entry keyed "TouchPendant" goes from false
                    // to true.
                    EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(true));
                    EventBus.getInstance().post(
                            new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant", false)));
                    break;

                case MotionEvent.ACTION_UP:
                // CANCEL is handled too, so a gesture taken over by a parent still restores both
                // settings.
                case MotionEvent.ACTION_CANCEL:
                    EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(false));
                    EventBus.getInstance().post(
                            new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant", true)));
                    break;
            }

            return false;
        });

    }

    private void init(Context context) {
        ButterKnife.bind(
                this,
                LayoutInflater.from(context)
                        .inflate(R.layout.av_liveroom_pk_theme, this));

        // A touch consumed by a scroll container would not reach the root's listener, so each
        // container gets its own below.
        disableSlide(this);
        disableSlide(mAvRoomGameThemeContentScrollContainer);
        disableSlide(mAvRoomPunishThemeContentScrollContainer);
    }

    /**
     * The view must already sit in a parent whose layout params are MarginLayoutParams; otherwise
     * the cast or getLayoutParams fails.
     */
    public void bind(PKStatusResource.PKGamingItem gamingItem, PKStatusResource.PKPunishItem pkPunishItem, int bottomMargin) {
        ((MarginLayoutParams)getLayoutParams()).bottomMargin = bottomMargin;

        // With the label "Game" and titles "Dance", this renders the label in #FFE239 followed by
        // a space and "Dance". The titles are placed inside the HTML, so any markup in them is
        // also interpreted.
        mAvRoomGameThemeTitle.setText(Html.fromHtml(
                "<font color=\"" + "#FFE239" + "\">" + ResourceUtils.getString(R.string.av_room_pk_theme_game) + "</font>"
                + " " + gamingItem.getTitles()));

        mAvRoomPunishThemeTitle.setText(Html.fromHtml(
                "<font color=\"" + "#FFE239" + "\">" + ResourceUtils.getString(R.string.av_room_pk_theme_punish) + "</font>"
                + " " + pkPunishItem.getTitles()));

        // The contents are set as plain text, unlike the titles, which go through HTML parsing.
        mAvRoomGameThemeContent.setText(gamingItem.getContents());
        mAvRoomPunishThemeContent.setText(pkPunishItem.getContents());

        // Both panes are scrolled back to the top on rebind.
        mAvRoomGameThemeContentScrollContainer.scrollTo(0, 0);
        mAvRoomPunishThemeContentScrollContainer.scrollTo(0, 0);
    }
}
