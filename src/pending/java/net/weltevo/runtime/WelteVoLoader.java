/*
 * Registers the app's URI entries by constructing each entry class directly and passing the
 * instance to EntryRegistry.registerEntry inside the static init method. Nothing is discovered at
 * run time: a route reaches EntryRegistry through this class only if a line here constructs its
 * entry. Entries are grouped by the package that defines them, ending with the three account SDK
 * entries, whose dispatch methods forward to AccountRouteHandler.
 */
package net.weltevo.runtime;

import androidx.annotation.Keep;

import net.zalvevia.combine.account.core.route.SdkExistEntry;
import net.zalvevia.combine.account.core.route.SdkInitEntry;
import net.zalvevia.combine.account.core.route.SdkLoginEntry;
import net.weltevo.runtime.entry.EntryRegistry;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * init method.
 */
@Keep
public class WelteVoLoader {

    /**
     * Registration runs in source order, and a constructor that throws ends init, leaving every
     * entry after it unregistered. Each call builds new instances, so calling init twice hands
     * EntryRegistry a second instance of every entry class; how duplicates are treated is up to
     * EntryRegistry. To add a route, add one registerEntry line for the new class, which needs a
     * no-argument constructor that this package can reach.
     */
    public static final void init() {
        // Six entries from the dh package are registered first.
        EntryRegistry.registerEntry(new dh.DhRouteEntry01());
        EntryRegistry.registerEntry(new dh.DhRouteEntry02());
        EntryRegistry.registerEntry(new dh.DhRouteEntry03());
        EntryRegistry.registerEntry(new dh.DhRouteEntry04());
        EntryRegistry.registerEntry(new dh.DhRouteEntry05());
        EntryRegistry.registerEntry(new dh.DhRouteEntry06());

        // Seven entries from com.sysavik.communicate.weltevo, named in full because that package
        // is not imported.
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.ChatUiEntry());
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.ChatSessionListDialogEntry());
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.MessageCommentListEntry());
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.MessageFollowListEntry());
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.MessageLikeListEntry());
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.MessageSystemListEntry());
        EntryRegistry.registerEntry(new com.sysavik.communicate.weltevo.AddFriendRequestDialogEntry());

        // The com.sysavik.module_av.weltevo entries run through this group and the next three; the
        // blank lines between them are only for reading and change neither order nor effect.
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.SquareTopicTagEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.SquareCreateTopicEntry());

        // Twenty-four module_av entries, the largest single group in init.
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveEnterBroadcastEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.GetRoomIdEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.InvitePkEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorAdministratorsEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorBanEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorBeautyEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorGiftEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorLinkEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorMoreEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorPkEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorRankEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAudienceBackpackEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAudienceGiftEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAudienceMoreEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveCommentEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveContributionRankEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveDressShopEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveElecoinBagEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveCyvaLiaEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveGiftBoxEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveShareEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveStatusEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveTaskCenterEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveEntry());

        // Five more module_av entries, registered in the same way as the group above.
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveMagicDivinationEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveWebEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LotteryToolPopupEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.PostDetailPageEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.OpenTestRoomActionGuideEntry());

        // The last nine module_av entries, which end that package's share of the registrations.
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAnchorWishGiftPanelEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.RankLiveAnchorEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.ReportSelectPicEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAudienceViewerNobilityEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveGameCityEntranceEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveGameRuleCenterEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveNobilitySeatEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.SquareMediaPreviewEntry());
        EntryRegistry.registerEntry(new com.sysavik.module_av.weltevo.LiveAudienceLinkEntry());


        // Eighteen entries from com.sysavik.user.weltevo, each built with a no-argument
        // constructor like every other entry here.
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.DonatePackAmountTipsEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.DonatePackErrorActionEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.DonatePackErrorTipsEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.DonatePackErrorSuccessEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.SyviNexConfigEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.SyviNexExpiredEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.SyviNexIntroEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.ElebeanHomeEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.ElebeanRechargeEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.ElecoinRechargeEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.LoginOutEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.LoginEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.GuildDetailEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.TaskCenterActivityEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.UserAccountManageEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.UserRankContributionEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.UserRankFansEntry());
        EntryRegistry.registerEntry(new com.sysavik.user.weltevo.WalletEntry());




        // The app.route entries run from here through the WebEntry line, twenty-six in all, again
        // split into groups only by blank lines.
        EntryRegistry.registerEntry(new app.route.AboutUsEntry());
        EntryRegistry.registerEntry(new app.route.ContactUsEntry());
        EntryRegistry.registerEntry(new app.route.FansBadgeEntry());
        EntryRegistry.registerEntry(new app.route.FooEntry());
        EntryRegistry.registerEntry(new app.route.GuildManageEntry());
        EntryRegistry.registerEntry(new app.route.HelpEntry());
        EntryRegistry.registerEntry(new app.route.MinigameEntry());
        EntryRegistry.registerEntry(new app.route.HourRankingEntry());
        EntryRegistry.registerEntry(new app.route.LiveManageEntry());

        // Two app.route entries set apart by blank lines, with no other difference in how they are
        // registered.
        EntryRegistry.registerEntry(new app.route.LoginCheckEntry());
        EntryRegistry.registerEntry(new app.route.MyLevelEntry());

        // Six further app.route entries, registered in source order like the rest.
        EntryRegistry.registerEntry(new app.route.SettingLanguageEntry());
        EntryRegistry.registerEntry(new app.route.SettingMessageEntry());
        EntryRegistry.registerEntry(new app.route.SettingRegionEntry());
        EntryRegistry.registerEntry(new app.route.SettingEntry());
        EntryRegistry.registerEntry(new app.route.UpdateMineProfileEntry());
        EntryRegistry.registerEntry(new app.route.UpgradeAppImEntry());

        // Eight more app.route entries, followed by WebEntry on its own.
        EntryRegistry.registerEntry(new app.route.UserAchievementBadgeEntry());
        EntryRegistry.registerEntry(new app.route.UserAuthenticationEntry());
        EntryRegistry.registerEntry(new app.route.UserBlackManageEntry());
        EntryRegistry.registerEntry(new app.route.UserCenterInfoEditEntry());
        EntryRegistry.registerEntry(new app.route.UserCenterEntry());
        EntryRegistry.registerEntry(new app.route.UserDetailsEntry());
        EntryRegistry.registerEntry(new app.route.UserListFansEntry());
        EntryRegistry.registerEntry(new app.route.UserListFollowEntry());

        // The final app.route entry, registered before the account entries.
        EntryRegistry.registerEntry(new app.route.WebEntry());

        EntryRegistry.registerEntry(new SdkExistEntry());
        EntryRegistry.registerEntry(new SdkInitEntry());
        EntryRegistry.registerEntry(new SdkLoginEntry());

    }
}
