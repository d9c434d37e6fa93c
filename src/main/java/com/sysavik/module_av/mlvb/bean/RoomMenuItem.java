/*
 * Enumerates the room menu actions, each supplying an icon and a label resource through its own
 * getDrawable and getString overrides. Most icons are looked up as theme attributes on whichever
 * activity ActivityStack reports on top at call time, so the resolved id follows that activity's
 * theme. Record, report, block, delete and share_square return fixed drawables instead. The title
 * constant returns 0 for both and backs group-header rows. createItem wraps a constant in a
 * RoomMenuEntry carrying its checked, badge and selected flags.
 */
package com.sysavik.module_av.mlvb.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.showme.av.R;

import activity.ActivityStack;

/**
 * values() and ordinal() follow this declaration order, so reordering constants changes both.
 */
public enum RoomMenuItem {
    beauty_effect {
        @Override
        public int getDrawable() {
            // The attribute is resolved against the top activity at the moment of the call, so the
            // returned id depends on that activity's theme; the other theme-based entries work the
            // same way.
            return ContextResourceUtils.getThemeAttrId(R.attr.av_effect_config, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.video_edit_motion;
        }
    },
    beauty_filter{
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_beautify, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_preview_beauty;
        }
    },
    switch_camera{
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_camera_change_fun_more, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_switch_camera;
        }
    },
    switch_mirror{
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.selector_mirror, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_switch_mirror;
        }
    },
    mute{
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.selector_mute, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_mute;
        }
    },

    light{
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.selector_light, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_light;
        }
    },

    screenshot {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_room_more_capture, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_screen_shoot;
        }
    },
    record {
        @Override
        public int getDrawable() {
            // A fixed drawable: unlike the theme lookups, this icon ignores the current theme and
            // needs no top activity.
            return R.drawable.av_room_more_record;
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_record;
        }
    },
    manager {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_room_more_manager, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_manager;
        }
    },
    forbid_manage{
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_room_more_forbid_manage, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            // The label comes from the room-manage strings rather than the fun-more strings used
            // by the entries above.
            return R.string.av_room_manage_forbidden_manage;
        }
    },
    share {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_room_more_share, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_share;
        }
    },
    dress_up {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icons_dress_up, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.my_dress_up_title;
        }
    },
    //戳一戳
    poke {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.selector_poke, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.poke_and_poke;
        }
    },

    //我的消息
    my_message {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icon_more_fun_my_message, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.communicate_session_list;
        }
    },

    //欢迎语
    welcome_msg {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icon_more_fun_welcome_msg, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.tv_welcome_msg;
        }
    },

    report{
        @Override
        public int getDrawable() {
            // Report, block and delete use fixed drawables, like record.
            return R.drawable.av_icon_more_fun_report;
        }

        @Override
        public int getString() {
            return R.string.report;
        }
    },
    block{
        @Override
        public int getDrawable() {
            return R.drawable.av_icon_more_fun_block;
        }

        @Override
        public int getString() {
            return R.string.block;
        }
    },
    delete{
        @Override
        public int getDrawable() {
            return R.drawable.av_icon_more_fun_delete;
        }

        @Override
        public int getString() {
            return R.string.delete;
        }
    },
    share_square{
        @Override
        public int getDrawable() {
            // Shares the share entry's label but uses a fixed drawable, so the two rows carry the
            // same text while their icons can differ.
            return R.drawable.av_room_more_share;
        }

        @Override
        public int getString() {
            return R.string.av_room_fun_more_share;
        }
    },
    //对主播不可见毛收入开关
    gross_income{
        @Override
        public int getDrawable() {
            // A separate toggle from show_income below, with its own icon attribute and label.
            return ContextResourceUtils.getThemeAttrId(R.attr.selector_gross_income, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.gross_income_hidden;
        }
    },
    //切入

    approach_broadcast {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icon_more_fun_approach_broadcast, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.approach_broadcast;
        }
    },
    setting_sticker {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icon_more_fun_sticker, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.anchor_room_sticker;
        }
    },
    //受关注排序
    audience_sort {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icon_more_fun_audience_sort, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.audience_sort;
        }
    },
    //连麦
    link_mic {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_room_sytato, ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.av_room_link_mic_request_title;
        }
    },
    //底栏发弹幕开关
    send_barrage{
            @Override
            public int getDrawable() {
                return ContextResourceUtils.getThemeAttrId(R.attr.send_msg, ActivityStack.getInstance().getTopActivity());
            }

            @Override
            public int getString() {
                return R.string.bottom_optimize_send_barrage;
            }
        },
    //显示毛收益开关
    show_income {
        @Override
        public int getDrawable() {
            return ContextResourceUtils.getThemeAttrId(R.attr.av_icon_income_type,ActivityStack.getInstance().getTopActivity());
        }

        @Override
        public int getString() {
            return R.string.top_optimize_earnings_display;
        }
    },
    //自定义欢迎语
    cus_welcome {
      @Override
      public int getDrawable() {
         return ContextResourceUtils.getThemeAttrId(R.attr.av_room_more_cus_welcome, ActivityStack.getInstance().getTopActivity());
      }

      @Override
      public int getString() {
         return R.string.cus_welcome_set_message;
      }
   },
    title{
        @Override
        public int getDrawable() {
            // RoomMenuEntry's title constructor assigns this constant, so header rows have a menu
            // item whose icon and label are both 0.
            return 0;
        }

        @Override
        public int getString() {
            return 0;
        }
    };
    /**
     * Every constant must override both methods; adding a constant without them does not compile.
     */
    @DrawableRes
    public abstract int getDrawable();
    @StringRes
    public abstract int getString();

    /**
     * The badge defaults to true and selected to false.
     */
    public RoomMenuEntry createItem(boolean checked) {

        return new RoomMenuEntry(this, checked);
    }

    /**
     * Selected defaults to false.
     */
    public RoomMenuEntry createItem(boolean checked, boolean badge) {

        return new RoomMenuEntry(this, checked, badge);
    }

    public RoomMenuEntry createItem(boolean checked, boolean badge, boolean selected) {
        return new RoomMenuEntry(this, checked, badge, selected);
    }
}
