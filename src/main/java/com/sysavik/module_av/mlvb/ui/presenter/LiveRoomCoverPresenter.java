/*
 * Backs the room cover dialog. It lists, deletes and uploads covers, and asks whether video covers
 * are allowed. Each request is switched to the main thread. Every list-returning call refreshes
 * the dialog with the returned items. Uploads send the file as a single multipart form part, and
 * video uploads also send crop and size values from the PictureConfig.
 */
package com.sysavik.module_av.mlvb.ui.presenter;

import com.sysavik.lib_common.bean.LiveRoomCoverList;
import com.sysavik.lib_common.http.Response;
import com.sysavik.lib_common.view.dialog.CommonDialogPresenter;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogCover;

import java.io.File;
import java.util.List;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import media.config.PictureConfig;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LiveRoomCoverPresenter extends CommonDialogPresenter<LiveRoomDialogCover> {

    /**
     * Has no loading indicator, unlike the other calls here, which set setAutoShowLoading(true).
     */
    public void loadCoverList() {
        ApiClient.getHttpService().getRoomCoverList()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<LiveRoomCoverList>() {
                    @Override
                    protected void onSuccess(LiveRoomCoverList item) {
                        dialog.showCoverList(item.getItems());
                    }
                });
    }

    /**
     * detail is final because the success callback reuses its id and URL.
     */
    public void deleteCover(final LiveRoomCoverList.LiveRoomCoverDetail detail) {
        ApiClient.getHttpService().deleteRoomCover(detail.getId())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<LiveRoomCoverList>() {
                    @Override
                    protected void onSuccess(LiveRoomCoverList item) {
                        // The list shown is the one returned by the delete call. The dialog is
                        // then given the deleted cover's id and URL through notifyCoverSelected.
                        dialog.showCoverList(item.getItems());
                        dialog.notifyCoverSelected(detail.getId(), detail.getCoverUrl());
                    }
                }.setAutoShowLoading(true));
    }

    /**
     * config.isVideo() picks the path. Images go to submitRoomCover under the form field "cover".
     * Videos go to submitRoomCoverVideo under "videoUrl", together with crop and size values.
     */
    public void uploadCover(File file, PictureConfig config) {
        if (!config.isVideo()) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            // The file body is given MultipartBody.FORM, the multipart/form-data media type, as
            // its content type.
            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
            multipartBuilder.addFormDataPart("cover", file.getName(), requestFile);

            // The built body is only used to obtain its parts list, which is what the service
            // methods take.
            List<MultipartBody.Part> partList = multipartBuilder.build().parts();

            ApiClient.getHttpService().submitRoomCover(partList)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new BaseObserver<LiveRoomCoverList>() {
                        @Override
                        protected void onSuccess(LiveRoomCoverList result) {
                            dialog.showCoverList(result.getItems());
                        }
                    }.setAutoShowLoading(true));
        } else {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
            multipartBuilder.addFormDataPart("videoUrl", file.getName(), requestFile);

            List<MultipartBody.Part> partList = multipartBuilder.build().parts();

            // The arguments are, in order: crop height (bottom minus top), crop width (right minus
            // left), video height, video width, left offset and top offset. For example, top 100,
            // bottom 700, left 0 and right 1080 send a height of 600 and a width of 1080.
            ApiClient.getHttpService().submitRoomCoverVideo(partList, config.getVideoCropBottom() - config.getVideoCropTop()
                    , config.getVideoCropRight() - config.getVideoCropLeft(), config.getVideoHeight(), config.getVideoWidth()
                    , config.getVideoCropLeft(), config.getVideoCropTop())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new BaseObserver<LiveRoomCoverList>() {
                        @Override
                        protected void onSuccess(LiveRoomCoverList result) {
                            dialog.showCoverList(result.getItems());
                        }
                    }.setAutoShowLoading(true));

        }
    }

    /**
     * The answer reaches the dialog through addCover, and a null data field counts as false.
     */
    public void checkCoverWhitelist() {
        ApiClient.getHttpService().checkVideoCoverWhiteList()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<Response<Boolean>>() {
                    @Override
                    protected void onSuccess(Response<Boolean> response) {
                        if (response.data != null) {
                            dialog.addCover(response.data);
                        } else {
                            dialog.addCover(false);
                        }
                    }
                }.setAutoShowLoading(true));
    }
}
