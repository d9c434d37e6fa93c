/*
 * Enumerates beauty adjustments, each with a label string and two icons, one for the normal state
 * and one for the selected state. It also builds the item lists behind the different beauty
 * panels. Each static builder returns a new list of BeautyItem wrappers with one entry
 * preselected. The skin and face-lift lists start with a reset entry at level -1, so their first
 * real adjustment is at index 1. BeautyFilterConfig keys its stored levels by these constants.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter;

import com.sysavik.showme.av.R;

import java.util.ArrayList;
import java.util.List;

public enum BeautyType {
    /**
     * Uses the same icon for both states and has no stored level; BeautyFilterConfig returns 0 for
     * it and ignores writes.
     */
    reset(R.string.tv_reset, R.drawable.v3icons_live_renovate,R.drawable.v3icons_live_renovate),

    blur(R.string.av_room_filter_skin_blur, R.drawable.av_icon_skin_blur_normal, R.drawable.av_icon_skin_blur_selected),
    light(R.string.av_room_filter_skin_light, R.drawable.av_icon_skin_light_normal, R.drawable.av_icon_skin_light_selected),
    red(R.string.av_room_filter_skin_red, R.drawable.av_icon_skin_red_normal, R.drawable.av_icon_skin_red_selected),
    sharpen(R.string.av_room_filter_shape_sharpen, R.drawable.av_icon_skin_sharpen_normal, R.drawable.av_icon_skin_sharpen_selected),
    pouch(R.string.av_room_filter_shape_pouch, R.drawable.av_icon_skin_pouch_normal, R.drawable.av_icon_skin_pouch_selected),
    nasolabialFolds(R.string.av_room_filter_shape_nasolabialFolds, R.drawable.av_icon_skin_nasolabial_normal, R.drawable.av_icon_skin_nasolabial_selected),
    eye(R.string.av_room_filter_shape_eye, R.drawable.av_icon_shape_eye_normal, R.drawable.av_icon_shape_eye_selected),
    face(R.string.av_room_filter_shape_face, R.drawable.av_icon_shape_face_normal, R.drawable.av_icon_shape_face_selected),
    chin(R.string.av_room_filter_shape_chin, R.drawable.av_icon_shape_chin_normal, R.drawable.av_icon_shape_chin_selected),
    foreHead(R.string.av_room_filter_shape_fore_head, R.drawable.av_icon_shape_fore_head_normal, R.drawable.av_icon_shape_fore_head_selected),
    nose(R.string.av_room_filter_shape_nose, R.drawable.av_icon_shape_nose_normal, R.drawable.av_icon_shape_nose_selected),
    mouth(R.string.av_room_filter_shape_mouse, R.drawable.av_icon_shape_mouse_normal, R.drawable.av_icon_shape_mouse_selected),
    circleEye(R.string.av_room_filter_shape_circle_eye, R.drawable.av_icon_shape_circle_eye_normal, R.drawable.av_icon_shape_circle_eye_selected),
    vFace(R.string.av_room_filter_shape_v_face, R.drawable.av_icon_shape_v_face_normal, R.drawable.av_icon_shape_v_face_selected),
    narrowFace(R.string.av_room_filter_shape_narrow_face, R.drawable.av_icon_shape_narrow_face_normal, R.drawable.av_icon_shape_narrow_face_selected),
    smallFace(R.string.av_room_filter_shape_small_face, R.drawable.av_icon_shape_small_face_normal, R.drawable.av_icon_shape_small_face_selected),
    cheekBones(R.string.av_room_filter_shape_cheek_bones, R.drawable.av_icon_shape_cheek_bones_normal, R.drawable.av_icon_shape_cheek_bones_selected),
    longNose(R.string.av_room_filter_shape_long_nose, R.drawable.av_icon_shape_long_nose_normal, R.drawable.av_icon_shape_long_nose_selected),
    /**
     * All three resource ids are 0, the Android value for no resource, so this constant has no
     * label or icon. None of the list builders here include it.
     */
    filter(0, 0, 0),
    ;
    int stringRes;
    int normalIconRes;
    int selectedIconRes;

    BeautyType(int stringRes, int normalIconRes, int selectedIconRes) {
        this.stringRes = stringRes;
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
    }

    public int getNormalIconRes() {
        return normalIconRes;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public int getStringRes() {
        return stringRes;
    }


    /**
     * Short-video skin panel: reset, blur, light and red.
     */
    public static List<BeautyItem> getShortVideoSkinBeautyType() {
        List<BeautyItem> list = new ArrayList<>();
        list.add(reset.createBeautyType(-1));
        list.add(blur.createBeautyType());
        list.add(light.createBeautyType());
        list.add(red.createBeautyType());

        // Index 1 (blur) is preselected so that the reset entry at index 0 is skipped.
        list.get(1).setSelected(true);
        return list;
    }

    /**
     * Live face-lift panel: reset followed by twelve shape adjustments, with face preselected at
     * index 1.
     */
    public static List<BeautyItem> getLiveFaceLiftType() {
        List<BeautyItem> list = new ArrayList<>();
        list.add(reset.createBeautyType(-1));
        list.add(face.createBeautyType());
        list.add(vFace.createBeautyType());
        list.add(eye.createBeautyType());
        list.add(circleEye.createBeautyType());
        list.add(smallFace.createBeautyType());
        list.add(narrowFace.createBeautyType());
        list.add(cheekBones.createBeautyType());
        list.add(nose.createBeautyType());
        list.add(longNose.createBeautyType());
        list.add(mouth.createBeautyType());
        list.add(chin.createBeautyType());
        list.add(foreHead.createBeautyType());

        list.get(1).setSelected(true);
        return list;
    }

    /**
     * This list has no reset entry, so index 0 (eye) is the one preselected.
     */
    public static List<BeautyItem> getShapeBeautyType() {
        List<BeautyItem> list = new ArrayList<>();
        list.add(eye.createBeautyType());
        list.add(face.createBeautyType());
        list.add(chin.createBeautyType());
        list.add(foreHead.createBeautyType());
        list.add(nose.createBeautyType());
        list.add(mouth.createBeautyType());

        list.get(0).setSelected(true);
        return list;
    }


    /**
     * Live skin panel: reset followed by six skin adjustments, with blur preselected at index 1.
     */
    public static List<BeautyItem> getLiveSkinType() {
        List<BeautyItem> list = new ArrayList<>();
        list.add(reset.createBeautyType(-1));
        list.add(blur.createBeautyType());
        list.add(light.createBeautyType());
        list.add(red.createBeautyType());
        list.add(sharpen.createBeautyType());
        list.add(pouch.createBeautyType());
        list.add(nasolabialFolds.createBeautyType());

        list.get(1).setSelected(true);
        return list;
    }

    /**
     * Builds an item with level 0; the builders above use this for every entry except reset.
     */
    public BeautyItem createBeautyType() {
        return new BeautyItem(this, this.normalIconRes, this.selectedIconRes, 0);
    }

    /**
     * The builders pass -1 here only for the reset entry.
     */
    public BeautyItem createBeautyType(int level) {
        return new BeautyItem(this, this.normalIconRes, this.selectedIconRes, level);
    }

    /**
     * Per-list item state. It copies its type's icon ids when created and keeps a level and a
     * selected flag, which starts false. Only the selected flag can change afterwards, so items
     * from separate builder calls never share selection.
     */
    public static class BeautyItem {
        private BeautyType beautyType;
        private int normalIconRes;
        private int selectedIconRes;
        private boolean selected;
        private int level;

        public BeautyItem(BeautyType beautyType, int normalIconRes, int selectedIconRes, int level) {
            this.beautyType = beautyType;
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Returns the icon id captured when the item was built, which equals its type's
         * getNormalIconRes.
         */
        public int getNormalIconRes2() {
            return normalIconRes;
        }

        /**
         * Returns the selected-state icon id captured when the item was built, which equals its
         * type's getSelectedIconRes.
         */
        public int getSelectedIconRes2() {
            return selectedIconRes;
        }

        public BeautyType getBeautyType() {
            return beautyType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
