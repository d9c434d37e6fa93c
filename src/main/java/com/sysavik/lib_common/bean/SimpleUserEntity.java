/*
 * Extends BasicUserEntity with one user's profile data (personal details, counters, skins, club,
 * noble and region info) and with helpers that turn that data into display values. The skin, badge
 * and pendant methods filter the skins list by location and catalog strings. getShowNickname and
 * getShowUserId choose between highlight markup and plain values, and the show methods replace
 * empty text with a localized placeholder. BasicClubInfo maps a monthly rank to a pendant skin
 * that serves as the avatar fallback.
 */
package com.sysavik.lib_common.bean;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.text.BidiFormatter;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import activity.AppContext;

public class SimpleUserEntity extends BasicUserEntity {

	/**
	 * Fixes the serialization version; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 2540529413387797653L;

	public String inviteCode;
	protected String city;
	protected Achievement achievement;
	protected List<CyvaLiaMemberDetail> cms;
	protected String sex; // 性别
	protected String country; // 国家  code
	protected String constellation; // 星座
	protected String birthday;
	public long giftNum;
	public long friendNum;
	protected String career; // 职业
	protected String hometown; // 家乡
	protected long fans;
	protected long subscriptions;//关注数量
	protected String signature;
	protected Regions regions;
	protected List<SkinInfo> skins;
	private boolean onLiveShow;
	/**
	 * Public and mutable with no accessors, unlike onLiveShow, so callers read and write it
	 * directly.
	 */
	public boolean onPartyShow = false;
	private boolean contracted;
	private String officialPicUrl,specialNum;
	private int isOfficialChannel;
	private boolean friendStatus;//是否是好友,用于查看好友列表

	private String relationType;//关注关系，用于关注、粉丝关系列表

	private BasicClubInfo clubBasicInfo;

	private String highlightNickname; //高亮昵称
	private String highlightUserId; //高亮id

	private NobleBean noble;

