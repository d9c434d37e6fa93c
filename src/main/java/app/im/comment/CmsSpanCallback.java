/*
 * Receives the result of MedalRenderer.buildSkinMedal for addCyvaLiaSpan and appends it to the
 * caller's span list. It holds everything needed to build a fallback medal and to route clicks.
 * When no badge arrives, a plain fans medal for the same membership is built with a
 * CmsClickListener, so both paths click through handleSpanClick.
 */
package app.im.comment;

import android.text.SpannableString;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.utils.MedalRenderer;

import app.span.SpanBuilder;

import java.util.List;

class CmsSpanCallback implements MedalRenderer.MedalCallback {
    final SpanProvider provider;
    final List spans;
    final CyvaLiaMemberDetail cmsLevel;
    final BasicUserEntity userEntity;
    final SpanClickListener listener;

    CmsSpanCallback(SpanProvider provider, List spans, CyvaLiaMemberDetail cmsLevel, BasicUserEntity userEntity, SpanClickListener listener) {
        this.provider = provider;
        this.spans = spans;
        this.cmsLevel = cmsLevel;
        this.userEntity = userEntity;
        this.listener = listener;
    }

    @Override
    public void finish(SpannableString badge) {
        if (badge == null) {
            spans.add(MedalRenderer.buildFansMedal(cmsLevel.getLevel(), cmsLevel.getName(),
                    ScreenUtils.getDimen(R.dimen.d_16), new CmsClickListener(this)));
        } else {
            spans.add(badge);
        }
        // A space span follows the medal on both paths.
        spans.add(new SpanBuilder(" ").build());
    }

}
