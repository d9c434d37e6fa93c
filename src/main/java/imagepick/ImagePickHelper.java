/*
 * Opens an image picker held by a fragment tagged TAG_IMAGE_PICK. Each open call finds that
 * fragment in the activity or creates it, writes the requested settings into it, adds or shows it,
 * and then asks it to show the pick dialog. A single helper is shared through getInstance.
 */
package imagepick;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sysavik.lib_common.view.fragment.imagepick.ImagePickFragment;

import java.util.List;

public class ImagePickHelper {
    private static ImagePickHelper instance;

    private ImagePickHelper() {

    }

    /**
     * A reused fragment keeps the pickVideo and takePhoto it was created with; only width ratio,
     * ratio, compress size, report type, custom tag and flag are written into it.
     */
    private ImagePickFragment findOrCreateFragment(
            FragmentActivity activity,
            boolean pickVideo,
            boolean takePhoto,
            float widthRatio,
            float ratio,
            int compressSize,
            int reportType,
            @Nullable String customTag,
            Boolean flag
    ) {
        Fragment fragment;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        ImagePickFragment imagePickFragment = null;
        // The loop does not stop at the first match, so every matching fragment is updated and the
        // last one found is returned.
        for (Fragment f : fragments) {
            fragment = f;
            if (TextUtils.equals("TAG_IMAGE_PICK", fragment.getTag())
                    && fragment instanceof ImagePickFragment) {
                imagePickFragment = (ImagePickFragment) fragment;
                imagePickFragment.widthRatio = widthRatio;
                imagePickFragment.ratio = ratio;
                imagePickFragment.compressSize = compressSize;
                imagePickFragment.reportType = reportType;
                imagePickFragment.customTag = customTag;
                imagePickFragment.uploadAvatar = flag;
            }
        }
        if (imagePickFragment == null) {
            imagePickFragment = ImagePickFragment.newInstance(
                    pickVideo, takePhoto, widthRatio, ratio, compressSize, reportType, customTag, flag);
        }
        return imagePickFragment;
    }


    public static ImagePickHelper getInstance() {
        // Creates the helper on first use; the lock keeps two threads from each making their own.
        if (instance == null) {
            synchronized (ImagePickHelper.class) {
                if (instance == null) {
                    instance = new ImagePickHelper();
                }
            }
        }
        return instance;
    }

    private void attachFragment(FragmentActivity activity, ImagePickFragment fragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Running pending transactions first lets isAdded see an add committed by an earlier open
        // call.
        fm.executePendingTransactions();
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets this run even after the activity saved its state,
            // accepting that the change may be lost on restore.
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().add(fragment, "TAG_IMAGE_PICK").commitAllowingStateLoss();
        }
    }

    public void open(FragmentActivity activity, boolean pickVideo, boolean takePhoto) {
        openWithSize(activity, pickVideo, takePhoto, 0, 0, 0, 0);
    }

    public void openWithSize(FragmentActivity activity, boolean pickVideo, boolean takePhoto,
                             float widthRatio, float ratio, int compressSize, int reportType) {
        ImagePickFragment fragment = findOrCreateFragment(activity, pickVideo, takePhoto, widthRatio, ratio, compressSize, reportType, null, false);
        attachFragment(activity, fragment);
        fragment.showPickDialog();
    }

    public void openWithFlag(FragmentActivity activity, boolean pickVideo, boolean takePhoto,
                             Boolean flag) {
        // Same as openWithSize with every size, ratio and report type at zero, except that flag is
        // passed through to the fragment.
        ImagePickFragment fragment = findOrCreateFragment(activity, pickVideo, takePhoto, 0, 0, 0, 0, null, flag);
        attachFragment(activity, fragment);
        fragment.showPickDialog();
    }
}
