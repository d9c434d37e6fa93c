/*
 * Builds a FrameLayout that stacks a TextureView, a red ImageView and a GLSurfaceView, all filling
 * the parent. It exposes the TextureView so callers can receive its SurfaceTexture; both
 * constructors run initViews.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import log.Logger;

import render.GlRenderer;

/**
 * 叠放TextureView、红色背景的ImageView和GLSurfaceView的预览容器
 */
public class CapturePreview extends FrameLayout {

    private TextureView textureView;
    private GlRenderer renderer;

    public CapturePreview(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        textureView = new TextureView(context);
        GLSurfaceView glSurfaceView = new GLSurfaceView(context);
        // OpenGL
        glSurfaceView.setEGLContextClientVersion(2);
        renderer = new GlRenderer(glSurfaceView);
        glSurfaceView.setRenderer(renderer);
        ImageView divider = new ImageView(context);
        divider.setBackgroundColor(0xffff0000);
        // In a FrameLayout, children added later draw above earlier ones, so the TextureView is at
        // the bottom and the GLSurfaceView is added last.
        addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(glSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Null until the TextureView's surface is available; setSurfaceTextureListener reports when it
     * becomes available.
     */
    public SurfaceTexture getSurfaceTexture() {
        return textureView.getSurfaceTexture();
    }

    public TextureView getTextureView() {
        return textureView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only logs; handling is left to FrameLayout.
        Logger.log("onTouchEvent");
        return super.onTouchEvent(event);
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        textureView.setSurfaceTextureListener(listener);
    }

    public CapturePreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
}
