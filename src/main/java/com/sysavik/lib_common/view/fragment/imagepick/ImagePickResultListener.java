/*
 * Receives the gallery result for ImagePickFragment and feeds the first picked file into the same
 * checks and crop-or-compress choice that the camera path uses.
 */
package com.sysavik.lib_common.view.fragment.imagepick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class ImagePickResultListener implements OnResultCallbackListener<LocalMedia> {
    final ImagePickFragment fragment;

    ImagePickResultListener(ImagePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty list, or an item without a real path, returns quietly without closing
        // the fragment.
        if (result == null) {
            return;
        }
        if (result.isEmpty()) {
            return;
        }

        LocalMedia item = result.get(0);
        String outputPath = item.getRealPath();
        if (outputPath == null || outputPath.isEmpty()) {
            return;
        }

        boolean match = fragment.checkPickedFile(outputPath);
        if (!match) {
            fragment.closeFragment();
            return;
        }

        if (fragment.needCrop) {
            fragment.startCrop(outputPath);
        } else {
            fragment.processImage(outputPath);
        }
    }

    @Override
    public void onCancel() {

    }
}
