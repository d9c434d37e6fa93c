/*
 * Binds six views of VideoEditPublishActivity by id from the given root view and sends clicks on
 * the cover image, the save view and the publish view to its onViewClicked. The three clickable
 * views are kept in fields so that unbind can detach their listeners. unbind may run only once: it
 * clears the activity's fields, then those listeners.
 */
package com.sysavik.module_av.shortvideo.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

/**
 * @description VideoEditPublishActivity绑定注解butter knife
 */
public class VideoEditPublishActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also uses it as the flag that rejects a second call.
     */
    private VideoEditPublishActivity target;
    /**
     * Kept only so unbind can remove the listener from this same view; the save and publish fields
     * follow the same rule.
     */
    private View ivVideoView;
    private View tvSaveView;
    private View tvPublishView;

    @UiThread
    public VideoEditPublishActivity_ViewBinding(final VideoEditPublishActivity target, View view) {
        this.target = target;

        // Each required lookup fails with the quoted field name when the id is absent, so every
        // bound id must exist in the inflated layout.
        target.mEtTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'mEtTitle'", EditText.class);
        // Looked up once as a plain View, so the same instance is cast into mIvVideo and also
        // receives the click listener.
        View ivVideo = Utils.findRequiredView(view, R.id.iv_video, "field 'mIvVideo' and method 'onViewClicked'");
        target.mIvVideo = Utils.castView(ivVideo, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
        ivVideoView = ivVideo;
        // DebouncingOnClickListener drops repeated clicks that arrive close together, in addition to
        // the @SingleClick2 guard on onViewClicked.
        ivVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCbSave = Utils.findRequiredViewAsType(view, R.id.cb_save, "field 'mCbSave'", CheckBox.class);
        View tvSave = Utils.findRequiredView(view, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(tvSave, R.id.tv_save, "field 'mTvSave'", TextView.class);
        tvSaveView = tvSave;
        tvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvPublish = Utils.findRequiredView(view, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
        target.mTvPublish = Utils.castView(tvPublish, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
        tvPublishView = tvPublish;
        tvPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPreviewRule = Utils.findRequiredViewAsType(view, R.id.preview_rule, "field 'mPreviewRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoEditPublishActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected, because the fields and listeners were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtTitle = null;
        target.mIvVideo = null;
        target.mCbSave = null;
        target.mTvSave = null;
        target.mTvPublish = null;
        target.mPreviewRule = null;

        // Each listener is removed before its view reference is dropped, so the views can no
        // longer call into the activity.
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }

}
