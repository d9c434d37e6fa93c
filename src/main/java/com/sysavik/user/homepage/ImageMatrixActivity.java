/*
 * Shows a single image in a MatrixPhotoView and closes when it is tapped. launch puts the URL in
 * the "image_url" extra, and initWithBundle reads it back, preferring the Flutter intent params
 * when they exist. loadImage then finds the view, initialises its matrix, sets the tap listener
 * and loads the picture.
 */
package com.sysavik.user.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.photoview.matrix.MatrixPhotoView;
import com.sysavik.user.R;

import java.util.HashMap;

import app.flutter.IntentParams;

@Route(path = "/image_matrix/activity")
public class ImageMatrixActivity extends BaseActivity {

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, ImageMatrixActivity.class);
        intent.putExtra("image_url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_matrix;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        HashMap params = IntentParams.getFlutterParams(getIntent());
        // If Flutter params exist but lack "image_url", the URL is null; the intent extra is
        // consulted only when no Flutter params exist.
        String image_url = params != null ? (String) params.get("image_url") : getIntent().getStringExtra("image_url");
        loadImage(image_url);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    /**
     * Assigned only in loadImage, so it stays null until initWithBundle has run.
     */
    MatrixPhotoView photoView;

    private void loadImage(String url) {
        photoView = (MatrixPhotoView) findViewById(R.id.matrix_view);
        photoView.initMatrix();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the image closes the screen.
                finish();
            }
        });
        ImageLoadUtils.loadSquareAvatar(url, photoView);
    }
}
