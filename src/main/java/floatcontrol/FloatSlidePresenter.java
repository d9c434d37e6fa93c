/*
 * Turns horizontal drags in the live room into two sliding panes: the immersive pane (the
 * controller's own view) moves between 0 and screen width, and the recommend pane moves between 0,
 * marked opened, and recommendOffset, marked closed. handleTouch feeds events to a GestureDetector
 * whose listener fixes each gesture's direction on its first scroll, picks the active pane and
 * moves it with the finger. On release or fling, the pane is settled by an ObjectAnimator whose
 * end callback clears the active flags. Pane changes are posted on the event bus as
 * CommonInteraction messages. Nothing moves until unlockScroll() runs, and setRecommendPane must
 * come before clearQueue() or any recommend settle.
 */
package floatcontrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import log.Logger;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSlideView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

public class FloatSlidePresenter extends FloatViewController<FloatViewSlideView> {


    /**
     * setScrollBlocked and unlockScroll set it, and clearQueue() sets it back to true; while it is
     * true, onScroll does nothing.
     */
    private boolean scrollBlocked = true;
    /**
     * Only unlockScroll() makes it true, and clearQueue() turns it off again.
     */
    private boolean scrollUnlocked = false;

    /**
     * Its translationX runs from 0 (recommendOpened) to recommendOffset (closed).
     */
    public View recommendPane;
    /**
     * Assigned the controller's own view in init(); 0 is its rest position and screenWidth is the
     * immersiveLeft position.
     */
    public View immersivePane;
    private GestureDetector gestureDetector;
    /**
     * True while the immersive pane follows a drag or is settling; only animatePane's end callback
     * and resetImmersivePane clear it.
     */
    private boolean immersiveActive;
    /**
     * True while the recommend pane follows a drag or is settling; cleared by animatePane's end
     * callback, the resets and the official-channel checks.
     */
    private boolean recommendActive;
    /**
     * Decides which end a release or toggle settles the recommend pane to, and lets drags start
     * below bottomBound while set.
     */
    private boolean recommendOpened;
    /**
     * Drags that start at or above this y coordinate are ignored.
     */
    private int topMargin = ScreenUtils.getDimenPixelSize(R.dimen.d_100);
    /**
     * While neither pane is open or active, drags starting at or below this y are ignored; for
     * example, a 2000 px screen, 400 px card width and 150 px d_56 give 1450.
     */
    private int bottomBound = ScreenUtils.getScreenHeight() - ShowmeNavUtil.getScaledCardWidth() - ScreenUtils.getDimenPixelSize(R.dimen.d_56);

    private SlideProgressListener progressListener;
    /**
     * Closed-position translation of the recommend pane, set in initGesture(); also the
     * full-distance divisor for the recommend settle duration.
     */
    private int recommendOffset;
    private int screenWidth;
    /**
     * True when the immersive pane rests at screenWidth; the next horizontal drag then moves the
     * immersive pane whatever its direction.
     */
    private boolean immersiveLeft;
    /**
     * Set by each settle and cleared in animatePane's end callback; while it is true, scrolls,
     * flings, release snapping, collapseRecommend and resetRecommend's animation are skipped.
     */
    private boolean animating;
    /**
     * Fixed by a gesture's first onScroll, then reset to null on up or cancel and in clearQueue().
     */
    private Direction direction;


    public FloatSlidePresenter(FloatViewSlideView floatViewSlideView) {
        super(floatViewSlideView);
    }


    // Panes only follow the finger after unlockScroll() and while no settle animation runs
    private boolean isScrollDisabled() {
        // Returns true, blocking scrolling, unless unlockScroll() has run, no settle animation runs
        // and scrolling is not blocked.
        return !scrollUnlocked || animating || scrollBlocked;
    }

    /**
     * Posts CanScroll with Recommend true, then a bare Recommend interaction; sent whenever the
     * recommend pane settles toward recommendOffset.
     */
    private void openRecommend() {
        EventBus.getInstance().post(new CommonInteraction(
                "CanScroll")
                .setData(new CommonInteraction.Entry("Recommend", true)));
        EventBus.getInstance().post(new CommonInteraction("Recommend"));
    }

    /**
     * Posts ShowRecommend, then CanScroll with Recommend false; sent from onScroll when a drag
     * first moves the pane while it is not marked opened.
     */
    private void closeRecommend() {

        EventBus.getInstance().post(new CommonInteraction("ShowRecommend"));
        EventBus.getInstance().post(new CommonInteraction(
                "CanScroll").setData(new CommonInteraction.Entry("Recommend", false)));

    }

