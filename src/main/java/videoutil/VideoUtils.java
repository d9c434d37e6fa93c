/*
 * Helpers for choosing and cutting local videos. createOutputPath names a new mp4 in the cache
 * directory after the current second. listVideos reads the media store rows, skips empty files and
 * keeps entries whose display name ends in ".mp4". isValidSelection rejects a null item, one that
 * isCorrupted reports, or one whose file is gone, showing a dialog for the last two.
 */
package videoutil;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sysavik.lib_common.util.MediaUtils;
import com.sysavik.lib_showme.utils.FilePaths;

import log.Logger;

import room.model.VideoItem;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoUtils {
    // GPU 型号列表
    public static final String[] problematicGpus = new String[]{
            "PowerVR SGX 544MP",
            "Adreno (TM) 306"
    };

    /**
     * 生成输出视频文件路径，目录不存在时先创建
     *
     * @return 输出视频文件路径
     */
    public static String createOutputPath() {
        String outputPath;
        File outputDir = new File(FilePaths.cacheDir);
        if (!outputDir.exists()) {
            // Missing parent directories are created as well.
            outputDir.mkdirs();
        }
        String millStr = String.valueOf(System.currentTimeMillis() / 1000);
        // Dividing by 1000 and appending "000" cuts the time to whole seconds; for example
        // 12345678 becomes "12345" and then "12345000".
        String timeStr = String.format("%s000", millStr);
        // Formats in the default time zone, so two calls within the same second produce the same
        // path.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

        String timeSuffix = dateFormat.format(new Date(Long.valueOf(timeStr)));

        outputPath = outputDir + "/" + String.format("TXVideo_%s.mp4", timeSuffix);
        return outputPath;
    }

    /**
     * 获取本地 mp4 视频列表
     */
    public static List<VideoItem> listVideos(Context context) {
        List<VideoItem> thumbnailList = new ArrayList<>();
        VideoItem fileItem;
        Cursor cursor = MediaUtils.queryVideos(context);
        // Without a cursor the empty list is returned.
        if (cursor == null) {
            return thumbnailList;
        }
        if (cursor.moveToFirst()) {
            File file;
            do {
                fileItem = new VideoItem();
                // 路径：MediaStore.MediaColumns.DATA
                String strPath = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // 如果文件大小为0，直接忽略
                file = new File(strPath);
                // In a do-while, continue jumps to cursor.moveToNext(), so this row is skipped and
                // the loop goes on; a missing file also has length 0.
                if (file.length() == 0) {
                    continue;
                }
                fileItem.path = strPath;
                // 名称：MediaStore.MediaColumns.DISPLAY_NAME
                String strName = cursor
                        .getString(cursor
                                .getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                fileItem.displayName = strName;

                // The content uri is built from the row's _ID under the external videos
                // collection.
                fileItem.uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        cursor.getInt(cursor
                                .getColumnIndexOrThrow(MediaStore.Video.Media._ID)) + "");

                // 时长：MediaStore.Video.Media.DURATION
                long duration = cursor.getLong(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // Negative durations are clamped to 0, which also sends them to the metadata probe
                // in isCorrupted.
                fileItem.duration = duration < 0 ? 0 : duration;

                // 文件名称格式
                if (null != strName && strName.endsWith(".mp4")) {
                    // The suffix check is case sensitive, so "clip.MP4" is left out; the log below
                    // still runs for every row kept by the size check.
                    thumbnailList.add(fileItem);
                }
                Logger.log("fileItem = " + fileItem.toString());
            } while (cursor.moveToNext());
        }

        // 关闭游标
        cursor.close();

        return thumbnailList;
    }


    /**
     * 检测是否为损坏文件
     * 原理 时长为0时，通过MediaMetadataRetriever读取视频的 duration metadata值
     *
     * @param videoItem
     * @return 文件损坏为true，否则为false
     */
    public static boolean isCorrupted(VideoItem videoItem) {
        // Despite its name, this holds the result, and true means corrupted.
        boolean isAvailable = false;
        // Items with a nonzero stored duration are never probed and count as intact.
        if (videoItem.duration == 0) {
            int duration;
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            // 视频文件无法解析，视为损坏
            try {
                // A file the retriever cannot open is reported corrupted, and the retriever is
                // released first.
                metadataRetriever.setDataSource(videoItem.path);
            } catch (Exception e) {
                try {
                    metadataRetriever.release();
                } catch (IOException e2) {
                }
                return true;
            }
            String durationS = metadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Errors on release are ignored, so the result depends only on the extracted value.
            try {
                metadataRetriever.release();
            } catch (IOException e) {
            }
            // 时长信息为空或为0，视为损坏
            if (TextUtils.isEmpty(durationS)) {
                return true;
            }

            // A non-numeric duration string throws NumberFormatException out of this method.
            duration = Integer.valueOf(durationS);
            if (duration == 0) {
                return isAvailable = true;
            }
        }
        return isAvailable;
    }


    /**
     * 判断视频是否有效
     */
    public static boolean isValidSelection(Context context, VideoItem videoItem) {
        // Checks run in this order: null first, then corruption, which may probe the file, then
        // existence.
        if (videoItem == null) {
            Logger.log("select file null");
            return false;
        } else if (isCorrupted(videoItem)) {
            showDialog(context, "该视频文件已经损坏");
            return false;
        } else if (!new File(videoItem.path).exists()) {
            showDialog(context, "选择的文件不存在");
            return false;
        }
        return true;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; its only button closes it without
     * further action.
     */
    public static void showDialog(Context context, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("知道了", null);
        alertDialog.show();
    }
}
