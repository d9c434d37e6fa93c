/*
 * Turns a gift notification into the styled pieces of one chat line, appended to a caller-supplied
 * list of SpannableString segments. addSpan starts with the sender's user info from the base
 * class, then picks one of three layouts: a blind-box opening with its prize list, a Gaming gift
 * whose result pictures are shown with a timed reveal, or a plain gift with thumbnail, name,
 * quantity and combo. Every image span reports a finished load back through the listener with the
 * row position, so that row can refresh. onShow records when the line appeared, and getShowTime
 * turns that into the time left in a three second window, which the Gaming branch passes to each
 * picture span.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import app.im.comment.SpanProvider;
import app.im.comment.SpanClickListener;
import app.im.comment.LoadCallback;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.SpanBuilder;
import app.span.ImageTagBuilder;

import java.util.List;

import com.sysavik.lib_common.util.ListUtils;

public class GiftTextNotificationEvent extends AbstractRoomInteractionNotificationEvent<GiftResource> implements SpanProvider {

    /**
     * Elapsed-realtime moment the line was shown, set by onShow; until then it stays 0, so
     * getShowTime measures from device boot and goes negative once the device has been up over
     * three seconds.
     */
    private long showTime = 0L;
    /**
     * Latches true once the window has run out; after that getShowTime skips the clock and returns
     * 0.
     */
    private boolean hasOpened = false;

    public GiftTextNotificationEvent(IMUserEntity userEntity, GiftResource resource) {
        super(RoomInteractionNotificationSubType.Gift_Text, userEntity, resource);
    }

    @Override
    public void addSpan(final String entranceResourceId, String nickname, final int position, TextView textView,
                        List<SpannableString> spans, final SpanClickListener spanClickListener, boolean isFirst) {
        addUserInfo(entranceResourceId, position, textView, spans, spanClickListener);
        // A notice type of 1 selects the blind-box layout: open text, box thumbnail, box name, get
        // text, then each prize; any other value takes the regular gift layout.
        if (this.getResource().getGift().getNoticeType() == 1) {
            spans.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.blind_box_open) + " ").setTextColorRes(R.color.cFFF7AA).build());
            // Images are requested with the style/2x processing suffix and show the default gift
            // drawable until loaded; on success the row position goes back to the listener.
            spans.add(new ImageTagBuilder(textView, ImageLoadUtils.appendOssProcess(getResource().getGift().getThumbnailUrl(), "style/2x"), R.drawable.av_room_gift_text_default, R.dimen.d_20, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    spanClickListener.onImageLoaded(position);
                }
            }).build());
            spans.add(new SpanBuilder(" " + getResource().getGift().getNames()).setTextColorRes(R.color.cFFF7AA).build());
            spans.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.blind_box_get) + " ").setTextColorRes(R.color.cFFF7AA).build());
            // A null or empty prize list leaves the line ending at the get text.
            if (getResource().getGift().getBlindBoxPrizes() != null && getResource().getGift().getBlindBoxPrizes().size() > 0) {
                // add counts prizes written so far, so a separator follows every prize but the
                // last; with three prizes the checks run 1<3 and 2<3, then 3<3 fails, giving icon
                // A x1, icon B x2, icon C x3.
                int add = 1;
                for (GiftResource.BlindBoxPrizes blindBoxPrize : getResource().getGift().getBlindBoxPrizes()) {
                    spans.add(new ImageTagBuilder(textView, ImageLoadUtils.appendOssProcess(blindBoxPrize.getIcon(), "style/2x"), R.drawable.av_room_gift_text_default, R.dimen.d_20, new LoadCallback() {
                        @Override
                        public void onLoadSuccess() {
                            spanClickListener.onImageLoaded(position);
                        }
                    }).build());
                    spans.add(new SpanBuilder(" " + blindBoxPrize.getNames()).setTextColorRes(R.color.cFFF7AA).build());
                    spans.add(new SpanBuilder(" x" + blindBoxPrize.getNum()).setTextColorRes(R.color.cFFF7AA).build());
                    if (add < getResource().getGift().getBlindBoxPrizes().size()) {
                        add++;
                        spans.add(new SpanBuilder(", ").setTextColorRes(R.color.cFFF7AA).build());
                    }
                }
            }
        } else {
            spans.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.av_room_im_gift_text) + " ").setTextColorRes(R.color.cFFF7AA).build());
            // Gaming gifts replace the thumbnail with the group's result pictures; if the group is
            // null or has no pictures, nothing follows the gift text, not even the gift name.
            if (TextUtils.equals(this.getResource().getGift().getType(), "Gaming")) {
                final GiftResource.GamingGiftGroup gamingGiftGroup = getResource().getGift().getGamingGiftGroup();
                if (gamingGiftGroup != null && !ListUtils.isEmpty(gamingGiftGroup.getResultPictures())) {
                    // Read once before the loop so every picture span gets the same remaining
                    // time; this call can also latch hasOpened.
                    long showTime = getShowTime();
                    for (String resultPicture : gamingGiftGroup.getResultPictures()) {
                        // This builder variant also receives the group's loading URL and the
                        // remaining time, and uses the larger d_23 size.
                        spans.add(new ImageTagBuilder(textView, ImageLoadUtils.appendOssProcess(resultPicture, "style/2x"), R.drawable.av_room_gift_text_default, gamingGiftGroup.getLoadingUrl(), showTime, R.dimen.d_23, new LoadCallback() {
                            @Override
                            public void onLoadSuccess() {
                                spanClickListener.onImageLoaded(position);
                            }
                        }).build());
                    }
                    spans.add(new SpanBuilder(" " + getResource().getGift().getNames()).setTextColorRes(R.color.cFFF7AA).build());
                }
            } else {
                spans.add(new ImageTagBuilder(textView, ImageLoadUtils.appendOssProcess(getResource().getGift().getThumbnailUrl(), "style/2x"), R.drawable.av_room_gift_text_default, R.dimen.d_20, new LoadCallback() {
                    @Override
                    public void onLoadSuccess() {
                        spanClickListener.onImageLoaded(position);
                    }
                }).build());
                spans.add(new SpanBuilder(" " + getResource().getGift().getNames()).setTextColorRes(R.color.cFFF7AA).build());
                // Quantity and combo strings come from the resource already formatted and are
                // joined with no added spacing.
                spans.add(new SpanBuilder(getResource().getQuantityStrWithSpace() + getResource().getComboStr()).setTextColorRes(R.color.cFFF7AA).build());
            }
        }
    }

    /**
     * Skin and cms lists are returned straight from the resource.
     */
    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return getResource().getSkins();
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return getResource().getCms();
    }

    /**
     * Returns milliseconds left in a 3000 ms window starting at onShow; shown at 10000 and read at
     * 11200 gives 1800, read at 13500 gives -500 and sets hasOpened, so that call still returns
     * the negative value and later calls return 0.
     */
    public long getShowTime() {
        if (hasOpened) {
            return 0L;
        }
        // Time left of the 3 second reveal window since the message was shown
        final long showTime = 3000L - SystemClock.elapsedRealtime() + this.showTime;
        if (showTime <= 0L) {
            hasOpened = true;
        }
        return showTime;
    }

    @Override
    public IMUserEntity getUserEntity() {
        return this.getUser();
    }

    @Override
    public void onShow() {
        // Uses the same monotonic clock that getShowTime reads, so wall-clock changes do not shift
        // the window.
        setShowTime(SystemClock.elapsedRealtime());
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
