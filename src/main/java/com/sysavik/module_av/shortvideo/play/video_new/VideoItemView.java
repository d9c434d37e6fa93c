/*
 * Shows one item of a short-video feed: a cover image, an embedded VOD player, author and title,
 * and like, comment and share buttons, all driven by the VideoInfo given to bindVideo or bindList.
 * bindVideo refreshes the cover, starts the stream, rebinds each button group and opens or closes
 * the watch trace. The presenter calls back through the VodPlayView overrides to swap in a new
 * VideoInfo and rebind only the affected part. Player events set isFirstFrameShown, which
 * refreshCover and playVideo read to choose between cover and stream, and release stops playback,
 * closes the trace and clears the bound video so the view can be bound again.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.service.userservice.IUserRouteService;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.UrlParamUtils;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.BottomFadingEdgeScrollView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.lib_showme.view.widget.V3LikeView;
import com.sysavik.lib_showme.view.widget.comment.CommentView;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.module_av.common.widget.CommentDialog;
import com.sysavik.showme.av.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import logging.Logger2;
import logging.LoggerFactory;

import app.draft.DraftUtils;
import app.rx.BaseObserver;
import log.Logger;
import router.RouterHolder;
import activity.ActivityStack;
import activity.AppContext;

/**
 * Serves as the VodPlayView for its own presenter, so presenter results arrive in the update,
 * removeVideo and showVideoDetail overrides further down.
 */
public class VideoItemView extends FrameLayout implements VodPlayView {

