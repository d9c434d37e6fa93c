/*
 * Works as the same animation adapter as the CommonAnimation event, but is tagged with sub type
 * LowerCommonAnimation while reading the same CommonFullAnimationResource fields.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign;

import android.text.TextUtils;

import app.im.comment.AnimateEntity;

import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonFullAnimationResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class CommonLowerFullAnimationNotificationEvent extends AbstractCampaignNotificationEvent<CommonFullAnimationResource> implements AnimateEntity{

    public CommonLowerFullAnimationNotificationEvent(IMUserEntity user, CommonFullAnimationResource resource) {
        super(CampaignNotificationSubType.LowerCommonAnimation, user, resource);
    }

    @Override
    public String getAnimateUrl() {
        return getResource().getFullscreenAnimationUrl();
    }

    /**
     * A constant ratio of 1 that does not depend on the resource.
     */
    @Override
    public float getRadio() {
        return 1F;
    }

    @Override
    public String getAlign() {
        return getResource().getAlign();
    }

    @Override
    public int getTextSize() {
        return getResource().getSize();
    }

    @Override
    public String getSvgaKey() {
        return getResource().getKey();
    }

    /**
     * Picks the first rich text entry, in list order, whose language equals LanguageUtil's current
     * language, and returns its text. With no match or an empty list, the result is the empty
     * string. The isRtl flag is not consulted.
     */
    @Override
    public String getRawContent(boolean isRtl) {
        for (CommonFullAnimationResource.TextList textList : getResource().getRichTextList()) {
            if (TextUtils.equals(textList.getLanguage(), LanguageUtil.getLanguage())) {
                return textList.getContext();
            }
        }
        return "";
    }
}
