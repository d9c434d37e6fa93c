/*
 * Effect describes one selectable camera effect bundle, or the placeholder for having no effect,
 * and carries its display text, icon, source, local path and download and selection state.
 * Identity rests entirely on path. The two source-based constructors derive bundleId from the
 * source and then path from the bundle service's cache key for that id. Two effects built from
 * sources with the same resource id therefore share a path and compare equal.
 */
package app.filter;

import android.text.TextUtils;

import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.UrlUtils;
import com.sysavik.showme.av.R;

import app.ixsator.IxsaTorBundleService;

public class Effect {

    private String displayName;
    private String bundleId;
    private String bundleName;
    private String description;
    private String source;
    private String icon;
    private String path;
    private int maxFace;
    private int effectType;
    private boolean selected;
    private boolean downloaded;
    private long duration;

    /**
     * Placeholder entry with bundle id "none" and effectType 0, so isNoEffect() is true. Its path
     * stays null, so it equals only itself.
     */
    public Effect() {
        this.bundleId = "none";
        this.bundleName = ResourceUtils.getString(R.string.av_room_effect_none);
        this.effectType = 0;
    }

    public String getBundleName() {
        return this.bundleName;
    }

    public int getEffectType() {
        return this.effectType;
    }

    public String getBundleId() {
        return this.bundleId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Equality and hashing ignore every field except path. Selection, download state and names can
     * differ between effects that are still treated as the same entry.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Effect effect = (Effect) object;

        // An empty or null path never matches another instance, so two distinct placeholder
        // effects are unequal even though they have the same bundle id.
        return !TextUtils.isEmpty(this.path) &&
                this.path.equals(effect.getPath());
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: every effect whose path is empty or null hashes to 0.
        return !TextUtils.isEmpty(this.path) ? this.path.hashCode() : 0;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getIcon() {
        return this.icon;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    /**
     * Type 0 marks the placeholder. It comes from the default constructor, or from the
     * three-argument constructor when it is passed 0.
     */
    public boolean isNoEffect() {
        return this.effectType == 0;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public int getMaxFace() {
        return this.maxFace;
    }

    public String getPath() {
        return this.path;
    }

    public void setEffectType(int type) {
        this.effectType = type;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Effect{" +
                "bundleName='" + this.bundleName + '\'' +
                "bundleId='" + this.bundleId + '\'' +
                ", path='" + this.path + '\'' +
                ", maxFace=" + this.maxFace +
                ", effectType=" + this.effectType +
                '}';
    }

    /**
     * The caller supplies the path directly and the bundle id is derived from it. This effect
     * allows one face, while the source-based constructors allow four.
     */
    public Effect(String bundleName, String path, int type) {
        this.bundleName = bundleName;
        this.bundleId = UrlUtils.getResourceId(path);
        this.path = path;
        this.maxFace = 1;
        this.effectType = type;
    }

    /**
     * Path is resolved from the bundle service's cache key for the derived id rather than taken
     * from the caller. Type is fixed at 1, so such an effect never reports isNoEffect().
     */
    public Effect(String bundleName, String source) {
        this.bundleName = bundleName;
        this.bundleId = UrlUtils.getResourceId(source);
        this.path = IxsaTorBundleService.getInstance().cacheKey(this.bundleId);
        this.source = source;
        this.maxFace = 4;
        this.effectType = 1;
    }

    /**
     * Uses the same id, path, type and face-limit derivation as the two-argument source
     * constructor, and adds the display metadata, duration and the initial downloaded flag.
     */
    public Effect(String displayName, String bundleName, String description, String icon, String source, long duration, boolean downloaded) {
        this.displayName = displayName;
        this.bundleId = UrlUtils.getResourceId(source);
        this.bundleName = bundleName;
        this.description = description;
        this.icon = icon;
        this.path = IxsaTorBundleService.getInstance().cacheKey(this.bundleId);
        this.source = source;
        this.maxFace = 4;
        this.effectType = 1;
        this.duration = duration;
        this.downloaded = downloaded;
    }
}
