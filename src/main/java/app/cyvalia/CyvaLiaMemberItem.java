package app.cyvalia;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_showme.R;

/**
 * Intimacy list header for a viewer who has not joined the anchor's fan club: the "add fans
 * intimate" row instead of the member's own ranking row.
 */
public class CyvaLiaMemberItem extends ViewHolderBase<CyvaLiaMemberDetail> {

    @Override
    public int getLayoutId() {
        return R.layout.item_add_fans_intimate;
    }
}
