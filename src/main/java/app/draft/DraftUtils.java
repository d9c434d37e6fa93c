/*
 * Static helpers for video drafts and recording settings. They delete a draft's database record
 * and media files, check that a draft's files still exist, and read and write the beauty, ruddy,
 * white, filter and speed values. Those values are stored in SpUtil under fixed keys, and each
 * getter supplies its own default. Other helpers decode a filter preset bitmap, cap a video size
 * at 108x192 and turn a float into an integer level.
 */
package app.draft;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.filter.FilterConfig;
import app.filter.FilterPreset;

import com.tencent.ugc.TXVideoEditConstants;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.utils.FilePaths;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;

import java.io.File;

import draft.DraftRepository;

import activity.AppContext;

public class DraftUtils {
    /**
     * Deletes, through deleteRecursively, every entry in the temp directory whose absolute path
     * ends with ".mp4"; all other entries are left in place.
     */
    public static void clearVideoFiles() {
        for (File file : FileCopier.listFiles(FilePaths.tempDir)) {
            String path = file.getAbsolutePath();
            if (path.endsWith(".mp4")) {
                FileCopier.deleteRecursively(path);
            }
        }
    }

    public static void deleteDraft(VideoDraft item) {
        // The database record is removed by id first, then the part files, then the single media
        // files and the "_process" cover name; for example, id 7 gives "7_process.jpg".
        DraftRepository.getInstance().deleteById(item.getId());
        FileCopier.deleteFileList(item.getPartPaths());
        FileCopier.deleteAll(item.getFirstFramePath(), item.getCoverPath(), item.getVideoCutPath(), item.getVideoGenPath(), buildCoverName(item, "_process"));
    }

    public static Bitmap getFilterBitmap(int index) {
        // Index 0 returns null before the preset list is read; any other index is looked up in
        // FilterPreset.getFilters(false) and its resource is decoded.
        if (index == 0) {
            return null;
        }
        FilterConfig filterConfig = (FilterConfig) FilterPreset.getFilters(false).get(index);
        return BitmapFactory.decodeResource(AppContext.getContext().getResources(), filterConfig.getFilterRes());
    }

    public static String buildCoverName(VideoDraft item, String flag) {
        return item.getId() + flag + ".jpg";
    }


    public static float getBeautyValue() {
        return SpUtil.getFloat("RECORD_COLOR_BEAUTY", 0.5f);
    }

    public static float getRuddyValue() {
        return SpUtil.getFloat("RECORD_COLOR_RUDDY", 0.5f);
    }


    public static float getWhiteValue() {
        return SpUtil.getFloat("RECORD_COLOR_WHITE", 0.5f);
    }

    public static int getFilterIndex() {
        return SpUtil.getInt("RECORD_FILTER", 0);
    }

    public static int getRecordSpeed() {
        // A stored speed outside 0..4 falls back to 2, the same as the default, because
        // setRecordSpeed writes any value unchecked; for example, a stored 7 reads as 2.
        int result = SpUtil.getInt("RECORD_SPEED", 2);
        if(result < 0 || result > 4){
            result = 2;
        }
        return result;
    }



    public static ShareInfo buildShareDialog(VideoInfo video) {
        return ShowmeNavUtil.createVideoShare(video);
    }

    public static int[] getScaledSize(TXVideoEditConstants.TXVideoInfo videoInfo) {
        int[] size = new int[2];
        int width = videoInfo.width;
        int height = videoInfo.height;
        // Both sides are replaced by exactly 108x192 only when both reach it, whatever the source
        // ratio: 1920x1080 becomes 108x192, while 720x150 stays as it is because 150 < 192.
        if (width >= 108 && height >= 192) {
            width = 108;
            height = 192;
        }

        size[0] = width;
        size[1] = height;
        return size;
    }

    /**
     * True only when the cut video and every part file exist on disk.
     */
    public static boolean isDraftComplete(VideoDraft draft) {
        return FileCopier.isFileExists(draft.getVideoCutPath()) &&
                FileCopier.allFilesExist(draft.getPartPaths());

    }

    public static void setBeautyValue(float value) {

        SpUtil.putFloat("RECORD_COLOR_BEAUTY", value);
    }

    public static void setRuddyValue(float value) {
        SpUtil.putFloat("RECORD_COLOR_RUDDY", value);
    }

    public static void setWhiteValue(float value) {

        SpUtil.putFloat("RECORD_COLOR_WHITE", value);
    }

    public static void setFilterIndex(int value) {
        SpUtil.putInt("RECORD_FILTER", value);
    }
    public static void setRecordSpeed(int value) {
        SpUtil.putInt("RECORD_SPEED", value);
    }

    /**
     * Multiplies by 10 and truncates toward zero: 0.5 gives 5, and 0.57 also gives 5.
     */
    public static int toLevel(float value){
        return (int)(value * 10);
    }
}
