/*
 * Static helpers for the live-show screens. They route a user tap either to a live room or to the
 * person-center page, and derive sizes from the screen or from URL query keys. They also build
 * share payloads whose links carry the content id, default language and user id, map rank types
 * and follow states, and decide whether media may play or upload on mobile data.
 */
package com.sysavik.lib_showme.utils;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.NetworkUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.UrlParamUtils;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.profile.RelationType;

import router.RouterHolder;

import settings.PreferenceManager;

import activity.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class ShowmeNavUtil {

  /**
   * openLiveShow picks the live room; otherwise the person-center route opens with the user's id
   * as target_id.
   */
  public static void openUserProfile(BasicUserEntity entity, boolean openLiveShow) {
    if (openLiveShow) {
      ShowMeNavigator.getInstance().openLiveRoomForUser(entity);
    } else {
      RouterHolder.getInstance().build("/person_center/activity").withString("target_id", entity.getUserId()).navigation();
    }
  }

  /**
   * Same routing as openUserProfile, but source and sourceParamsJson are forwarded only on the
   * live-room path.
   */
  public static void openUserProfileWithSource(BasicUserEntity entity, boolean openLiveShow, String source, String sourceParamsJson) {
    if (openLiveShow) {
      ShowMeNavigator.getInstance().openLiveRoomForUserWithSource(entity, source, sourceParamsJson);
    } else {
      RouterHolder.getInstance().build("/person_center/activity").withString("target_id", entity.getUserId()).navigation();
    }
  }

  /**
   * Opens a swipeable list of everyone in datas who is on a live or party show, starting at the
   * tapped user. If the tapped user is on neither, their profile page opens instead.
   */
  public static void openLiveShowList(List<SimpleUserEntity> datas, int position, String source, String sourceParamsJson) {
    SimpleUserEntity userEntity = null;
    // An out-of-range position, or a null entry, makes the method return without navigating.
    if (position >= 0 && position < datas.size()) {
      userEntity = datas.get(position);
    }
    if (userEntity == null) {
      return;
    }
    if (!userEntity.isOnLiveShow() && !userEntity.onPartyShow) {
      RouterHolder.getInstance().build("/person_center/activity").withString("target_id", userEntity.getUserId()).navigation();
      return;
    }
    ArrayList<LiveShowEntity> liveShowUserList = new ArrayList<>();
    int startIndex = 0;
    // The loop keeps only users on a live or party show. startIndex becomes the tapped user's
    // index in this filtered list. Example: if datas holds live, offline, live(tapped), the
    // filtered list has 2 entries and startIndex is 1.
    for (int i = 0; i < datas.size(); i++) {
      SimpleUserEntity data = datas.get(i);
      if (data.isOnLiveShow() || data.onPartyShow) {
        // This compares by reference, so only the very object taken from datas[position] sets
        // startIndex.
        if (userEntity == data) {
          startIndex = liveShowUserList.size();
        }
        liveShowUserList.add(
            LiveShowEntity.createTemp(data.getUserId(), data.getAvatar())
        );
      }
    }
    if (!liveShowUserList.isEmpty()) {
      ShowMeNavigator.getInstance().openLiveRoomListWithTracking(liveShowUserList, startIndex, source, sourceParamsJson);
    }
  }


  /**
   * Scales a width of 180 against a screen height of 667, using integer division. Example: a
   * height of 1334 gives 1334*180/667 = 360.
   */
  public static int getScaledCardWidth() {
    return ScreenUtils.getScreenHeight() * 180 / 667;
  }

  /**
   * Returns {width, height} read from a query string, or {0, 0} when neither "width" nor "w" is
   * present.
   */
  public static int[] parseSizeParams(String queryPart) {
    int[] sizes = new int[2]; // width,height
    TreeMap<String, String> params = UrlParamUtils.parseParams(queryPart);
    Set<String> keySet = params.keySet();
    if (keySet.contains("width")) {
      sizes[0] = Integer.parseInt(params.get("width"));
      // If "width" is present but neither height spelling is, the height stays 0.
      if (keySet.contains("height")) {
        sizes[1] = Integer.parseInt(params.get("height"));
      } else if (keySet.contains("heigth")) {
        // 兼容拼写为 heigth 的参数
        sizes[1] = Integer.parseInt(params.get("heigth"));
      }
    } else if (keySet.contains("w")) {
      // In the short form, "h" is read without a presence check; a missing "h" makes
      // Integer.parseInt(null) throw NumberFormatException.
      sizes[0] = Integer.parseInt(params.get("w"));
      sizes[1] = Integer.parseInt(params.get("h"));
    }
    return sizes;
  }


  /**
   * The share title always uses the host's nickname. The description is the room title, or a
   * nickname-based default when the title is empty. The link is typed "LIVE" and keyed by the
   * host's user id.
   */
  public static ShareInfo createLiveShare(LiveShowEntity liveShowEntity) {
    ShareInfo info = new ShareInfo(
        ResourceUtils.getString(R.string.av_room_share_title, liveShowEntity.getUser().getNickname()),
        IdGenerator.buildShareUrl(ShowmeConstants.GameUrls.SHARE_URL, "LIVE",
            liveShowEntity.getUser().getUserId(),
            PreferenceManager.getInstance().getDefaultLang(),
            UserProfileCache.getInstance().getUserIdParam()),
        TextUtils.isEmpty(liveShowEntity.getTitle()) ? ResourceUtils
            .getString(R.string.av_room_share_info, liveShowEntity.getUser().getNickname())
            : liveShowEntity.getTitle(),
        liveShowEntity.getCover(),
        ""
    );
    return info;
  }

  /**
   * The caller supplies the text and cover directly; only the link is derived, from liveId.
   */
  public static ShareInfo createShare(String showTitle, String liveId, String title, String cover) {
    ShareInfo info = new ShareInfo(
        showTitle,
        IdGenerator.buildShareUrl(ShowmeConstants.GameUrls.SHARE_URL, "LIVE", liveId,
            PreferenceManager.getInstance().getDefaultLang(),
            UserProfileCache.getInstance().getUserIdParam()),
        title,
        cover,
        ""
    );

    return info;
  }

  /**
   * The link is typed "CLIP" and keyed by the video id. An empty video title falls back to the
   * nickname-based share content.
   */
  public static ShareInfo createVideoShare(VideoInfo videoInfo) {
    ShareInfo info = new ShareInfo(
        IdGenerator.formatString(R.string.video_share_title,
            videoInfo.user.getNickname()),
        IdGenerator.buildShareUrl(ShowmeConstants.GameUrls.SHARE_URL, "CLIP",
            videoInfo.getId(),
            PreferenceManager.getInstance().getDefaultLang(),
            UserProfileCache.getInstance().getUserIdParam()),
        TextUtils.isEmpty(videoInfo.title) ? IdGenerator.formatString(
            R.string.video_share_content,
            videoInfo.user.getNickname()) : videoInfo.title,
        videoInfo.cover,
        ""
    );

    return info;
  }

  /**
   * A null rankType throws NullPointerException in the string switch. Any unlisted type yields "".
   */
  public static String getRankLabel(String rankType) {
    switch (rankType) {
      case "LOVE":
        return ScreenUtils.getString(R.string.game_spring21_rank_group_wan);
      case "LOOK":
        return ScreenUtils.getString(R.string.game_spring21_rank_group_yan);
      case "CHARM":
        return ScreenUtils.getString(R.string.game_spring21_rank_group_mei);
    }
    return "";
  }


  public static boolean isPlaybackAllowedOnCurrentNetwork() {
    // Allowed when the 3G/4G display setting is on, the network is not mobile data, or the user
    // has already accepted the mobile-data warning (AppContext.mobileDataAccepted).
    return PreferenceManager.getInstance().is3G4GDisplayEnabled() || NetworkUtils
        .getNetworkType(AppContext.getInstance()) != NetworkUtils.TYPE_MOBILE || AppContext.mobileDataAccepted;
  }

  public static boolean isUploadAllowedOnCurrentNetwork() {
    // Same as isPlaybackAllowedOnCurrentNetwork but keyed on the upload 3G/4G setting.
    return PreferenceManager.getInstance().isUpload3G4GEnabled() || NetworkUtils
        .getNetworkType(AppContext.getInstance()) != NetworkUtils.TYPE_MOBILE || AppContext.mobileDataAccepted;
  }

  /**
   * An empty status counts as following, just like Followed and EachOther.
   */
  public static boolean isFollowingStatus(String followingStatus) {
    return IdGenerator.isEmpty(followingStatus)
        || IdGenerator
        .isEqual(followingStatus, RelationType.Followed.name())
        || IdGenerator.isEqual(followingStatus,
        RelationType.EachOther.name());
  }
}
