/*
 * Observer for the region update request: on success it saves the region, passes it to
 * FlutterEventSender and dismisses the dialog. It also registers its subscription with the dialog,
 * so dismissing the dialog disposes the request.
 */
package com.sysavik.lib_showme.view.widget.refresh;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender;

import region.RegionManager;

import io.reactivex.disposables.Disposable;

import app.rx.BaseObserver;

class RegionUpdateObserver extends BaseObserver<BaseResponse2> {
    final RegionDialog dialog;
    final String regionName;

    RegionUpdateObserver(RegionDialog dialog, String regionName) {
        this.dialog = dialog;
        this.regionName = regionName;
    }

    @Override
    protected void onSuccess(BaseResponse2 t) {
        RegionManager.getManager().saveRegion(regionName);
        FlutterEventSender.getInstance().sendRegion(regionName);
        dialog.dismiss();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        dialog.disposables.add(d);
    }
}
