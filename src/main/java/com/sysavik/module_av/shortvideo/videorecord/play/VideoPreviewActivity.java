/*
 * Shows a full-screen, looping preview of the clip held in the shared edit session. initWithBundle
 * attaches the editor's preview to mLayoutPlayer and plays from 0 to the clip duration. When play
 * finishes, the listener starts it again, so it loops until paused. onPause pauses, onResume
 * replays from the start, and a tap on the player or the back key resets the editor and leaves.
 */
package com.sysavik.module_av.shortvideo.videorecord.play;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditEffectController;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;
import com.sysavik.showme.av.R;

@Route(path = "/short_video/preview")
public class VideoPreviewActivity extends BaseActivity {

    private EditEffectController editSession;
    private TXVideoEditer player;

    @BindView(R.id.layout_player)
    FrameLayout mLayoutPlayer;

    /**
     * Must run before startPreview or pausePreview, since it assigns player; the preview is
     * attached to the layout before the editor is fetched.
     */
    private void initPreview() {
        editSession = VideoEditManager.getInstance().getEditSession();
        VideoEditManager.getInstance().initPreview(mLayoutPlayer);
        player = editSession.getVideoEditer();
        //播放状态回调
        player.setTXVideoPreviewListener(new TXVideoEditer.TXVideoPreviewListener() {
            @Override
            public void onPreviewProgress(int i) {}

            @Override
            public void onPreviewFinished() {
                // Starting again on finish is what makes the preview loop.
                startPreview();
            }
        });
    }

    private void pausePreview(){
        player.pausePlay();
    }

    /**
     * Always plays the whole clip from 0, so after a pause play resumes from the beginning, not
     * where it stopped.
     */
    private void startPreview() {

        long startTime = 0;

        long endTime = editSession.getVideoInfo().duration;

        player.startPlayFromTime(startTime, endTime);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void beforeInitView() {
        Window window =  getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Android requires requestWindowFeature before content is set, so it comes before the base
        // class's own setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.beforeInitView();
    }

    @Override
    public void onBackPressed() {
        // Resets the shared editor before finishing; a tap on the player takes this same path.
        VideoEditManager.getInstance().resetEditor();

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @OnClick(R.id.layout_player)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        initPreview();
        startPreview();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }
}