    /**
     * These bound views stay null until ButterKnife.bind runs in init, right after the layout is
     * inflated.
     */
    @BindView(R.id.view_deleted)
    RelativeLayout mViewDeleted;
    @BindView(R.id.iv_multi_empty)
    ImageView mIvMultiEmpty;
    @BindView(R.id.tv_multi_empty)
    TextView mTvMultiEmpty;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.item_avatar)
    AvatarWithLiving mItemAvatar;
    @BindView(R.id.view_follow)
    BackgroundView mViewFollow;
    @BindView(R.id.content_scroll_view)
    BottomFadingEdgeScrollView contentScrollView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_share_count)
    TextView mTvShareCount;
    @BindView(R.id.layout_share)
    LinearLayout mLayoutShare;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.layout_comment)
    LinearLayout mLayoutComment;
    @BindView(R.id.layout_comment_bottom)
    BackgroundView mLayoutCommentBottom;
    @BindView(R.id.layout_loading)
    V3LoadingView mLayoutLoading;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.iv_like)
    V3LikeView mIvLike;
    @BindView(R.id.layout_like)
    LinearLayout mLayoutLike;

    // === 数据相关 ===
    private Logger2 logger = LoggerFactory.getLogger("VideoItemView");

    /**
     * Shared with the presenter and with the friend-share fetch, so their subscriptions are
     * collected in one place.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean isLastPage;
    private boolean isFirstPage;
    /**
     * The item currently shown; null before the first bind and after release, which is why most
     * bind methods return early on null.
     */
    private VideoInfo videoInfo;
    /**
     * The host's list, kept so showVideoDetail can replace an entry in place.
     */
    private List<VideoInfo> videoList;
    /**
     * Gates the player event handling and both trace methods, so an inactive item neither hides
     * its cover on events nor sends trace events.
     */
    private boolean isActive;
    private CommentDialog commentDialog;
    private ShareDialog shareDialog;
    /**
     * Built once in init and reused for every bind; release stops it but keeps the instance.
     */
    private TXVodPlayer player;
    /**
     * Set only in playVideo once its guards pass and never reset here, so resumePlay retries
     * playVideo only until a start has succeeded.
     */
    private boolean hasStartedPlay;
    /**
     * Read only by resumePlay, which will not resume the player while this is false.
     */
    private boolean isVisibleToUser;
    /**
     * Set by player event 2003 and cleared in release; while true the cover and spinner stay
     * hidden and playVideo does not restart the stream.
     */
    private boolean isFirstFrameShown;
    private VodPlayPresenter presenter;


    /**
     * Used only to request permission for the DOWNLOAD share action; when unset that action does
     * nothing.
     */
    private VodListFragment vodListFragment;
    /**
     * Source code that getEntryPoint turns into the entryPoint trace label.
     */
    private String skipFrom;

    // === 埋点相关 ===
    private long startTimeSeconds;
    /**
     * Three-state flag: null before any trace, then true or false; null and false are both treated
     * as not started.
     */
    private Boolean isClipStarted;
    /**
     * Cleared when a trace starts, set when event 2006 fires, and sent as isCompleted by
     * endWatchTrace.
     */
    private boolean isPlayFinished;

    /**
     * Each constructor goes through init, so every instance inflates the layout, binds views and
     * builds its presenter and player.
     */
    public VideoItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Chooses among three states: the deleted placeholder, no cover once the first frame has
     * rendered, or the cover image, whose scale type comes from the width and height query
     * parameters of the firstFrame URL.
     */
    private void refreshCover() {
        if (videoInfo.removed) {
            mViewDeleted.setVisibility(VISIBLE);
            mIvMultiEmpty.setImageDrawable(ScreenUtils.getDrawable(R.drawable.ph_empty_video_delete));
            mTvMultiEmpty.setText(R.string.video_deleted);
        } else {
            mViewDeleted.setVisibility(GONE);

            if (isFirstFrameShown) {
                // 隐藏cover
                mLayoutLoading.setVisibility(GONE);
                mLayoutLoading.stop();
                mIvCover.setVisibility(GONE);
            } else {
                // 显示cover
                mIvCover.setVisibility(VISIBLE);
                // The local background is loaded first so the cover is not blank while firstFrame
                // loads or when it is null.
                ImageLoadUtils.loadRes(R.drawable.video_bg, mIvCover);
                // 根据尺寸调整scalType
                if (!videoInfo.removed) {
                    String tencentCoverUrl = videoInfo.firstFrame;
                    if (tencentCoverUrl != null) {
                        // Example: height=1280 and width=720 gives 1280 < 720 false, so
                        // CENTER_CROP; width=1280 and height=720 gives FIT_CENTER. A non-numeric
                        // value makes Integer.parseInt throw NumberFormatException.
                        TreeMap<String, String> params = UrlParamUtils.parseParams(tencentCoverUrl);
                        String height = params.get("height");
                        String width = params.get("width");
                        if (height != null && width != null) {
                            int coverHeight = Integer.parseInt(height);
                            int coverWidth = Integer.parseInt(width);
                            if (coverHeight < coverWidth) {
                                mIvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            } else {
                                mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                        // The image loads even without size parameters, and the scale type then
                        // stays as the previous bind of this reused view left it.
                        ImageLoadUtils.loadWithPlaceholder(videoInfo.firstFrame, mIvCover, R.drawable.video_bg,
                                "style/8x");
                    }
                }
            }
        }
    }

    /**
     * Order matters: views must be bound before createPlayer, because it attaches the player to
     * mVideoView.
     */
    private void init(Context context) {
        inflate(context, R.layout.item_video_play, this);
        ButterKnife.bind(this, this);

        // The presenter gets this view as its callback target and the shared disposable container.
        presenter = new VodPlayPresenter(this, disposables);

        player = createPlayer();
    }

    /**
     * Compares the author's id with the logged-in user's id; returns false when the video has no
     * user, and needs videoInfo to be non-null.
     */
    private boolean isOwnVideo() {
        return videoInfo.user != null && IdGenerator.isSameId(videoInfo.user.getUserId(), UserProfileCache.getInstance().getUserId2());
    }

    /**
     * Runs posted after the title text is set so the line count reflects layout, since
     * TextView.getLineCount is 0 before a layout exists. Example: 6 lines gives the d_72 height
     * and the scroll view scrolls; 3 lines gives exactly the title's height.
     */
    private void adjustTitleHeight() {
        int lineCount = mTvTitle.getLineCount();
        int targetHeight;
        if (lineCount > 4) {
            targetHeight = ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_72);
        } else {
            targetHeight = mTvTitle.getHeight();
        }
        ViewExtensionKt.setHeight(contentScrollView, targetHeight);
    }

    /**
     * Autoplay is off, which leaves the start of playback to the player.resume call in resumePlay;
     * the listener drives the cover, spinner, replay and reporting.
     */
    private TXVodPlayer createPlayer() {
        TXVodPlayer player = new TXVodPlayer(AppContext.getContext());
        player.setRenderRotation(0);
        player.setRenderMode(1);
        player.setConfig(new TXVodPlayConfig());
        player.setAutoPlay(false);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                Logger.log("onPlayEvent" + event);
                logger.debug("onPlayEvent" + event);
                // Event 2009 is handled even while inactive, reading width from EVT_PARAM1 and
                // height from EVT_PARAM2. Example: 1920x1080 gives mode 1 and 720x1280 gives mode
                // 0.
                if (event == 2009) {
                    int width = param.getInt("EVT_PARAM1");
                    int height = param.getInt("EVT_PARAM2");
                    // 横屏视频按比例显示，竖屏视频铺满
                    txVodPlayer.setRenderMode(height < width ? 1 : 0);
                }
                if (isActive) {
                    // On event 2006 the item calls resumePlay, reports the video as finished, logs
                    // another ClipView and sets isPlayFinished for the next endWatchTrace.
                    if (event == 2006) {
                        logger.debug("onPlayEvent: PLAY_EVT_PLAY_END");

                        resumePlay();

                        getPresenter().reportVideoFinished(videoInfo);

                        traceClipView();

                        isPlayFinished = true;
                    } else if (event == 2003) {
                        logger.debug("onPlayEvent: PLAY_EVT_PLAY_END");
                        isFirstFrameShown = true;
                        setLoadingVisible(false);
                        mIvCover.setVisibility(GONE);
                    } else if (event == 2004) {
                        // The cover is hidden here only after a first frame has rendered, so it is
                        // never removed over an empty surface.
                        if (isFirstFrameShown) {
                            mIvCover.setVisibility(GONE);
                            setLoadingVisible(false);
                        }
                    } else if (event == 2013) {
                        // Event 2013 calls resumePlay, which resumes only while the item is
                        // visible.
                        resumePlay();
                    } else {
                        // Bundle.getInt returns 0 for a missing key, so events without a progress
                        // value leave the cover and spinner alone.
                        int progressMs = param.getInt("EVT_PLAY_PROGRESS_MS");
                        if (progressMs > 0) {
                            mIvCover.setVisibility(GONE);
                            setLoadingVisible(false);

                        }
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            }
        });

        player.setPlayerView(mVideoView);
        return player;
    }

    /**
     * Maps known skipFrom codes to trace labels, for example "search_page" to "搜索"; an empty or
     * unknown code gives null, which is then stored as the entryPoint value.
     */
    private String getEntryPoint() {
        String from = null;
        if (!TextUtils.isEmpty(skipFrom)) {
            switch (skipFrom) {
                case "first_recommend" -> {
                    from = "新用户推荐";
                }
                case "home_fragment" -> {
                    from = "首页橱窗";
                }
                case "follow_fragment" -> {
                    from = "关注";
                }
                case "search_page" -> {
                    from = "搜索";
                }
                case "home_page_activity" -> {
                    from = "个人主页";
                }
                default -> {
                }
            }
        }
        return from;
    }

    /**
     * The listener's onRefresh marks the video removed and rebinds it, so the item switches to the
     * deleted placeholder, stops playback and ends its trace. Nothing opens when setDialogs has
     * not supplied a comment dialog.
     */
    private void showComment(VideoInfo video, boolean justComment) {
        CommentView.CommentListener listener = new CommentView.CommentListener() {
            @Override
            public void onRefresh() {
                // reload用于刷新comment面板和share面板
                video.removed = true;
                bindVideo(video);
            }

            @Override
            public void onCountChanged(int count) {
                // 适用于comment面板的评论数量调整
                // 无需刷新
            }
        };
        if (commentDialog != null) {
            if (justComment) {
                commentDialog.justComment(video, listener);
            } else {
                commentDialog.showComment(video, listener);
            }
        }
    }

    /**
     * The loading animation runs only while the spinner is visible.
     */
    private void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            mLayoutLoading.start();
        } else {
            mLayoutLoading.stop();
        }
        mLayoutLoading.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The listener is set again on each call so its callbacks act on this call's video and not on
     * one captured by an earlier call; without a share dialog nothing happens.
     */
    private void showShareDialog(VideoInfo video) {
        if (shareDialog != null) {
            shareDialog.setListener(new ShareDialog.OnShareDialogListener() {
                @Override
                public void onChannelSelected(String title) {
                    getPresenter().shareVideo(title, video);
                }

                @Override
                public void onFriendSelected(String title) {
                    // Friend sharing first fetches the latest video; if it now comes back removed,
                    // the item rebinds into the deleted state instead of sharing.
                    getPresenter().fetchVideo(video.getId()).subscribe(new BaseObserver<VideoSingle>() {
                        @Override
                        protected void onSuccess(VideoSingle entity) {
                            VideoInfo fetch = entity.detail;
                            if (fetch.removed) {
                                bindVideo(fetch);
                            } else {
                                shareDialog.shareTo(title);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            disposables.add(disposable);
                        }
                    });
                }

                @Override
                public void onAction(String title) {
                    // REPORT opens the user route with the video id, DELETE asks for confirmation
                    // before the presenter deletes, and DOWNLOAD only asks the fragment for
                    // permission.
                    switch (title) {
                        case "REPORT" -> {
                            IUserRouteService routeService = (IUserRouteService) RouterHolder.getInstance().build("/user_route/service").navigation();
                            routeService.openUserDetail(video.getId(), "举报短视频");
                        }
                        case "DELETE" -> {
                            MessageDialog deleteDialog = new MessageDialog(getContext());
                            deleteDialog.setMessage(R.string.video_delete);
                            deleteDialog.setCancelText(R.string.cancel);
                            deleteDialog.setConfirmText(R.string.confirm);
                            deleteDialog.setOnConfirmClickListener(v -> {
                                confirmDelete(video, deleteDialog, v);
                            });
                            deleteDialog.show();
                        }
                        case "DOWNLOAD" -> {
                            if (vodListFragment != null) {
                                vodListFragment.requestPermission();
                            }
                        }
                        default -> {
                        }
                    }
                }

                private void confirmDelete(VideoInfo video, MessageDialog deleteDialog, View v) {
                    getPresenter().deleteVideo(video);
                    deleteDialog.dismiss();
                }
            });

            // A removed video offers only deletion, and the owner flag decides whether that is
            // allowed; otherwise the full share panel is built from the video.
            if (video.removed) {
                shareDialog.showDeleteOnly(isOwnVideo());
            } else {
                shareDialog.showShareWithFlags(DraftUtils.buildShareDialog(video), true, isOwnVideo());
            }
        }
    }

    /**
     * Needs a bound author and an active item; it is called both when a watch trace starts and on
     * each event 2006.
     */
    private void traceClipView() {
        if (videoInfo != null && videoInfo.user != null && isActive) {
            Map<TraceEventField, String> eventValues = new HashMap<>();
            eventValues.put(TraceEventField.clipId, videoInfo.getId());
            eventValues.put(TraceEventField.authorId, videoInfo.user.getUserId());
            eventValues.put(TraceEventField.authorNickname, videoInfo.user.getNickname());
            eventValues.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
            eventValues.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
            eventValues.put(TraceEventField.entryPoint, getEntryPoint());
            TraceManager.getInstance().trace(TraceEvent.ClipView, eventValues);
        }
    }

    /**
     * 数据绑定入口
     *
     * @param video
     */
    public void bindVideo(VideoInfo video) {
        // Every step below reads the videoInfo field, so it is assigned first.
        this.videoInfo = video;

        refreshCover();

        playVideo();

        bindAuthor();

        bindLike(false);

        bindComments();

        bindShare();

        // 收听播放相关埋点
        if (video.removed) {
            endWatchTrace();
        } else {
            startWatchTrace();
        }
    }

    /**
     * The like icon itself is not clickable so taps reach the surrounding layout, which sends
     * clickLike through onViewClicked; the icon only mirrors hasLiked.
     */
    public void bindLike(boolean animate) {
        if (videoInfo == null) return;

        mIvLike.setClickable(false);
        mIvLike.setLiked(videoInfo.hasLiked);
        mLayoutLike.setOnClickListener(this::onViewClicked);
    }

    /**
     * 绑定分享按钮
     */
    public void bindShare() {
        if (videoInfo == null) return;

        if (isOwnVideo()) {
            mLayoutShare.setOnClickListener(this::onViewClicked);
            ImageLoadUtils.loadRes(R.drawable.v3icon_more, mIvShare);
            mTvShareCount.setText(R.string.more);
        } else {
            mLayoutShare.setOnClickListener(videoInfo.removed ? null : this::onViewClicked);
            ImageLoadUtils.loadRes(R.drawable.v3_icon_share, mIvShare);
            mTvShareCount.setText(NumberFormatUtils.formatCount(videoInfo.shares));
        }
    }

    /**
     * Fields are reset first so a reused view never shows the previous author; a removed video
     * ends with blank text and no avatar or follow clicks.
     */
    public void bindAuthor() {
        if (videoInfo == null) return;

        mViewFollow.setClickable(true);
        mItemAvatar.liveIcon.setImageResource(com.sysavik.lib_showme.R.drawable.ic_live_top);
        mItemAvatar.resetAvatar();
        mViewFollow.setVisibility(INVISIBLE);
        mTvTitle.setText("");
        mTvAuthorName.setText("");

        mItemAvatar.setOnClickListener(videoInfo.removed ? null : this::onViewClicked);
        mViewFollow.setOnClickListener(videoInfo.removed ? null : this::onViewClicked);
        if (!videoInfo.removed) {
            // 文字
            mTvTitle.setText(videoInfo.title);

            // view_follow 头像下方的关注按钮
            mViewFollow.setVisibility(ShowmeNavUtil.isFollowingStatus(videoInfo.relationType) ? INVISIBLE : VISIBLE);

            // 头像
            if (videoInfo.user != null) {
                mItemAvatar.setAvatar(videoInfo.user.getAvatar(), videoInfo.onLiveShow, "style/2x");

                // 昵称
                mTvAuthorName.setText(videoInfo.user.getNickname());
            }
        }
        // A removed video leaves the title empty, so the title is hidden.
        mTvTitle.setVisibility(IdGenerator.isEmpty(mTvTitle.getText()) ? GONE : VISIBLE);
        mTvTitle.post(() -> {
            adjustTitleHeight();
        });
    }

    /**
     * Stops without a full reset when nothing can play: no video, removed, no URL, or playback not
     * allowed on the current network.
     */
    public void playVideo() {
        if (videoInfo == null || videoInfo.removed || videoInfo.url == null || !ShowmeNavUtil.isPlaybackAllowedOnCurrentNetwork()) {
            player.stopPlay(false);
            return;
        }
        hasStartedPlay = true;
        // Rebinding an item whose first frame already rendered does not restart the stream,
        // although hasStartedPlay is still set.
        if (!isFirstFrameShown) {
            setLoadingVisible(true);
            player.startVodPlay(videoInfo.url);
        }
    }

    public boolean isPlaying() {
        return videoInfo != null && player != null && player.isPlaying();
    }

    public void reloadVideo() {
        if (videoInfo != null) {
            getPresenter().refreshVideo(videoInfo);
        }
    }

    /**
     * The play icon fades in over 200 ms to mark the paused state, and the spinner is stopped.
     */
    public void pausePlay() {
        if (player == null) return;
        player.pause();
        mIvPlay.animate().alpha(1F).setDuration(200).start();
        setLoadingVisible(false);
    }

    /**
     * Starts the stream lazily if no earlier start succeeded, for example when the first bind was
     * blocked by the network check.
     */
    public void resumePlay() {
        if (!hasStartedPlay) {
            playVideo();
        }
        if (!isVisibleToUser) return;
        player.resume();
        // Any running fade-in is cancelled so the icon is hidden at once and not left half
        // visible.
        mIvPlay.animate().cancel();
        mIvPlay.animate().alpha(0F).setDuration(0).start();
    }

    /**
     * Seeks to the start and then pauses, with the play icon hidden, so a rewound item shows no
     * paused overlay.
     */
    public void stopAndRewind() {
        if (player == null) return;
        player.seek(0);
        player.pause();
        mIvPlay.animate().alpha(0F).setDuration((long) 0).start();
    }

    /**
     * Should be set before bindVideo when the bind is meant to open a watch trace, since the trace
     * methods skip inactive items.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Without these dialogs, comment and share taps do nothing.
     */
    public void setDialogs(CommentDialog commentDialog, ShareDialog shareDialog) {
        this.commentDialog = commentDialog;
        this.shareDialog = shareDialog;
    }

    public void bindList(VideoInfo item, List<VideoInfo> list, boolean isFirstPage, boolean isLastPage) {
        this.isLastPage = isLastPage;
        this.isFirstPage = isFirstPage;
        this.videoList = list;
        bindVideo(item);

        // The comment buttons are wired after every list bind; the comment panel opens only on a tap.
        bindComments();
    }

    /**
     * isClipStarted keeps repeated binds from starting a second trace; a start records the time,
     * clears isPlayFinished and logs a ClipView.
     */
    public void startWatchTrace() {
        if (videoInfo != null && videoInfo.user != null && !videoInfo.removed && isActive) {
            if (isClipStarted == null || !isClipStarted) {
                DebugMgr.getInstance().log("采集", "Video START=>" + videoInfo.getId() + videoInfo.user.getNickname());

                isClipStarted = true;
                startTimeSeconds = System.currentTimeMillis() / 1000;
                isPlayFinished = false;

                traceClipView();
            }
        }
    }

    /**
     * Only a started trace is ended, so repeated calls send one EndOfClipView. Example: started at
     * 1000 s and ended at 1045 s gives duration "45", with isCompleted "true" if event 2006 fired
     * in between.
     */
    public void endWatchTrace() {
        if (videoInfo != null && videoInfo.user != null && isActive) {
            if (isClipStarted != null && isClipStarted) {
                DebugMgr.getInstance().log("采集", "Video end=>" + videoInfo.getId() + videoInfo.user.getNickname());

                isClipStarted = false;
                long duration = (System.currentTimeMillis() / 1000) - startTimeSeconds;

                Map<TraceEventField, String> eventValues = new HashMap<>();
                eventValues.put(TraceEventField.clipId, videoInfo.getId());
                eventValues.put(TraceEventField.authorId, videoInfo.user.getUserId());
                eventValues.put(TraceEventField.authorNickname, videoInfo.user.getNickname());
                eventValues.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
                eventValues.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
                eventValues.put(TraceEventField.duration, String.valueOf(duration));
                eventValues.put(TraceEventField.isCompleted, String.valueOf(isPlayFinished));
                eventValues.put(TraceEventField.entryPoint, getEntryPoint());
                TraceManager.getInstance().trace(TraceEvent.EndOfClipView, eventValues);
            }
        }
    }

    /**
     * Presenter callback: takes the updated item and rebinds only the author area.
     */
    @Override
    public void updateFollowState(VideoInfo item) {
        this.videoInfo = item;
        bindAuthor();
    }

    @Override
    public void updateShareCount(VideoInfo item) {
        this.videoInfo = item;
        bindShare();
    }

    @Override
    public void updateLikeState(VideoInfo item) {
        this.videoInfo = item;
        bindLike(true);
    }

    /**
     * Finishes the top activity instead of removing this item from the feed.
     */
    @Override
    public void removeVideo(VideoInfo item) {
        ActivityStack.getInstance().getTopActivity().finish();
    }

    /**
     * Matches entries by id, replaces each match in the shared list and rebinds; a null id in the
     * list throws NullPointerException.
     */
    @Override
    public void showVideoDetail(VideoInfo item) {
        if (videoList != null) {
            for (int i = 0; i < videoList.size(); i++) {
                VideoInfo video = videoList.get(i);
                if (video.getId().equals(item.getId())) {
                    videoList.set(i, item);
                    bindVideo(item);
                }
            }
        }
    }

    public VodPlayPresenter getPresenter() {
        return presenter;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Dispatches by view id, and ignores every tap while no video or no author is bound, which
     * covers the state after release.
     */
    @SingleClick2
    public void onViewClicked(View view) {
        if (videoInfo != null && videoInfo.user != null) {
            int id = view.getId();
            if (id == R.id.item_avatar) {
                ShowmeNavUtil.openUserProfile(videoInfo.user, videoInfo.onLiveShow);
            } else if (id == R.id.view_follow) {
                getPresenter().follow(videoInfo);
            } else if (id == R.id.layout_like) {
                getPresenter().clickLike(videoInfo);
            } else if (id == R.id.layout_comment) {
                showComment(videoInfo, false);
            } else if (id == R.id.layout_comment_bottom) {
                showComment(videoInfo, true);
            } else if (id == R.id.layout_share) {
                showShare();
            }
        }
    }

    public void setFragment(VodListFragment fragment) {
        vodListFragment = fragment;
    }

    public void setSkipFrom(String from) {
        this.skipFrom = from;
    }

    /**
     * Only affects later resumePlay calls and does not pause a running player.
     */
    public void setVisible(boolean isVisible) {
        isVisibleToUser = isVisible;
    }

    public void showCommentPanel(boolean justComment) {
        if (videoInfo != null && videoInfo.user != null) {
            showComment(videoInfo, justComment);
        }
    }

    public void showShare() {
        if (videoInfo != null && videoInfo.user != null) {
            showShareDialog(videoInfo);
        }
    }

    /**
     * endWatchTrace must run before videoInfo is cleared, because it needs the bound video. The
     * listener is detached before stopping so no later player event reaches this view.
     */
    public void release() {
        if (commentDialog != null) {
            commentDialog.resumeComment();
        }

        endWatchTrace();

        if (player != null) {
            player.setVodListener(null);
            player.stopPlay(false);
            getPresenter().disposeRequests();
        }

        // Cleared so the next bind shows the cover again and starts a fresh stream.
        isFirstFrameShown = false;
        videoInfo = null;
    }

    public void downloadVideo() {
        // Passes the current video, which is null after release, together with a new progress
        // dialog to the presenter.
        getPresenter().downloadVideoWithDetail(videoInfo, new CircleProgressDialog(getContext()));
    }

    /**
     * A removed video keeps its comment count but loses both comment clicks.
     */
    public void bindComments() {
        if (videoInfo == null) return;

        mTvCommentCount.setText(NumberFormatUtils.formatCount(videoInfo.comments));
        mLayoutComment.setOnClickListener(videoInfo.removed ? null : this::onViewClicked);
        mLayoutCommentBottom.setOnClickListener(videoInfo.removed ? null : this::onViewClicked);
    }
}
