/*
 * Floating top layer of the live room with a close control and four touch areas around the top
 * region. Touching an area posts EventBus events that disable transitions and scrolling until the
 * finger lifts. Clicking an area posts TopClick and hides all four; setClickAreaHeight makes them
 * visible again and sizes the bottom one, and onShow hides them. The view also owns the streamer's
 * confirm-to-finish dialog, keeps at most one open, and closes it through setVisible.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import activity.ActivityStack;
import floatcontrol.TopClosePresenter;
import rxbus.EventBus;

public class FloatViewTopCloseView extends FloatViewBaseView<TopClosePresenter> {

  @BindView(R.id.av_room_top_click_top)
  View mAvRoomTopClickTop;
  @BindView(R.id.av_room_top_click_left)
  View mAvRoomTopClickLeft;
  @BindView(R.id.av_room_top_click_right)
  View mAvRoomTopClickRight;
  @BindView(R.id.av_room_top_click_bottom)
  View mAvRoomTopClickBottom;
  /**
   * Non-null only from creation until the dialog is dismissed; showStreamerFinishDialog checks it
   * to avoid stacking a second dialog.
   */
  private CommonAlertDialog finishDialog;

  public FloatViewTopCloseView(@NonNull  Context context) {
    super(context);
  }

  public FloatViewTopCloseView(@NonNull  Context context,  @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatViewTopCloseView(@NonNull  Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The visible flag is ignored: any call closes an open finish dialog, whose dismiss listener
   * then clears finishDialog.
   */
  @Override
  public void setVisible(boolean visible) {
    if (null != finishDialog && finishDialog.isShowingDialog()) {
      finishDialog.dismiss();
    }
  }

  // While the area is touched, transitions and scrolling are disabled; the touch is not consumed.
  @SuppressLint("ClickableViewAccessibility")
  private void bindTouchBlocker(View view) {
    view.setOnTouchListener((v, event) -> {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(Boolean.TRUE));
          EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant",false)));
          break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
          EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(Boolean.FALSE));
          EventBus.getInstance().post(new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("TouchPendant",true)));
          break;
        }
      }
      // Returning false leaves the event to the view, so a tap still reaches the click listener
      // that calls onViewClicked.
      return false;
    });
  }

  @Override
  protected void onInit(Context context) {
    bindTouchBlocker(mAvRoomTopClickTop);
    bindTouchBlocker(mAvRoomTopClickLeft);
    bindTouchBlocker(mAvRoomTopClickRight);
    bindTouchBlocker(mAvRoomTopClickBottom);
  }

  @Override
  protected void onShow() {
    hideClickAreas();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.av_liveroom_float_top_close;
  }

  @Override
  public TopClosePresenter createController() {
    return new TopClosePresenter(this);
  }

  /**
   * A call while a dialog exists does nothing, and finishRunnable is not run. The confirm action
   * runs finishRunnable. The dialog is shown on the activity at the top of ActivityStack, which
   * must be a FragmentActivity for the cast to succeed.
   */
  public void showStreamerFinishDialog(Runnable finishRunnable) {
    if (null == finishDialog) {
      CommonAlertDialog.CommonAlertData alertData = new CommonAlertDialog.CommonAlertData(R.string.av_room_close_tip, null, null, null, 0, R.string.av_room_close_confirm,
          true, false, null, () -> {
        finishRunnable.run();
        return null;
      });
      finishDialog = new CommonAlertDialog(alertData);
      finishDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
      finishDialog.showInActivity((FragmentActivity) ActivityStack.getInstance().getTopActivityLocked(), true);
    }
  }

  /**
   * All four areas become visible, but only the bottom area's height changes: height 300 sets it
   * to 300 pixels while the others keep their layout sizes.
   */
  public void setClickAreaHeight(int height) {
    mAvRoomTopClickTop.setVisibility(VISIBLE);
    mAvRoomTopClickLeft.setVisibility(VISIBLE);
    mAvRoomTopClickRight.setVisibility(VISIBLE);
    mAvRoomTopClickBottom.setVisibility(VISIBLE);
    ViewGroup.LayoutParams layoutParams = mAvRoomTopClickBottom.getLayoutParams();
    layoutParams.height = height;
    mAvRoomTopClickBottom.setLayoutParams(layoutParams);
  }

  /**
   * Ids other than the close button and the four areas are ignored.
   */
  @OnClick
  public void onViewClicked(View v) {
    int id = v.getId();
    if (id == R.id.av_room_top_close) {
      EventBus.getInstance().post(new CommonInteraction("CloseActivity"));
    } else if (id == R.id.av_room_top_click_top || id == R.id.av_room_top_click_left
        || id == R.id.av_room_top_click_right || id == R.id.av_room_top_click_bottom) {
      EventBus.getInstance().post(new CommonInteraction("TopClick"));
      hideClickAreas();
    }
  }

  /**
   * INVISIBLE keeps each area's layout space, so setClickAreaHeight can show them again in the
   * same positions.
   */
  private void hideClickAreas() {
    mAvRoomTopClickTop.setVisibility(INVISIBLE);
    mAvRoomTopClickLeft.setVisibility(INVISIBLE);
    mAvRoomTopClickRight.setVisibility(INVISIBLE);
    mAvRoomTopClickBottom.setVisibility(INVISIBLE);
  }

  private void onDialogDismissed(DialogInterface dialog) {
    finishDialog = null;
  }
}
