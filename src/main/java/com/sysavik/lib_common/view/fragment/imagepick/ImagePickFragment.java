/*
 * A fragment that lets the user pick one image by camera or gallery, then validates it, optionally
 * crops it, compresses it and posts the result on EventBus as a LocalFileInfo tagged with
 * customTag. initWithBundle reads the options from newInstance's arguments and opens the choice
 * dialog at once. Camera shots return through onActivityResult with request code 1111 and gallery
 * picks through ImagePickResultListener. Both pass checkPickedFile and then go to startCrop
 * (request 3333) or straight to compressImage. Cropped videos are size-checked and posted
 * directly, cropped images are compressed from the avatar output path, and every finish goes
 * through closeFragment.
 */
package com.sysavik.lib_common.view.fragment.imagepick;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.tencent.ugc.TXVideoEditConstants;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.aop.permission.PermissionRequest;
import com.sysavik.lib_common.service.videoservice.IVideoService;
import com.sysavik.lib_common.util.AppContext;
import com.sysavik.lib_common.util.PhotoUtils;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.ImageEngineFactory;
import com.sysavik.lib_common.util.MediaUtils;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.view.activity.crop.CropPhotoActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.BaseUIFragment;

import media.config.PictureConfig;

import event.BaseEvent;
import event.CropResultEvent;
import event.LocalFileInfo;
import event.LoginEvent;

import app.rx.BaseObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import logging.Logger2;
import logging.LoggerFactory;

import ui.toast.ToastCompat;
import ui.toast.ToastUtils2;

/**
 * only one image
 * or only one video
 */
public class ImagePickFragment extends BaseUIFragment {
    /**
     * Copied into every posted LocalFileInfo so receivers can tell which picker produced a file.
     * initWithBundle turns a missing or null tag into an empty string, because Bundle.getString
     * with a default also replaces a stored null.
     */
    @Nullable
    public String customTag = null;
    /**
     * Also read by ImagePickResultListener. It chooses between startCrop and direct compression,
     * and its negation is passed to MediaUtils.compress.
     */
    boolean needCrop;
    /**
     * Stored as the compress type in PictureConfig; the value 1 also makes a successful crop post
     * CropResultEvent.
     */
    public int reportType;
    private boolean canSelectVideo;
    private Logger2 logger ;
    /**
     * Records which source the dialog opened: 0 for camera, 1 for gallery, -1 for none. A
     * cancelled crop reopens that source.
     */
    private int pickSource = -1;
    /**
     * Path returned by PhotoUtils.takePhoto; the camera result handler checks this file instead of
     * reading the result Intent.
     */
    private String imagePath;
    /**
     * Used to read the duration, file size and dimensions of videos.
     */
    private IVideoService videoService;
    public Boolean uploadAvatar = false;

    @NonNull
    private String getAvatarOutputPath() {
        // Prefers the app-specific Pictures directory. getExternalFilesDir returns null when
        // shared storage is unavailable, and then the external storage Pictures folder is used.
        File cacheDir = activity.AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (cacheDir == null) {
            cacheDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures");
        }
        // The same file serves as the crop output and, after an image crop, as the compression
        // input.
        return cacheDir.getPath() + File.separator + "avatar";
    }

