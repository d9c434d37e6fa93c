/*
 * Wraps a campaign resource as a full-screen animation entry with sub type CommonAnimation, and
 * answers each AnimateEntity query by reading the matching resource field.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.campaign;

import android.text.TextUtils;

import app.im.comment.AnimateEntity;

import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.CommonFullAnimationResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CampaignNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class CommonFullAnimationNotificationEvent extends AbstractCampaignNotificationEvent<CommonFullAnimationResource> implements AnimateEntity {


    public CommonFullAnimationNotificationEvent(IMUserEntity user, CommonFullAnimationResource resource) {
        super(CampaignNotificationSubType.CommonAnimation,user, resource);
    }

    @Override
    public String getAnimateUrl() {
        return getResource().getFullscreenAnimationUrl();
    }

    /**
     * The ratio is fixed at 1 and is not taken from the resource.
     */
    @Override
    public float getRadio() {
        return 1;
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
     * Returns the text of the first rich text entry whose language equals the current app
     * language, or an empty string when none matches; isRtl has no effect. For example, with
     * entries for two languages and the app set to the second language, the second entry's text is
     * returned.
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
