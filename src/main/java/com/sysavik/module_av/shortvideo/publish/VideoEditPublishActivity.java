/*
 * Lets the user title a finished short video and then save or publish it, either straight after
 * editing or after reopening it from the draft list. initWithBundle gets an edit controller: a new
 * one built from the held draft when IS_FROM_DRAFT is set, otherwise the current edit session. It
 * also shows a frame of the video, fills in the title and builds the Wi-Fi warning and progress
 * dialogs. Clicks go through onViewClicked to the presenter, which reports progress back through
 * showProgressValue. RouterDispatcher is turned off on entry and turned back on only by
 * finishAllActivities.
 */
package com.sysavik.module_av.shortvideo.publish;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditEffectController;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;
import com.sysavik.showme.av.R;

import activity.ActivityStack;
import activity.AppContext;

import route.queue.RouterDispatcher;

import java.util.List;

import kotlin.Unit;

import record.RecordEventListener;

import app.span.BracketSpanParser;
import app.span.ColorClickableSpan;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import app.draft.RecordView;
import app.draft.VideoDraftPresenter;

@Route(path = "/short_video/publish")
public class VideoEditPublishActivity extends BaseActivity<VideoDraftPresenter> implements RecordView, RecordEventListener {

    /**
     * Injected by ARouter from the IS_FROM_DRAFT extra, which VideoDraftActivity sets to true when
     * it reopens a complete draft; it controls the toolbar cancel button and how initWithBundle
     * gets its controller.
     */
    @Autowired(name = "IS_FROM_DRAFT")
    boolean isFromDraft;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.cb_save)
    CheckBox mCbSave;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.preview_rule)
    TextView mPreviewRule;
    /**
     * Both dialogs are created only in initWithBundle; showProgressValue and onDestroy use
     * progressDialog with no null check, so they expect that call to have run first.
     */
    private CircleProgressDialog progressDialog;
    private CommonAlertDialog alertDialog;

    /**
     * Ends the whole record, edit and publish flow: it sets the router dispatcher ready again,
     * reversing initWithBundle, closes the editor, then finishes each activity on the stack that
     * implements RecordEventListener, this screen included.
     */
    private void finishAllActivities() {
        RouterDispatcher.setReady(true);
        VideoEditManager.getInstance().closeEditor();
        for (Activity m : ActivityStack.getInstance().getActivities()) {
            if (m instanceof RecordEventListener) {
                m.finish();
            }
        }
    }

    /**
     * Returns Unit so it can be the Kotlin positive block of the Wi-Fi dialog as well as a direct
     * call; it sets the global publishing flag before handing the trimmed title and the checkbox
     * state to saveTitledDraft.
     */
    private Unit submitPublish() {
        AppContext.isPublishing = true;
        getPresenter().saveTitledDraft(mEtTitle.getText().toString().trim(), mCbSave.isChecked());
        return null;
    }

    @Override
    public VideoDraftPresenter createPresenter() {
        return new VideoDraftPresenter();
    }

    @Override
    protected void setupToolBar(ToolBarView toolbar) {
        super.setupToolBar(toolbar);
        toolbar.getTvLeft().setText(R.string.edit);
        toolbar.getTvCenter().setText(R.string.video_publish_title);
        // Only a reopened draft gets the right-hand cancel button, and that button ends the entire
        // flow, not just this screen.
        if (isFromDraft) {
            toolbar.getTvRight().setText(R.string.cancel);
            toolbar.setOnRightClickListener(new ToolBarView.OnRightClickListener() {
                @Override
                public void onRightClick(View v) {
                    finishAllActivities();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_activity_video_publish;
    }

    @Override
    public void showProgressValue(int value) {
        // The dialog is shown on the first progress value; later values only update it.
        if (!progressDialog.isShowing())
            progressDialog.show();
        progressDialog.setDownloadProgress(value);
    }

    @Override
    public void onRecordStart() {
        finishAllActivities();
    }

    @Override
    public void onBackPressed() {
        // The edit route is opened before this screen finishes, so going back leads to that route.
        ARouter.getInstance().build("/short_video/edit").navigation();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.iv_video, R.id.tv_save, R.id.tv_publish})
    @SingleClick2
    public void onViewClicked(View view) {
        if (!ActivityUtils.isAlive(this)) return;
        int id = view.getId();
        if (id == R.id.iv_video) {
            ARouter.getInstance().build("/short_video/preview").navigation();
        } else if (id == R.id.tv_save) {
            saveDraft();
        } else if (id == R.id.tv_publish) {
            publishVideo();
        }
    }

    private void saveDraft() {
        // Hands the trimmed title and checkbox state to the presenter's publishVideo with no
        // network check; only the tv_publish path goes through the Wi-Fi check.
        getPresenter().publishVideo(mEtTitle.getText().toString().trim(), mCbSave.isChecked());
    }

    private void publishVideo() {
        // When upload is allowed on the current network, the draft is saved at once; otherwise
        // the Wi-Fi warning dialog is shown and the save runs only from its positive button.
        if (ShowmeNavUtil.isUploadAllowedOnCurrentNetwork()) {
            submitPublish();
        } else if (alertDialog != null) {
            alertDialog.showInActivity(this, true);
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        RouterDispatcher.setReady(false);
        EditEffectController controller;
        // For a draft, a new editor is opened on the draft's cut video with a FrameLayout that is
        // never attached to this screen, and the draft's effects are applied to it; otherwise the
        // existing session is reused, which may be null.
        if (isFromDraft) {
            controller = VideoEditManager.getInstance().
                    openEditor(VideoDraftHolder.getInstance().getDraft().getVideoCutPath(), new FrameLayout(this));
            controller.applyDraft(VideoDraftHolder.getInstance().getDraft());
        } else {
            controller = VideoEditManager.getInstance().getEditSession();
        }
        // The cover is loaded only when there is a controller with a non-empty video path;
        // otherwise the image view stays empty.
        if (controller != null && !TextUtils.isEmpty(controller.getVideoPath())) {
            Glide.with(this).load(controller.getVideoPath()).into(mIvVideo);
        }
        // The title always comes from the holder's draft; for a reopened draft, this is the draft
        // VideoDraftActivity stored just before navigating here.
        mEtTitle.setText(VideoDraftHolder.getInstance().getDraft().getTitle());
        CommonAlertDialog.CommonAlertData data = new CommonAlertDialog.CommonAlertData();
        data.setDescRes(getString(R.string.wifi_warning_publish));
        data.setPositiveRes(R.string.keep_publish);
        // The positive button runs the same submitPublish as the direct path, so it reads the
        // title and checkbox at the moment of the tap.
        data.setPositiveBlock(this::submitPublish);
        alertDialog = new CommonAlertDialog(data);
        progressDialog = new CircleProgressDialog(this);

        TextViewSpanHelper.enableLinkMovement(mPreviewRule);
        // The rule text is parsed with white as the base colour, and its bracketed part becomes
        // the underlined, coloured clickable span that opens the web activity; link movement is
        // enabled before this so the span receives taps.
        List<SpannableString> spans = BracketSpanParser.parseToSpans(ScreenUtils.getString(R.string.video_publish_rule), R.color.white,
                new SpanBuilder(getString(R.string.video_publish_rule2)).setTextColorRes(R.color.cFFE239).setUnderline(true)
                        .setClickSpan(new ColorClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // 进入短视频说明网页
                                ARouter.getInstance().build("/web/activity")
                                        .withString("url", "https://home.example/info/ShortVideoSpecification.html")
                                        .navigation();
                            }
                        }).build());
        TextViewSpanHelper.setSpannableList(mPreviewRule, spans);
    }

}