    public ImagePickFragment() {
        logger = LoggerFactory.getLogger("ImagePickFragment");
        // Looked up through the ARouter path "/video/service" at construction, before any
        // arguments are read.
        videoService = (IVideoService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/video/service").navigation();
    }

    /**
     * The key strings here must match the ones initWithBundle reads.
     */
    public static ImagePickFragment newInstance(boolean needCrop, boolean canSelectVideo, float widthRatio, float ratio, int compressSize, int reportType, String customTag,boolean uploadAvatar) {
        ImagePickFragment pickFragment = new ImagePickFragment();
        Bundle params = new Bundle();
        params.putBoolean("IS_NEED_CROP", needCrop);
        params.putBoolean("CAN_SELECT_VIDEO", canSelectVideo);
        params.putFloat("WIDTH_RATIO", widthRatio);
        params.putFloat("RATIO", ratio);
        params.putInt("COMPRESS_SIZE", compressSize);
        params.putInt("REPORT_TYPE", reportType);
        params.putString("CUSTOM_TAG", customTag);
        params.putBoolean("IS_UPLOAD_AVATAR",uploadAvatar);

        pickFragment.setArguments(params);
        return pickFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_pick;
    }

    public float widthRatio;
    public float ratio;
    public int compressSize;

    @Override
    public void initWithBundle(Bundle bundle) {
        // Without arguments the fields keep their declared defaults, and customTag stays null
        // instead of becoming empty.
        if (getArguments() != null) {
            needCrop = getArguments().getBoolean("IS_NEED_CROP", false);
            canSelectVideo = getArguments().getBoolean("CAN_SELECT_VIDEO", false);
            widthRatio = getArguments().getFloat("WIDTH_RATIO", 0);
            ratio = getArguments().getFloat("RATIO", 0);
            compressSize = getArguments().getInt("COMPRESS_SIZE", 0);
            reportType = getArguments().getInt("REPORT_TYPE", 0);
            customTag = getArguments().getString("CUSTOM_TAG", "");
        }
        // The choice dialog opens as soon as the options are read, so adding the fragment is
        // enough to start a pick.
        showPickDialog();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1111 and 5555 share this file-based path. resultCode is not read, so a
        // cancelled camera shows up as a missing file at imagePath.
        if (requestCode == 1111 || requestCode == 5555) {
            if (!FileCopier.isFileExists(imagePath)) {
                closeFragment();
                return;
            }
            // checkPickedFile shows its own toast on failure; here the fragment is closed as well.
            if (!checkPickedFile(imagePath)) {
                closeFragment();
                return;
            }
            if (needCrop) {
                startCrop(imagePath);
            } else {
                processImage(imagePath);
            }
        } else if (requestCode == 3333) {
            if (resultCode == Activity.RESULT_OK) {
                // Any exception in this block is only logged under "CROP Result Error", and
                // nothing is posted.
                try {
                    if (reportType == 1) {
                        EventBus.getDefault().post(new CropResultEvent());
                    }
                    PictureConfig pictureConfig = (PictureConfig) data.getSerializableExtra("CropPhotoResult");
                    if (pictureConfig != null && pictureConfig.isVideo()) {
                        //裁剪后video完整性校验
                        // 获取剪切前后视频的宽高
                        TXVideoEditConstants.TXVideoInfo originVideoInfo = videoService.getVideoInfo2(pictureConfig.getInputPath());
                        TXVideoEditConstants.TXVideoInfo croppedVideoInfo = videoService.getVideoInfo2(pictureConfig.getOutputPath());
                        // Ratio between the shorter sides of the cropped and the original video,
                        // used to map the crop rectangle into the output's pixels. Example: an
                        // original of 1080x1920 and a crop of 720x720 give 720/1080 ≈ 0.667, so a
                        // left edge of 300 becomes round(200.0) = 200.
                        float comparedRatio = (float)Math.min(croppedVideoInfo.width,croppedVideoInfo.height)/Math.min(originVideoInfo.width,originVideoInfo.height);
                        pictureConfig.setVideoWidth(croppedVideoInfo.width);
                        pictureConfig.setVideoHeight(croppedVideoInfo.height);
                        pictureConfig.setVideoCropLeft(Math.round(pictureConfig.getVideoCropLeft()*comparedRatio));
                        pictureConfig.setVideoCropTop(Math.round(pictureConfig.getVideoCropTop()*comparedRatio));
                        pictureConfig.setVideoCropRight(Math.round(pictureConfig.getVideoCropRight()*comparedRatio));
                        pictureConfig.setVideoCropBottom(Math.round(pictureConfig.getVideoCropBottom()*comparedRatio));
                        // 裁剪后视频大小需在10M以内，10KB（关怀模式100KB）以上
                        TXVideoEditConstants.TXVideoInfo newVideoInfo = videoService.getVideoInfo2(pictureConfig.getOutputPath());
                        // Bounds in bytes: below 10240 (102400 when the "Contracted" preference is
                        // true) or above 10485760, the crop is rejected with a toast and the
                        // fragment closes.
                        long videoOutSize = newVideoInfo.fileSize;
                        boolean isNovoMode = PrefUtils.getBoolean("Contracted",false);
                        if (videoOutSize< (isNovoMode?100:10)*1024){
                            ToastUtils2.show(getString(R.string.av_crop_video_tips_too_low_quality));
                            closeFragment();
                            return;
                        }
                        if(videoOutSize>10*1024*1024){
                            ToastUtils2.show(getString(R.string.av_crop_video_tips_too_high_quality));
                            closeFragment();
                            return;
                        }
                        // A valid cropped video is posted as it is, without going through
                        // compressImage.
                        LocalFileInfo fileInfo = new LocalFileInfo();
                        fileInfo.file = new File(pictureConfig.getOutputPath());
                        fileInfo.source = pictureConfig;
                        fileInfo.tag = customTag;
                        ToastUtils2.show("compress success");
                        EventBus.getDefault().post(fileInfo);
                        logger.log("CropVideoSuccess:" + JSON.toJSONString(pictureConfig));
                        closeFragment();
                    } else {
                        // Image branch: the fragment's options are copied into the returned
                        // config, then the cropped file at the avatar path is compressed.
                        pictureConfig.setWidthRatio(widthRatio);
                        pictureConfig.setRatio(ratio);
                        pictureConfig.setCompressSize(compressSize);
                        pictureConfig.setCompressType(reportType);
                        compressImage(getAvatarOutputPath(), pictureConfig);
                    }
                } catch (Exception e) {
                    logger.error("CROP Result Error", e);
                }
            } else {
                // When the crop is cancelled or fails, the source the user chose is opened again
                // so they can pick another file; with no recorded source the fragment closes.
                switch (pickSource) {
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        pickPhoto();
                        break;
                    default:
                        closeFragment();
                }
            }
        }
    }

    /**
     * Returns false after showing a toast, and callers then close the fragment. Videos must last
     * from 3000 to 60000 ms inclusive. Images must exist, lie between the lower size bound and 10
     * MB, and decode.
     */
    boolean checkPickedFile(String filePath) {
        if (MediaUtils.isVideo(filePath)) { //视频
            TXVideoEditConstants.TXVideoInfo xVideoInfo = videoService.getVideoInfo2(filePath);
            if (xVideoInfo.duration < 3000) {
                ToastCompat.showToast(Toast.makeText(AppContext.INSTANCE.getContext(), getString(R.string.av_crop_video_tips_too_short), Toast.LENGTH_SHORT));
                return false;
            }
            if (xVideoInfo.duration > 60 * 1000) {
                ToastCompat.showToast(Toast.makeText(AppContext.INSTANCE.getContext(), getString(R.string.av_crop_video_tips_too_long), Toast.LENGTH_SHORT));
                return false;
            }
        } else {  //图片
            if (!FileCopier.isFileExists(filePath)) {
                ToastCompat.showToast(Toast.makeText(AppContext.INSTANCE.getContext(), getString(R.string.toast_avatar_path_error), Toast.LENGTH_SHORT));
                // Besides the toast, message 10001 is scheduled two seconds later; onUiMessage
                // answers 10001 by hiding the fragment.
                handler.sendEmptyMessageDelayed(10001, 2000L);
                return false;
            }

            long pickSize = new File(filePath).length();

            //关怀模式 上传图片大小的下限更高
            if( FileCopier.isLessThanKb(pickSize, PrefUtils.getBoolean("Contracted", false)?100L:10L)){
                ToastCompat.showToast(Toast.makeText(AppContext.INSTANCE.getContext(), getString(R.string.toast_avatar_small_error), Toast.LENGTH_SHORT));
                handler.sendEmptyMessageDelayed(10001, 2000L);
                return false;
            }
            if (FileCopier.isGreaterThanMb(pickSize, 10L)) {
                ToastCompat.showToast(Toast.makeText(AppContext.INSTANCE.getContext(), getString(R.string.toast_avatar_big_error), Toast.LENGTH_SHORT));
                handler.sendEmptyMessageDelayed(10001, 2000L);
                return false;
            }
            if (!isImageSupported(filePath)) {
                ToastCompat.showToast(Toast.makeText(AppContext.INSTANCE.getContext(), getString(R.string.image_format_not_support), Toast.LENGTH_SHORT));
                handler.sendEmptyMessageDelayed(10001, 2000L);
                return false;
            }
        }
        return true;
    }

    /**
     * Treats an image as supported when BitmapRegionDecoder accepts it. If BitmapFactory can
     * decode the file, the decoder is given a JPEG re-encoding of that bitmap; otherwise it reads
     * the path directly. Only an IOException gives false.
     */
    public boolean isImageSupported(String imagePath) {
        try {
            // 方法1：尝试解码完整图片
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                // 重新编码测试
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 100 keeps the re-encoded copy as close to the decoded pixels as JPEG
                // allows before the region decoder reads it back.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // 再尝试用BitmapRegionDecoder
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(out.toByteArray(), 0, out.size(), false);
                if (decoder != null) {
                    decoder.recycle();
                }
            } else {
                // 方法2：尝试使用 BitmapRegionDecoder
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imagePath, false);
                if (decoder != null) {
                    decoder.recycle();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * With no config the compress size is 0, as for processImage. An emitted null is ignored and
     * leaves the fragment open; an error shows a toast with the message and the exception class
     * but does not close it.
     */
    public void compressImage(@NonNull String path, PictureConfig pictureConfig) {
        int compressSize = pictureConfig != null ? pictureConfig.getCompressSize() : 0;
        MediaUtils.compress(path, !needCrop, compressSize, new BaseObserver<File>() {
            @Override
            protected void onSuccess(File t) {
                if (t == null) {
                    return;
                }
                LocalFileInfo fileInfo = new LocalFileInfo();
                fileInfo.file = t;
                fileInfo.source = pictureConfig;
                fileInfo.tag = customTag;
                // Receivers get the compressed file, the config (null when there was no crop) and
                // customTag.
                EventBus.getDefault().post(fileInfo);
                closeFragment();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils2.show("compress error:" + e.getMessage() + '/' + e.getClass().getName());
            }
        });
    }

    /**
     * Used when no crop is needed, so the posted LocalFileInfo has a null source.
     */
    public void processImage(@NonNull String path) {
        compressImage(path, null);
    }

    /**
     * outputPath is the picked file and becomes the crop input, while the crop writes to the
     * avatar path. The result comes back to onActivityResult with request code 3333.
     */
    void startCrop(String outputPath) {
        PictureConfig param = new PictureConfig();
        param.setInputPath(outputPath);
        param.setOutputPath(getAvatarOutputPath());
        param.setVideo(MediaUtils.isVideo(outputPath));
        // The EXIF orientation is read from the source file and travels with the crop parameters.
        param.setExifOrientation(MediaUtils.getExifOrientation(outputPath));
        param.setCropAvatar(true);
        param.setWidthRatio(widthRatio);
        param.setRatio(ratio);
        param.setCompressSize(compressSize);
        param.setCompressType(reportType);
        Intent intent = new Intent(getContext(), CropPhotoActivity.class);
        intent.putExtra("CROP_PARAMS", param);
        startActivityForResult(intent, 3333);
    }

    @PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void pickPhoto() {
        // A BaseEvent is posted before the gallery opens, just as takePhoto posts one after
        // launching the camera.
        EventBus.getDefault().post(new BaseEvent());
        // The gallery allows only a single image and hides its own camera entry. The result goes
        // to ImagePickResultListener, which runs the same checks as the camera path.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngineFactory.create())
                .forResult(new ImagePickResultListener(this));
    }

    @Override
    public void onUiMessage(Message message) {
        super.onUiMessage(message);
        switch (message.what) {
            case 10001:
                // Hides rather than removes, like closeFragment, but posts no LoginEvent.
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    @PermissionRequest(Manifest.permission.CAMERA)
    private void takePhoto() {
        // The path is kept because onActivityResult reads the camera result from this file.
        imagePath = PhotoUtils.takePhoto(this, 1111);
        EventBus.getDefault().post(new BaseEvent());
    }

    public void showPickDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Item indices 0, 1 and 2 map to camera, gallery and cancel in the switch below.
        builder.setItems(new String[]{getString(R.string.take_photo),
                        getString(R.string.pick_photo),
                        getString(R.string.cancel)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                takePhoto();
                                // Set after launching; the result arrives later, so the value is
                                // in place by the time a cancelled crop needs it.
                                pickSource = 0;
                                break;
                            case 1:
                                pickPhoto();
                                pickSource = 1;
                                trackPageView(getString(R.string.pt_choose_pic));
                                break;
                            default:
                                dialogInterface.dismiss();
                                closeFragment();
                        }
                    }
                });
        // Dismissing the dialog with back or an outside touch ends the pick the same way as the
        // cancel item.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeFragment();
            }
        });
        builder.create().show();
    }


    final void closeFragment() {
        if (getFragmentManager() != null) {
            // commitAllowingStateLoss lets the hide go through even after the host has saved its
            // state; the fragment is only hidden, not removed.
            getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }

        // A LoginEvent is posted on every close, whether or not a file was delivered.
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void onDestroy() {
        pickSource = -1;
        super.onDestroy();
    }


}
