/*
 * A lottery gift banner whose content depends on the gift tag. After inflation it keeps references
 * to its title, subtitle, button text, text box and action button. setGiftTag stores the tag and
 * fills those views with reward text from LuckyDrawRewards. It also chooses background, margin and
 * button colour for the two recognised kinds of tag. A tap on the button reads the same stored tag
 * to post a lottery-page request on the EventBus, so setGiftTag must be called before the button
 * is usable.
 */
package com.sysavik.lib_showme.gift.giftinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;

import rxbus.EventBus;

import app.span.BracketSpanParser;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import app.gift.LuckyDrawRewards;

public class GiftGameInfoView extends LinearLayout implements GiftInfo {
    TextView titleView;
    TextView buttonTextView;
    TextView subtitleView;
    LinearLayout textBox;
    View actionButton;
    /**
     * Written only by setGiftTag and read by onButtonClick. It stays null until the first
     * setGiftTag call.
     */
    private String giftTag;

    public GiftGameInfoView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_game, this);

        titleView = findViewById(R.id.gift_game_info_title);
        buttonTextView = findViewById(R.id.gift_game_info_button_text);
        subtitleView = findViewById(R.id.gift_game_info_title_sub);
        textBox = findViewById(R.id.gift_game_info_text_box);
        actionButton = findViewById(R.id.gift_game_info_button);
        // The method reference reads giftTag at click time, not at construction, so later
        // setGiftTag calls change what the click sends.
        actionButton.setOnClickListener(this::onButtonClick);
    }

    /**
     * Builds a query of the tag's category and the tag itself. It wraps that query with the
     * lottery page URL in a UrlInfo and posts it as a "GameWebDialog" interaction for a subscriber
     * to open.
     */
    private void onButtonClick(View view) {
        ShowmeUrlUtil.QueryMap queryMap = new ShowmeUrlUtil.QueryMap();
        // Category and pool come from the same field, so both always describe the tag set most
        // recently.
        queryMap.put("lotteryType", LuckyDrawRewards.giftCategoryOf(giftTag));
        queryMap.put("pool", this.giftTag);

        GiftDialogInteraction.UrlInfo urlInfo = new GiftDialogInteraction.UrlInfo(ShowmeConstants.GameUrls.LOTTERY_PAGE_URL,
                queryMap);
        EventBus.getInstance().post(new GiftDialogInteraction("GameWebDialog")
                .setData(urlInfo));
    }

    @Override
    public FrameLayout.LayoutParams getGiftInfoLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getDimensionPixelSize(R.dimen.d_365),
                ScreenUtils.getDimensionPixelSize(R.dimen.d_56));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return layoutParams;
    }

    @Override
    public void setGiftTag(String giftTag) {
        this.giftTag = giftTag;
        // This is the text box's own params object, so changing leftMargin below alters it in
        // place rather than a copy.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textBox.getLayoutParams();

        // Index 0 of the rewards array fills the title for every tag, so rewardsFor must return at
        // least one element for any tag passed here. The reward text is built as a span with the
        // highlight colour, and the template string uses the dimmer base colour.
        TextViewSpanHelper.setSpannableList(titleView,
                BracketSpanParser.parseToSpans(ScreenUtils.getString(R.string.game_gift_send),
                        R.color.c80ffffff,
                        new SpanBuilder(LuckyDrawRewards.rewardsFor(this.giftTag)[0]).setTextColorRes(R.color.cFFED41).build()
                ));

        // The elecoin-bag branch and the gift-box branch each use index 1 of the rewards array, so
        // those tags need at least two entries. A tag that matches neither branch only gets its
        // title updated. Background, margin, button colour and subtitle then keep their previous
        // values.
        if (LuckyDrawRewards.isElecoinBag(this.giftTag)) {
            layoutParams.leftMargin = ScreenUtils.getDimensionPixelSize(R.dimen.d_60);
            this.setBackgroundResource(R.drawable.pop_elecoin_bag_bg);
            buttonTextView.setTextColor((ScreenUtils.getColor(R.color.cFD085E)));

            TextViewSpanHelper.setSpannableList(subtitleView,
                    BracketSpanParser.parseToSpans(ScreenUtils.getString(R.string.game_gift_get),
                            R.color.c80ffffff,
                            new SpanBuilder(LuckyDrawRewards.rewardsFor(giftTag)[1]).setTextColorRes(R.color.cFFED41).build()
                    ));
        } else if (LuckyDrawRewards.isGiftBox(this.giftTag)) {
            // Same steps as the elecoin-bag branch, with a smaller left margin, its own background
            // and button colour, and the box subtitle template.
            layoutParams.leftMargin = ScreenUtils.getDimensionPixelSize(R.dimen.d_54);
            this.setBackgroundResource(R.drawable.pop_gift_box_bg);
            buttonTextView.setTextColor((ScreenUtils.getColor(R.color.c0269EB)));

            TextViewSpanHelper.setSpannableList(subtitleView,
                    BracketSpanParser.parseToSpans(ScreenUtils.getString(R.string.game_box_get),
                            R.color.c80ffffff,
                            new SpanBuilder(LuckyDrawRewards.rewardsFor(giftTag)[1]).setTextColorRes(R.color.cFFED41).build()
                    ));
        }
    }

    public GiftGameInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Every constructor ends in initView, so the child references are set before setGiftTag can
     * touch them.
     */
    public GiftGameInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
