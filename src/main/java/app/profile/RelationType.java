package app.profile;

import android.text.TextUtils;

import com.sysavik.lib_showme.R;

/**
 * Follow relationship states. Each state carries a description string and two drawable IDs, one
 * for the live-room card and one for the user list. getInstance accepts either the description or
 * the constant name.
 */
public enum RelationType {

  NotYet("未关注",
      R.drawable.av_relation_follow,
      com.sysavik.lib_showme.R.drawable.v3icons_user_list_follow),
  Followed("已关注",
      R.drawable.av_relation_followed,
      com.sysavik.lib_showme.R.drawable.v3icons_user_list_followed),
  EachOther("相互关注",
      R.drawable.av_relation_both,
      com.sysavik.lib_showme.R.drawable.v3icons_user_list_mutual);

  private String description;
  private int mLiveRoomCardRes;
  private int mUserListRes;

  RelationType(String description, int mLiveRoomCardRes, int mUserListRes) {
    this.description = description;
    this.mLiveRoomCardRes = mLiveRoomCardRes;
    this.mUserListRes = mUserListRes;
  }

  /**
   * For each constant, it checks the description first and then the name. A null key or a key that
   * matches nothing returns null.
   */
  public static RelationType getInstance(String key) {
    RelationType target = null;

    for (RelationType v : RelationType.values()) {
      if (TextUtils.equals(key, v.getDescription())) {
        target = v;
        break;
      } else if (TextUtils.equals(key, v.name())) {
        target = v;
        break;
      }
    }
    return target;
  }

  /**
   * Returns true for any key that does not resolve to NotYet. This includes Followed and
   * EachOther, and also any unmatched key, because the lookup returns null and null != NotYet.
   */
  public static boolean hasSubscript(String key) {
    return NotYet != RelationType.getInstance(key);
  }

  public String getDescription() {
    return description;
  }

  public int getLiveRoomCardRes() {
    return mLiveRoomCardRes;
  }

  public int getUserListRes() {
    return mUserListRes;
  }
}
