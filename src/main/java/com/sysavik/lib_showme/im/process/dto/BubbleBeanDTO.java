/*
 * Represents one gift bubble. BubbleAdapter fills the key fields (sender userId, giftId,
 * subGiftId, quantity) from a message, and the caller stores the full text with setMessageJson.
 * deserialize() then parses that text once into a GiftBubbleInfo kept in mBean. Most getters
 * forward to mBean, and only getReceivers and giveType check it for null, so deserialize() must
 * have returned true before the others are called. equals compares the four key fields, so two
 * bubbles for the same sender, gift and quantity match.
 */
package com.sysavik.lib_showme.im.process.dto;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.im.comment.GiftBubbleInfo;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;
import com.sysavik.lib_showme.im.process.typeadapter.BubbleAdapter;

import java.util.List;

import base.BaseBean;
import app.json.JsonUtil;

@JsonAdapter(BubbleAdapter.class)
public class BubbleBeanDTO implements BaseBean {

    /**
     * Full message text that deserialize() parses, so it must be set first.
     */
    private String messageJson;

    /**
     * Null until deserialize() succeeds; once it is set, the text is never parsed again.
     */
    public GiftBubbleInfo mBean;
    private String userId;
    private int giftId;
    private String subGiftId;
    private int quantity;
    private boolean isGame;
    /**
     * Stored by the constructor but read by no method here; comboNumNew is the count that has a
     * getter.
     */
    @Deprecated
    private int combo;

    private int comboNumNew;
    private int isHiddenUser;

    public BubbleBeanDTO(String userId, int giftId, String subGiftId, int quantity, int combo,int comboNumNew,int isHiddenUser) {
        this.userId = userId;
        this.giftId = giftId;
        this.subGiftId = subGiftId;
        this.quantity = quantity;
        this.combo = combo;
        this.comboNumNew = comboNumNew;
        this.isHiddenUser = isHiddenUser;
    }

    /**
     * Returns whether mBean is available. A parse exception is printed and swallowed, and a parsed
     * event that is not a GiftBubbleInfo also leaves mBean null, so both cases give false.
     */
    public boolean deserialize() {
        if (mBean == null) {
            AbstractNotificationEvent bean = null;
            try {
                bean = JsonUtil.fromJson(messageJson, AbstractNotificationEvent.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean instanceof GiftBubbleInfo) {
                mBean = ((GiftBubbleInfo) bean);
            }
        }
        return mBean != null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only userId, giftId, subGiftId and quantity count; combo, comboNumNew, isHiddenUser,
        // isGame and the parsed bean are ignored.
        return obj instanceof BubbleBeanDTO &&
                TextUtils.equals(userId, ((BubbleBeanDTO) obj).userId) &&
                giftId == ((BubbleBeanDTO) obj).giftId &&
                TextUtils.equals(subGiftId, ((BubbleBeanDTO) obj).subGiftId) &&
                quantity == ((BubbleBeanDTO) obj).quantity;
    }

    public long getDuration() {
        return mBean.getDuration();
    }

    public long getEventTime() {
        return mBean.getEventTime();
    }

    public GiftResource.GiftInfo getGiftInfo() {
        return mBean.getGiftInfo();
    }

    public String getGiftName(boolean isContain) {
        return mBean.getGiftName(isContain);
    }

    public String getLogName() {
        // No separators are added: userId "42" and giftId 7 give "42send7".
        return userId + "send" + giftId;
    }

    public String getMessageJson() {
        return messageJson;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getQuantityStr() {
        // A quantity of 3 yields "×3", while 1, 0 or a negative value yields an empty string, so a
        // single gift shows no count.
        if (quantity > 1) {
            return "×" + quantity;
        }
        return "";
    }

    @Nullable
    public List<LantaRenReceiverItem> getReceivers() {
        if (mBean != null) {
            return mBean.getReceivers();
        }
        return null;
    }

    public int getComboNumNew() {
        return comboNumNew;
    }

    @Nullable
    public SkinInfo getSkinGiftBubble() {
        return mBean.getSkinGiftBubble();
    }

    public GiftResource.SuitGiftBubble getSuitGift() {
        return mBean.getSuitGift();
    }

    public String getThumbnailUrl() {
        return mBean.getThumbnailUrl();
    }

    public String getUserAvatar() {
        return mBean.getUserAvatar();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return mBean.getUserNickName();
    }

    public int giveType() {
        if (mBean != null) {
            return mBean.giveType();
        }
        // Returns 0 when the message was never parsed.
        return 0;
    }

    public boolean isGame() {
        return isGame;
    }

    public boolean sendAllMic() {
        return mBean.sendAllMic();
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public void setMessageJson(String json) {
        this.messageJson = json;
    }

    public int getIsHiddenUser() {
        return isHiddenUser;
    }

    public void setIsHiddenUser(int isHiddenUser) {
        this.isHiddenUser = isHiddenUser;
    }
}
