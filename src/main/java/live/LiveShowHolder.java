package live;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;

public class LiveShowHolder {
    private LiveShowEntity liveShow;
    /**
     * -1 means no index has been set yet.
     */
    private int index = -1;

    public LiveShowHolder(LiveShowEntity show) {
        liveShow = show;
    }

    public LiveShowEntity getLiveShow() {
        return liveShow;
    }

    public String getLiveCode() {
        return liveShow.getLiveCode();
    }

    public int getIndex() {
        return index;
    }

    public String getRegionType() {
        return liveShow.getRegionType();
    }

    public String getTitle() {
        return liveShow.getTitle();
    }

    // equals and hashCode delegate to the wrapped LiveShowEntity
    @Override
    public boolean equals(Object obj) {
        // Holders are compared by their wrapped entities; any other obj is compared with the entity directly.
        if (obj instanceof LiveShowHolder) {
            return liveShow.equals(((LiveShowHolder) obj).liveShow);
        }
        return liveShow.equals(obj);
    }

    public SimpleUserEntity getUser() {
        return liveShow.getUser();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int hashCode() {
        // Hash comes from the wrapped entity; a null show throws here and in every getter.
        return liveShow.hashCode();
    }
}