	public Achievement getAchievement() {
		return achievement;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCareer() {
		return career;
	}

	public String getCity() {
		return city;
	}

	public BasicClubInfo getClubBasicInfo() {
		// Never returns null. When the field is null, it builds a new placeholder named with an
		// empty string on every call and does not store it, so changes to that placeholder are
		// lost. The placeholder has monthRank 0, so its getMonthSkin() returns null.
		return clubBasicInfo==null? new BasicClubInfo(""):clubBasicInfo;
	}

	public List<CyvaLiaMemberDetail> getCms() {
		return cms;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getCountry() {
		return country;
	}

	public long getFans() {
		return fans;
	}

	public String getHighlightNickname() {
		return highlightNickname;
	}

	public String getHighlightUserId() {
		return highlightUserId;
	}

	public String getHometown() {
		return hometown;
	}

	/**
	 * Collects skins in list order: those at Authentication, CommentSuffix, or Medal with
	 * isComment() true, plus Profile-catalog skins at Bubble or ColourName that have a non-empty
	 * image. The location tests exclude each other, so a skin is added at most once. The Profile
	 * checks call equals on getCatalog() and then getLocation(), so they expect non-null values
	 * there. Returns an empty list when skins is null.
	 */
	public List<SkinInfo> getIMBadgeAndSuffix(String catalog) {
		List<SkinInfo> skinInfoList = new ArrayList<>();
		if(skins!=null){
			for (SkinInfo skin : skins) {
				if (TextUtils.equals(skin.getLocation(),"Authentication") || (TextUtils.equals(skin.getLocation(),"Medal") && skin.isComment()) || (TextUtils.equals(skin.getLocation(),"CommentSuffix"))) {
					skinInfoList.add(skin);
				}

				if(skin.getCatalog().equals("Profile") && skin.getLocation().equals("Bubble") && !TextUtils.isEmpty(skin.getImage())){
					skinInfoList.add(skin);
				}

				if(skin.getCatalog().equals("Profile") && skin.getLocation().equals("ColourName") && !TextUtils.isEmpty(skin.getImage())){
					skinInfoList.add(skin);
				}
			}
		}

		return skinInfoList;
	}

	public int getIsOfficialChannel() {
		return isOfficialChannel;
	}

	public NobleBean getNoble() {
		return noble;
	}

	public String getOfficialPicUrl() {
		return officialPicUrl;
	}

	@Override
	public String getRawNickname() {
		// Returns the inherited nickname field directly, without going through getNickname().
		return nickname;
	}

	public Regions getRegions() {
		return regions;
	}

	public String getRelationType() {
		return relationType;
	}

	public String getSex() {
		return sex;
	}

	/**
	 * A non-empty highlightNickname is first passed through IdGenerator.format, then wrapped by
	 * BidiFormatter to isolate its text direction, then parsed as HTML so its markup becomes
	 * spans. Otherwise getNickname() is wrapped in a SpannableString with no markup parsing. Null
	 * and empty highlight values both take the plain path.
	 */
	public Spanned getShowNickname() {
		if(!TextUtils.isEmpty(highlightNickname)){
			return Html.fromHtml(BidiFormatter.getInstance().unicodeWrap(IdGenerator.format(highlightNickname)));
		}else {
			SpannableString nick = new SpannableString(getNickname());
			return nick;
		}
	}

	/**
	 * Picks in priority order: highlightUserId parsed as HTML when non-empty, then specialNum as
	 * is when isSpecialNum() is true, else the user id formatted by IdGenerator.format. Only the
	 * last branch goes through IdGenerator.format.
	 */
	public Spanned getShowUserId() {
		if(!TextUtils.isEmpty(highlightUserId)){
			return Html.fromHtml(highlightUserId);
		}else if(isSpecialNum()){
			SpannableString id = new SpannableString(getSpecialNum());
			return id;
		}else {
			SpannableString id = new SpannableString(IdGenerator.format(getUserId()));
			return id;
		}
	}

	public String getSignature() {
		return signature;
	}

	public List<SkinInfo> getSkins() {
		return skins;
	}

	public String getSpecialNum() {
		return specialNum;
	}

	public long getSubscriptions(){
		return subscriptions;
	}

	/**
	 * Returns the first skin at location Avatar. If there is none, it falls back to the club's
	 * month skin, which is null for ranks outside 1 to 30. It reads the clubBasicInfo field rather
	 * than getClubBasicInfo(), so with no club it returns null.
	 */
	public SkinInfo getUserAvatarPendant(){
		if(skins!=null){
			for(SkinInfo skinInfo : skins){
				if(TextUtils.equals(skinInfo.getLocation(),"Avatar")){
					return skinInfo;
				}
			}
		}

		if(clubBasicInfo!=null){
			return clubBasicInfo.getMonthSkin();
		}

		return null;
	}



	/**
	 * Returns the first skin at location NameCard, or null when skins is null or holds none.
	 */
	public SkinInfo getUserCardSkin(){

		if(skins!=null){
			for(SkinInfo skinInfo : skins){
				if(TextUtils.equals(skinInfo.getLocation(),"NameCard")){
					return skinInfo;
				}
			}
		}
		return null;
	}

	/**
	 * Returns every Medal skin with isNormal() true, in list order, and an empty list rather than
	 * null when none match.
	 */
	public List<SkinInfo> getUserNormalBadge() {
		List<SkinInfo> skinInfoList = new ArrayList<>();

		if(skins!=null){
			for(SkinInfo skinInfo : skins){
				if(TextUtils.equals(skinInfo.getLocation(),"Medal") && skinInfo.isNormal()){
					skinInfoList.add(skinInfo);
				}
			}
		}


		return skinInfoList;
	}

	public boolean isContracted() {
		return contracted;
	}

	public boolean isFriendStatus() {
		return friendStatus;
	}

	public boolean isOnLiveShow() {
		return onLiveShow;
	}

	/**
	 * True only when specialNum is neither null nor empty; this decides whether getShowUserId
	 * shows it.
	 */
	public boolean isSpecialNum() {
		return TextUtils.isEmpty(specialNum) ? false : true;
	}

	public void setAchievement(Achievement achievement) {
		this.achievement = achievement;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCareer(String career) {
		this.career = career;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClubBasicInfo(BasicClubInfo clubBasicInfo) {
		this.clubBasicInfo = clubBasicInfo;
	}

	public void setCms(List<CyvaLiaMemberDetail> cms) {
		this.cms = cms;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public void setContracted(boolean contracted) {
		this.contracted = contracted;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setFans(long fans) {
		this.fans = fans;
	}

	public void setFriendStatus(boolean friendStatus) {
		this.friendStatus = friendStatus;
	}

	public void setHighlightNickname(String highlightNickname) {
		this.highlightNickname = highlightNickname;
	}

	public void setHighlightUserId(String highlightUserId) {
		this.highlightUserId = highlightUserId;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public void setIsOfficialChannel(int isOfficialChannel) {
		this.isOfficialChannel = isOfficialChannel;
	}

	public void setNoble(NobleBean noble) {
		this.noble = noble;
	}

	public void setOfficialPicUrl(String officialPicUrl) {
		this.officialPicUrl = officialPicUrl;
	}

	public void setOnLiveShow(boolean onLiveShow) {
		this.onLiveShow = onLiveShow;
	}

	public void setRegions(Regions regions) {
		this.regions = regions;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSkins(List<SkinInfo> skins) {
		this.skins = skins;
	}

	public void setSpecialNum(String specialNum) {
		this.specialNum = specialNum;
	}

	public void setSubscriptions(long subscriptions) {
		this.subscriptions = subscriptions;
	}

	/**
	 * Falls back to the R.string.un_input text when career is null or empty. showConstellation and
	 * showHometown follow the same pattern, and all of them need AppContext.get() to return a
	 * context.
	 */
	public String showCareer() {
		if (TextUtils.isEmpty(career)) {
			return AppContext.get().getResources().getString(R.string.un_input);
		} else {
			return career;
		}
	}

	public String showConstellation() {
		if (TextUtils.isEmpty(constellation)) {
			return AppContext.get().getResources().getString(R.string.un_input);
		} else {
			return constellation;
		}
	}

	public String showHometown() {
		if (TextUtils.isEmpty(hometown)) {
			return AppContext.get().getResources().getString(R.string.un_input);
		} else {
			return hometown;
		}
	}

	/**
	 * Uses a different placeholder, R.string.tips_no_motto, when the signature is null or empty.
	 */
	public String showSignature() {
		if (TextUtils.isEmpty(signature)) {
			return AppContext.get().getResources().getString(R.string.tips_no_motto);
		} else {
			return signature;
		}
	}


	/**
	 * Uses boxed Long and Integer, so expireTime and level can be null, and unboxing them then
	 * throws NullPointerException. The constructor leaves icon null.
	 */
	public static class NobleBean implements Serializable{
		private static final long serialVersionUID = 2588048683250352191L;

		/* 过期时间 */
		private Long expireTime;
		private String icon;
		private Integer level;
		private String nobleType;

		public NobleBean(String nobleType, Integer level, Long expireTime) {
			this.nobleType = nobleType;
			this.level = level;
			this.expireTime = expireTime;
		}

		public Long getExpireTime() {
			return expireTime;
		}

		public String getIcon() {
			return icon;
		}

		public Integer getLevel() {
			return level;
		}

		public String getNobleType() {
			return nobleType;
		}

		public void setExpireTime(Long expireTime) {
			this.expireTime = expireTime;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setLevel(Integer level) {
			this.level = level;
		}

		public void setNobleType(String nobleType) {
			this.nobleType = nobleType;
		}

	}


	public static class BasicClubInfo implements Serializable{
		private static final long serialVersionUID = 123456789L;
		private String clubId;
		private String name;
		private int size;
		private int monthRank;
		private String monthTitle; //站位名称
		private double totalExp;

		private CyvaLiaMemberDetail.SkinImage skinImage;

		/**
		 * Sets only name. clubId and monthTitle stay null, and size, monthRank and totalExp stay
		 * zero.
		 */
		public BasicClubInfo(String name) {
			this.name = name;
		}

		public String getClubId() {
			return clubId;
		}

		public int getMonthRank() {
			return monthRank;
		}

		/**
		 * Ranks 1, 2 and 3 each get their own SVGA asset path. Ranks 4 to 10, 11 to 20 and 21 to
		 * 30 each get a drawable looked up by name in the app package. Any other rank, including 0
		 * and negatives, gives null. Example: rank 15 gets the drawable named charm_pendant_11_20.
		 * getIdentifier returns 0 when no drawable has that name, and that 0 is passed to
		 * setDrawableRes.
		 */
		public SkinInfo getMonthSkin(){

			int rank = getMonthRank();
			SkinInfo skinInfo = new SkinInfo();
			if(rank ==1){
				skinInfo.setSvgaAsset("svga/charm/charm_first.svga");
			}else if(rank ==2){
				skinInfo.setSvgaAsset("svga/charm/charm_second.svga");
			}else if(rank ==3){
				skinInfo.setSvgaAsset("svga/charm/charm_third.svga");
			}else if(rank >=4 && rank<=10){
				skinInfo.setDrawableRes(AppContext.get().getResources().getIdentifier("charm_pendant_4_10","drawable",AppContext.get().getPackageName()));
			}else if(rank >=11 && rank<=20){
				skinInfo.setDrawableRes(AppContext.get().getResources().getIdentifier("charm_pendant_11_20","drawable",AppContext.get().getPackageName()));
			}else if(rank >=21 && rank<=30){
				skinInfo.setDrawableRes(AppContext.get().getResources().getIdentifier("charm_pendant_21_30","drawable",AppContext.get().getPackageName()));
			}else {
				skinInfo = null;
			}

			return skinInfo;
		}

		public String getMonthTitle() {
			return monthTitle;
		}

		public String getName() {
			return name;
		}

		public int getSize() {
			return size;
		}

		public CyvaLiaMemberDetail.SkinImage getSkinImage() {
			return skinImage;
		}

		/**
		 * Swaps the exact name FANS for the localized fans_group string. Any other name, including
		 * null, is returned unchanged.
		 */
		public String getTopInfoName() {

			if(TextUtils.equals(name,"FANS")){
				return ResourceUtils.getString(R.string.fans_group);
			}
			else {
				return name;
			}
		}

		public double getTotalExp() {
			return totalExp;
		}

		public void setClubId(String clubId) {
			this.clubId = clubId;
		}

		public void setMonthRank(int monthRank) {
			this.monthRank = monthRank;
		}

		public void setMonthTitle(String monthTitle) {
			this.monthTitle = monthTitle;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public void setSkinImage(CyvaLiaMemberDetail.SkinImage skinImage) {
			this.skinImage = skinImage;
		}

		public void setTotalExp(double totalExp) {
			this.totalExp = totalExp;
		}
	}

	/** 区域 */
	public static class Regions implements Serializable {

		private static final long serialVersionUID = 847479674166149616L;
		/**
		 * The fields are capitalized while the setter parameters are lowercase, so the setters
		 * assign without needing this.
		 */
		private String Anchor;
		private String Normal;

		public String getAnchor() {
			return Anchor;
		}

		public String getNormal() {
			return Normal;
		}

		public void setAnchor(String anchor) {
			Anchor = anchor;
		}

		public void setNormal(String normal) {
			Normal = normal;
		}
	}
}
