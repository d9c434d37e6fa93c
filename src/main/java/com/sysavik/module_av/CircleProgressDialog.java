/*
 * A full-screen progress dialog for downloads that the user cannot cancel. Its views are bound
 * with ButterKnife in the constructor. setDownloadProgress updates the bar and the percentage
 * label together, and show hides the title when none was set.
 */
package com.sysavik.module_av;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

public class CircleProgressDialog extends Dialog {

    @BindView(R2.id.pb_down)
    ColorProgressBar mPbDown;
    @BindView(R2.id.tv_progress)
    TextView mTvProgress;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public CircleProgressDialog(@NonNull Context context) {
        super(context, R.style.Dialog_FS);
        setContentView(R.layout.dialog_downloading);
        ButterKnife.bind(this, this);
        // Neither outside touches nor the back key close it, so the caller must dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setDownloadProgress(int progress) {
        mPbDown.setProgress(progress);
        // For example, 45 shows as "45%"; the value is not clamped here.
        mTvProgress.setText(progress + "%");
    }

    public void setTitleRes(int titleRes) {
        mTvTitle.setText(titleRes);
    }

    @Override
    public void show() {
        super.show();
        // Title visibility is decided on each show, so setTitleRes must be called before show for
        // the title to appear.
        mTvTitle.setVisibility(mTvTitle.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

}
