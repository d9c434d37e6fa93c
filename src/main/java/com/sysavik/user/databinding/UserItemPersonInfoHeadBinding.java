/*
 * Binds the views of the user_item_person_info_head layout to typed final fields so callers reach
 * them without repeated lookups. Callers get an instance either from inflate, which inflates the
 * layout and passes the root to bind, or from bind directly on a root inflated elsewhere. bind
 * finds each required child by resource id in a fixed order. Only when every lookup succeeds does
 * it call the private constructor, which stores each reference. The root must be a LinearLayout,
 * and it is exposed both through getRoot and through the clContainer field.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.lib_showme.svga.EleSVGAImageView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;
import com.sysavik.user.person.view.SyviNexWallCardView;
import com.sysavik.user.person.view.GiftWallCardView;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from. Inflating again produces a new instance rather than updating this
 * one.
 */
public final class UserItemPersonInfoHeadBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this reference to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its type with syvinexWallCard, and the two are told apart only by their ids,
   * achievement_card and syvinex_wall_card. Swapping those ids in the layout would still compile
   * and bind without error.
   */
  @NonNull
  public final SyviNexWallCardView achievementCard;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView avRoomPersonTag;

  @NonNull
  public final HorizontalScrollView avRoomPersonTagContainer;

  @NonNull
  public final UserPendantAvatar awlAvatar;

  /**
   * Not a child lookup: bind assigns the root itself here, so clContainer and getRoot() return the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final View contributeAreaBk;

  /**
   * The three contributeHead fields come from separate ids, contribute_head1 through
   * contribute_head3. Each one must be present in the layout or bind throws.
   */
  @NonNull
  public final CircleImageView contributeHead1;

  @NonNull
  public final CircleImageView contributeHead2;

  @NonNull
  public final CircleImageView contributeHead3;

  @NonNull
  public final View contributeIcon;

  @NonNull
  public final View contributeMore;

  @NonNull
  public final TextView contributeTitle;

  @NonNull
  public final SyviNexWallCardView syvinexWallCard;

  @NonNull
  public final TextView eleId;

  @NonNull
  public final LinearLayout eleidBar;

  @NonNull
  public final View fancloseAreaBk;

  @NonNull
  public final View fancloseIcon;

  @NonNull
  public final View fancloseMore;

  @NonNull
  public final TextView fancloseNum;

  @NonNull
  public final TextView fancloseTitle;

  @NonNull
  public final ImageView fancyIcon;

  @NonNull
  public final LinearLayout fans;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView fansTitle;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final ConstraintLayout followFanGiftCard;

  @NonNull
  public final View followFanGiftCardIconMore;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final LinearLayout friendFollowFansGiftBar;

  @NonNull
  public final LinearLayout friends;

  @NonNull
  public final TextView friendsNum;

  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final GiftWallCardView giftWallCard;

  @NonNull
  public final LinearLayout gifts;

  @NonNull
  public final TextView giftsNum;

  @NonNull
  public final TextView giftsTitle;

  @NonNull
  public final ConstraintLayout headCard;

  @NonNull
  public final ImageView headCardBk;

  @NonNull
  public final EleSVGAImageView livingStatus;

  @NonNull
  public final ImageView nameCardSkin;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView officalFans;

  @NonNull
  public final ConstraintLayout rankCard;

  @NonNull
  public final TextView signature;

  @NonNull
  public final ConstraintLayout signatureCard;

  /**
   * Private, so instances come only from bind, which calls this only after checking every lookup
   * for null. Many neighbouring parameters share a type, such as runs of TextView or View. A
   * change to the order here or at the call in bind would still compile but store views in the
   * wrong fields.
   */
  private UserItemPersonInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull SyviNexWallCardView achievementCard, @NonNull TextView addr,
      @NonNull TextView avRoomPersonTag, @NonNull HorizontalScrollView avRoomPersonTagContainer,
      @NonNull UserPendantAvatar awlAvatar, @NonNull LinearLayout clContainer,
      @NonNull View contributeAreaBk, @NonNull CircleImageView contributeHead1,
      @NonNull CircleImageView contributeHead2, @NonNull CircleImageView contributeHead3,
      @NonNull View contributeIcon, @NonNull View contributeMore, @NonNull TextView contributeTitle,
      @NonNull SyviNexWallCardView syvinexWallCard, @NonNull TextView eleId,
      @NonNull LinearLayout eleidBar, @NonNull View fancloseAreaBk, @NonNull View fancloseIcon,
      @NonNull View fancloseMore, @NonNull TextView fancloseNum, @NonNull TextView fancloseTitle,
      @NonNull ImageView fancyIcon, @NonNull LinearLayout fans, @NonNull TextView fansNum,
      @NonNull TextView fansTitle, @NonNull LinearLayout follow,
      @NonNull ConstraintLayout followFanGiftCard, @NonNull View followFanGiftCardIconMore,
      @NonNull TextView followNum, @NonNull TextView followTitle,
      @NonNull LinearLayout friendFollowFansGiftBar, @NonNull LinearLayout friends,
      @NonNull TextView friendsNum, @NonNull TextView friendsTitle,
      @NonNull GiftWallCardView giftWallCard, @NonNull LinearLayout gifts,
      @NonNull TextView giftsNum, @NonNull TextView giftsTitle,
      @NonNull ConstraintLayout headCard, @NonNull ImageView headCardBk,
      @NonNull EleSVGAImageView livingStatus, @NonNull ImageView nameCardSkin,
      @NonNull TextView nickName, @NonNull TextView officalFans,
      @NonNull ConstraintLayout rankCard, @NonNull TextView signature,
      @NonNull ConstraintLayout signatureCard) {
    // Plain assignments with no checks; the @NonNull guarantee rests on bind having rejected every
    // null lookup before this call.
    this.rootView = rootView;
    this.achievementCard = achievementCard;
    this.addr = addr;
    this.avRoomPersonTag = avRoomPersonTag;
    this.avRoomPersonTagContainer = avRoomPersonTagContainer;
    this.awlAvatar = awlAvatar;
    this.clContainer = clContainer;
    this.contributeAreaBk = contributeAreaBk;
    this.contributeHead1 = contributeHead1;
    this.contributeHead2 = contributeHead2;
    this.contributeHead3 = contributeHead3;
    this.contributeIcon = contributeIcon;
    this.contributeMore = contributeMore;
    this.contributeTitle = contributeTitle;
    this.syvinexWallCard = syvinexWallCard;
    this.eleId = eleId;
    this.eleidBar = eleidBar;
    this.fancloseAreaBk = fancloseAreaBk;
    this.fancloseIcon = fancloseIcon;
    this.fancloseMore = fancloseMore;
    this.fancloseNum = fancloseNum;
    this.fancloseTitle = fancloseTitle;
    this.fancyIcon = fancyIcon;
    this.fans = fans;
    this.fansNum = fansNum;
    this.fansTitle = fansTitle;
    this.follow = follow;
    this.followFanGiftCard = followFanGiftCard;
    this.followFanGiftCardIconMore = followFanGiftCardIconMore;
    this.followNum = followNum;
    this.followTitle = followTitle;
    this.friendFollowFansGiftBar = friendFollowFansGiftBar;
    this.friends = friends;
    this.friendsNum = friendsNum;
    this.friendsTitle = friendsTitle;
    this.giftWallCard = giftWallCard;
    this.gifts = gifts;
    this.giftsNum = giftsNum;
    this.giftsTitle = giftsTitle;
    this.headCard = headCard;
    this.headCardBk = headCardBk;
    this.livingStatus = livingStatus;
    this.nameCardSkin = nameCardSkin;
    this.nickName = nickName;
    this.officalFans = officalFans;
    this.rankCard = rankCard;
    this.signature = signature;
    this.signatureCard = signatureCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes get no parent to produce
   * LayoutParams from, and the caller must attach the root itself.
   */
  @NonNull
  public static UserItemPersonInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater even when not attaching, so the root's layout
   * attributes become LayoutParams suited to that parent. Attaching is done separately below.
   */
  @NonNull
  public static UserItemPersonInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.user_item_person_info_head, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws only after inflation. When attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a LinearLayout with every id below
   * somewhere among its descendants.
   */
  @NonNull
  public static UserItemPersonInfoHeadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null lookup breaks straight to the error path below, and the return inside the block is
    // reached only when all lookups succeed. Lookups run in this fixed order and stop at the first
    // failure, so only one id is reported. For example, if both addr and signature were absent,
    // the message names only addr.
    missingId: {
      // Setting id before each lookup keeps the error message accurate. A lookup added without
      // this assignment would report the previous id if it failed.
      id = R.id.achievement_card;
      // The result type is inferred from the assignment target. A view that has this id but a
      // different class therefore fails with ClassCastException here, not with the missing-view
      // exception.
      SyviNexWallCardView achievementCard = ViewBindings.findChildViewById(rootView, id);
      if (achievementCard == null) {
        break missingId;
      }

      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.av_room_person_tag;
      TextView avRoomPersonTag = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonTag == null) {
        break missingId;
      }

      id = R.id.av_room_person_tag_container;
      HorizontalScrollView avRoomPersonTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPersonTagContainer == null) {
        break missingId;
      }

      id = R.id.awl_avatar;
      UserPendantAvatar awlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (awlAvatar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast runs only after the five earlier lookups
      // succeed, so a root that is not a LinearLayout gives ClassCastException here unless one of
      // those lookups has already broken out.
      LinearLayout clContainer = (LinearLayout) rootView;

      id = R.id.contribute_area_bk;
      View contributeAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (contributeAreaBk == null) {
        break missingId;
      }

      id = R.id.contribute_head1;
      CircleImageView contributeHead1 = ViewBindings.findChildViewById(rootView, id);
      if (contributeHead1 == null) {
        break missingId;
      }

      id = R.id.contribute_head2;
      CircleImageView contributeHead2 = ViewBindings.findChildViewById(rootView, id);
      if (contributeHead2 == null) {
        break missingId;
      }

      id = R.id.contribute_head3;
      CircleImageView contributeHead3 = ViewBindings.findChildViewById(rootView, id);
      if (contributeHead3 == null) {
        break missingId;
      }

      id = R.id.contribute_icon;
      View contributeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contributeIcon == null) {
        break missingId;
      }

      id = R.id.contribute_more;
      View contributeMore = ViewBindings.findChildViewById(rootView, id);
      if (contributeMore == null) {
        break missingId;
      }

      id = R.id.contribute_title;
      TextView contributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contributeTitle == null) {
        break missingId;
      }

      // Second SyviNexWallCardView; as with achievementCard, only the id separates the two.
      id = R.id.syvinex_wall_card;
      SyviNexWallCardView syvinexWallCard = ViewBindings.findChildViewById(rootView, id);
      if (syvinexWallCard == null) {
        break missingId;
      }

      id = R.id.ele_id;
      TextView eleId = ViewBindings.findChildViewById(rootView, id);
      if (eleId == null) {
        break missingId;
      }

      id = R.id.eleid_bar;
      LinearLayout eleidBar = ViewBindings.findChildViewById(rootView, id);
      if (eleidBar == null) {
        break missingId;
      }

      id = R.id.fanclose_area_bk;
      View fancloseAreaBk = ViewBindings.findChildViewById(rootView, id);
      if (fancloseAreaBk == null) {
        break missingId;
      }

      id = R.id.fanclose_icon;
      View fancloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (fancloseIcon == null) {
        break missingId;
      }

      id = R.id.fanclose_more;
      View fancloseMore = ViewBindings.findChildViewById(rootView, id);
      if (fancloseMore == null) {
        break missingId;
      }

      id = R.id.fanclose_num;
      TextView fancloseNum = ViewBindings.findChildViewById(rootView, id);
      if (fancloseNum == null) {
        break missingId;
      }

      id = R.id.fanclose_title;
      TextView fancloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (fancloseTitle == null) {
        break missingId;
      }

      id = R.id.fancy_icon;
      ImageView fancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (fancyIcon == null) {
        break missingId;
      }

      // Every lookup searches from rootView, never from a container found earlier, so each id only
      // has to exist somewhere under the root. Moving a view between containers in the layout
      // needs no change here.
      id = R.id.fans;
      LinearLayout fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fans_title;
      TextView fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = R.id.follow;
      LinearLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_fan_gift_card;
      ConstraintLayout followFanGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (followFanGiftCard == null) {
        break missingId;
      }

      id = R.id.follow_fan_gift_card_icon_more;
      View followFanGiftCardIconMore = ViewBindings.findChildViewById(rootView, id);
      if (followFanGiftCardIconMore == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.follow_title;
      TextView followTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.friend_follow_fans_gift_bar;
      LinearLayout friendFollowFansGiftBar = ViewBindings.findChildViewById(rootView, id);
      if (friendFollowFansGiftBar == null) {
        break missingId;
      }

      id = R.id.friends;
      LinearLayout friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.friends_num;
      TextView friendsNum = ViewBindings.findChildViewById(rootView, id);
      if (friendsNum == null) {
        break missingId;
      }

      id = R.id.friends_title;
      TextView friendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendsTitle == null) {
        break missingId;
      }

      id = R.id.gift_wall_card;
      GiftWallCardView giftWallCard = ViewBindings.findChildViewById(rootView, id);
      if (giftWallCard == null) {
        break missingId;
      }

      id = R.id.gifts;
      LinearLayout gifts = ViewBindings.findChildViewById(rootView, id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.gifts_num;
      TextView giftsNum = ViewBindings.findChildViewById(rootView, id);
      if (giftsNum == null) {
        break missingId;
      }

      id = R.id.gifts_title;
      TextView giftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftsTitle == null) {
        break missingId;
      }

      id = R.id.head_card;
      ConstraintLayout headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.head_card_bk;
      ImageView headCardBk = ViewBindings.findChildViewById(rootView, id);
      if (headCardBk == null) {
        break missingId;
      }

      id = R.id.living_status;
      EleSVGAImageView livingStatus = ViewBindings.findChildViewById(rootView, id);
      if (livingStatus == null) {
        break missingId;
      }

      id = R.id.name_card_skin;
      ImageView nameCardSkin = ViewBindings.findChildViewById(rootView, id);
      if (nameCardSkin == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.offical_fans;
      TextView officalFans = ViewBindings.findChildViewById(rootView, id);
      if (officalFans == null) {
        break missingId;
      }

      id = R.id.rank_card;
      ConstraintLayout rankCard = ViewBindings.findChildViewById(rootView, id);
      if (rankCard == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.signature_card;
      ConstraintLayout signatureCard = ViewBindings.findChildViewById(rootView, id);
      if (signatureCard == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so rootView and clContainer end up as the same object. The arguments
      // must follow the constructor's parameter order exactly.
      return new UserItemPersonInfoHeadBinding((LinearLayout) rootView, achievementCard, addr,
          avRoomPersonTag, avRoomPersonTagContainer, awlAvatar, clContainer, contributeAreaBk,
          contributeHead1, contributeHead2, contributeHead3, contributeIcon, contributeMore,
          contributeTitle, syvinexWallCard, eleId, eleidBar, fancloseAreaBk, fancloseIcon,
          fancloseMore, fancloseNum, fancloseTitle, fancyIcon, fans, fansNum, fansTitle, follow,
          followFanGiftCard, followFanGiftCardIconMore, followNum, followTitle,
          friendFollowFansGiftBar, friends, friendsNum, friendsTitle, giftWallCard, gifts, giftsNum,
          giftsTitle, headCard, headCardBk, livingStatus, nameCardSkin, nickName, officalFans,
          rankCard, signature, signatureCard);
    }
    // Reachable only through a break, with id holding the failed lookup's id. getResourceName
    // turns the number into a readable resource name, such as one ending in id/addr when addr was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. A layout that lacks any
    // required id fails here on every bind, after inflation has already happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