    /**
     * Returns the pane to 0 without animation, clears its flags and posts Immersive CanScroll
     * true.
     */
    private void resetImmersivePane() {
        immersivePane.setTranslationX(0);
        immersiveActive = false;
        immersiveLeft = false;
        EventBus.getInstance().post(new CommonInteraction(
                "CanScroll").setData(new CommonInteraction.Entry("Immersive", true)));
    }

    /**
     * Jumps the recommend pane to its closed offset without animation and posts the same events as
     * a settled close; recommendPane must already be set, or setTranslationX throws
     * NullPointerException.
     */
    private void resetRecommendPane() {
        recommendPane.setTranslationX(recommendOffset);
        recommendActive = false;
        recommendOpened = false;

        openRecommend();
    }


    @Override
    protected void init() {

        // Runs first so screenWidth and recommendOffset are set before any draw or touch uses
        // them.
        initGesture();

        immersivePane = view;
        // Before each draw, reports progress only when the translation t has changed: (screenWidth
        // - t) / screenWidth. With width 1080 and t 270 it gives 0.75; at t 0 it gives 1 and at t
        // 1080 it gives 0. Returning true lets the draw go ahead.
        immersivePane.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            private float lastTranslation;

            @Override
            public boolean onPreDraw() {
                if (immersivePane.getTranslationX() != lastTranslation) {
                    lastTranslation = immersivePane.getTranslationX();
                    if (progressListener != null) {
                        progressListener.onProgress((screenWidth - lastTranslation) / screenWidth);
                    }
                }
                return true;
            }
        });

    }


    @Override
    protected void clearQueue() {

        // Goes back to the locked state, so scrolling stays off until unlockScroll() is called
        // again.
        scrollBlocked = true;
        scrollUnlocked = false;
        direction = null;

        // Both panes jump to rest without animation, each posting its own CanScroll events.
        resetImmersivePane();
        resetRecommendPane();
    }


    public void setScrollBlocked(boolean scrollBlocked) {
        this.scrollBlocked = scrollBlocked;
    }


    /**
     * Runs only when the pane is opened, not being dragged, nothing is animating and the immersive
     * pane is idle. settleRecommend's non-fling branch then sees recommendOpened true and moves
     * the pane to recommendOffset.
     */
    public void collapseRecommend() {
        if (animating || (!recommendOpened || recommendActive) || immersiveActive) {
            return;
        }
        settleRecommend(false, 0);
    }


    /**
     * Returns the gesture detector's result; any exception it throws is logged and treated as not
     * handled.
     */
    public boolean handleTouch(MotionEvent event) {

        Logger.debug(String.format("LiveRoomVerticalViewPager 滑动事件%s", event.getAction()));
        boolean result;

        try {
            result = gestureDetector.onTouchEvent(event);
        } catch (Exception e) {
            DebugMgr.getInstance().log("直播间", "手势滑动引起异常：" + e);
            e.printStackTrace();
            result = false;
        }

        Logger.debug(String.format("LiveRoomFloatViewSlide onTouchEvent %s GestureDetector%s", event.getAction(), result));
        // On finger lift or cancel after a horizontal drag that did not fling, the active pane
        // snaps by distance; the direction then resets for the next gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (!animating) {
                if (direction == Direction.Horizontal) {
                    if (immersiveActive) {
                        settleImmersive(false, 0);
                    } else if (recommendActive) {
                        settleRecommend(false, 0);
                    }
                }
            }
            // Cleared even while an animation runs, so each new gesture fixes its own direction.
            direction = null;
        }

        Logger.debug(String.format("LiveRoomVerticalViewPager 滑动事件%s result %s", event.getAction(), result));
        return result;
    }


    private void initGesture() {
        gestureDetector = new GestureDetector(view.getContext(), new SlideGestureListener());
        screenWidth = ScreenUtils.getScreenWidth();
        recommendOffset = ScreenUtils.getDimenPixelSize(R.dimen.d_204);
    }


    public void setRecommendPane(View recommendPane) {
        this.recommendPane = recommendPane;
    }


    /**
     * Both flags must change, because onScroll needs scrollUnlocked true and scrollBlocked false.
     */
    public void unlockScroll() {
        scrollBlocked = false;
        scrollUnlocked = true;
    }

    /**
     * Marks the pane closed and idle. If nothing is animating and the immersive pane is idle, a
     * fling settle with velocity 1 moves the pane to recommendOffset and posts the openRecommend
     * events; otherwise only the flags change.
     */
    public void resetRecommend() {
        recommendOpened = false;
        recommendActive = false;
        if (!animating && !immersiveActive) {
            settleRecommend(true, 1);
        }
    }

    /**
     * Animates translationX to offsetX over |d| ms; for example, d is 0 when the pane already sits
     * at its target. The end callback clears animating and both active flags, whichever pane
     * moved, and always posts Immersive CanScroll true.
     */
    private void animatePane(View startPane, float offsetX, long d) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(startPane, "translationX", offsetX);
        animator.setDuration(Math.abs(d));
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                immersiveActive = false;
                recommendActive = false;

                EventBus.getInstance().post(new CommonInteraction(
                        "CanScroll")
                        .setData(new CommonInteraction.Entry("Immersive", true)));
            }
        });
    }

    // Snaps the immersive pane fully open or closed, by fling direction or by drag distance
    private void settleImmersive(boolean isFling, float velocityX) {
        // Set before the animation starts; only the end callback releases it.
        animating = true;
        float offsetX;
        float startPaneX = immersivePane.getTranslationX();
        if (isFling) {
            if (velocityX > 0) {
                offsetX = screenWidth;
                immersiveLeft = true;
            } else {
                offsetX = 0;
                immersiveLeft = false;
            }
        } else {
            // The release threshold depends on the resting side. With width 1080, a pane resting
            // at screenWidth returns to 0 only when released below 810 (75%), and a pane resting
            // at 0 goes to screenWidth only when released past 270 (25%).
            if (immersiveLeft) {
                if (startPaneX < 0.75f * screenWidth) {
                    offsetX = 0;
                    immersiveLeft = false;
                } else {
                    offsetX = screenWidth;
                    immersiveLeft = true;
                }
            } else {
                if (startPaneX > 0.25f * screenWidth) {
                    offsetX = screenWidth;
                    immersiveLeft = true;
                } else {
                    offsetX = 0;
                    immersiveLeft = false;
                }
            }
        }
        // A full screen width takes 200 ms, scaled by the remaining distance; for example, 540 of
        // 1080 px left gives 100 ms.
        animatePane(immersivePane, offsetX, (long) (200L * Math.abs(offsetX - startPaneX) / screenWidth));
    }

    private void settleRecommend(boolean isFling, float velocityX) {
        // In official channel rooms the pane never settles: the flags reset, no animation starts
        // and animating stays false.
        if (activityListener.liveShow != null && activityListener.liveShow.mode == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
            recommendOpened = false;
            recommendActive = false;
            return;
        }
        animating = true;
        // Truncated to int and used for both the nearer-end test and the duration.
        int startPaneX = (int) recommendPane.getTranslationX();
        float offsetX;
        if (isFling) {
            if (velocityX > 0) {
                offsetX = recommendOffset;
                recommendOpened = false;
                openRecommend();
            } else {
                offsetX = 0;
                recommendOpened = true;
            }
        } else {
            // A drag release without a fling snaps to the nearer end; other calls toggle the pane.
            if (recommendActive ? startPaneX > recommendOffset / 2f : recommendOpened) {
                offsetX = recommendOffset;
                recommendOpened = false;
                openRecommend();
            } else {
                offsetX = 0;
                recommendOpened = true;
            }

        }

        // The whole offset takes 100 ms, scaled by distance; for example, 300 of 600 px gives 50
        // ms.
        animatePane(recommendPane, offsetX, (long) (100L * Math.abs(offsetX - startPaneX) / recommendOffset));
    }

    public void setOnSlideProgressListener(SlideProgressListener listener) {
        progressListener = listener;
    }

    /**
     * Receives 1 when the immersive pane rests at 0 and 0 when it sits at screenWidth, called only
     * when the translation changed before a draw.
     */
    public interface SlideProgressListener {
        void onProgress(float progress);
    }


    private enum Direction {
        Vertical, Horizontal
    }


    private class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {

        private float offsetImmersiveX;
        private float offsetRecommendX;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Logger.debug(String.format("LiveRoomFloatViewSlide onFling velocityX：%s", velocityX));
            // Flings count only inside a horizontal gesture already fixed by onScroll, and only
            // while nothing is animating.
            if (animating || direction != Direction.Horizontal) {
                return false;
            }

            // Same d_100 cutoff as topMargin: flings starting at or above it are ignored.
            if (e1.getY() <= ScreenUtils.getDimenPixelSize(R.dimen.d_100)) {
                return false;
            }

            // Returns true even when neither pane is active, consuming the fling without moving
            // anything.
            if (immersiveActive) {
                settleImmersive(true, velocityX);
            } else if (recommendActive) {
                settleRecommend(true, velocityX);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isScrollDisabled()) {
                Logger.debug(String.format("LiveRoomFloatViewSlide onScroll disableTransform return：%s", false));
                return false;
            }
            // The first scroll of a gesture fixes the direction, and a tie counts as horizontal;
            // for example, distanceX 5 and distanceY 5 gives Horizontal.
            if (direction == null) {
                if (Math.abs(distanceX) < Math.abs(distanceY)) {
                    direction = Direction.Vertical;
                } else {
                    direction = Direction.Horizontal;
                }
            }
            // The direction is recorded before this check, so a rejected vertical gesture stays
            // vertical until the finger lifts.
            if (animating || direction != Direction.Horizontal || e1.getY() <= topMargin) {
                Logger.debug(String.format("LiveRoomFloatViewSlide onScroll return：%s", false));
                return false;
            }
            if (!(immersiveActive || recommendOpened)) {

                if (e1.getY() >= bottomBound) {
                    Logger.debug(String.format("LiveRoomFloatViewSlide onScroll return：%s", false));
                    return false;
                }
            }

            Logger.debug(String.format("LiveRoomFloatViewSlide onScroll distanceX：%s", distanceX));
            // Picks the pane for a new drag. An opened recommend pane takes it; otherwise an
            // immersive pane resting at screenWidth takes it. Otherwise GestureDetector's
            // distanceX (last minus current) decides: positive, a leftward finger move, picks
            // recommend, and negative, a rightward move, picks immersive. Exactly 0 picks neither,
            // and nothing moves on that call.
            if (!(immersiveActive || recommendActive)) {
                if (recommendOpened) {
                    recommendActive = true;
                } else {
                    if (immersiveLeft) {
                        immersiveActive = true;
                        EventBus.getInstance().post(new CommonInteraction(
                                "CanScroll")
                                .setData(new CommonInteraction.Entry("Immersive", false)));
                    } else if (distanceX > 0) {
                        recommendActive = true;
                    } else if (distanceX < 0) {
                        immersiveActive = true;
                        EventBus.getInstance().post(new CommonInteraction(
                                "CanScroll")
                                .setData(new CommonInteraction.Entry("Immersive", false)));
                    }
                }
            }
            if (immersiveActive) {
                Logger.debug(String.format("LiveRoomFloatViewSlide onScroll offsetImmersiveX：%s", offsetImmersiveX));
                // Follows the finger by subtracting distanceX and is clamped at 0 from below.
                offsetImmersiveX = immersivePane.getTranslationX() - distanceX;
                if (offsetImmersiveX > 0) {
                    immersivePane.setTranslationX(offsetImmersiveX);
                } else {
                    immersivePane.setTranslationX(0);
                }
            } else if (recommendActive) {

                // Official channel rooms drop the recommend drag but still return true, consuming
                // the event.
                if (activityListener.liveShow != null && activityListener.liveShow.mode == LiveShowEntity.RoomType.OfficialChannelRoom.getType()) {
                    recommendOpened = false;
                    recommendActive = false;
                    return true;
                }

                Logger.debug(String.format("LiveRoomFloatViewSlide onScroll offsetRecommendX：%s", offsetRecommendX));
                // Clamped at 0 from below; the first positive value marks the pane opened and
                // posts the closeRecommend events, and they are not posted again until
                // recommendOpened is cleared.
                offsetRecommendX = recommendPane.getTranslationX() - distanceX;
                if (offsetRecommendX > 0) {
                    if (!recommendOpened) {
                        recommendOpened = true;
                        closeRecommend();
                    }
                    recommendPane.setTranslationX(offsetRecommendX);
                } else {
                    recommendPane.setTranslationX(0);
                }
            }
            Logger.debug(String.format("LiveRoomFloatViewSlide onScroll return：%s", true));
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Logger.debug(String.format("LiveRoomFloatViewSlide onSingleTapConfirmed x:%s", e.getX()));
            // Taps are never consumed here.
            return false;
        }
    }
}
