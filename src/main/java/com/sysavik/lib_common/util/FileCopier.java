/*
 * Static helpers for local files: copying streams into files, saving an OkHttp response body,
 * sharing a file through a chooser, and deleting, renaming, moving and listing files, plus
 * path-string parsing and size formatting. Stream copies all end in writeStreamToFile, which
 * copyFile and the writeStreamToPath overloads feed, and which first creates parent folders
 * through makeParentDirs. Path pieces are cut at the last File.separator and the last dot, and
 * getParentDirPath is also what createDirs and makeParentDirs act on. deleteRecursively and
 * renameFile synchronise on the same static object, so within this class a delete and a rename
 * never run at the same time.
 */
package com.sysavik.lib_common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import log.Logger;

/**
 * <pre>
 *     <b>文件工具类</b>
 * </pre>
 */
public class FileCopier {
    /**
     * Used only as the monitor that deleteRecursively and renameFile synchronise on; its contents
     * are never read.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Does nothing for a null or missing file. The URI uses the authority packageName +
     * ".provider", so a FileProvider with that authority must be declared for the app, otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    public static void shareFile(Context context, File file) {
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // A wildcard type offers the file to any app that accepts ACTION_SEND.
            intent.setType("*/*");

            Intent chooser = Intent.createChooser(intent, "分享");
            // The chooser needs the flag as well, because the chooser and not the inner intent is
            // what gets started.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    /**
     * 输入流写入文件
     *
     * @param file        文件
     * @param inputStream 输入流
     * @param append      是否添加在原文件的最后
     * @return 是否保存成功
     */
    public static boolean writeStreamToFile(File file, InputStream inputStream, boolean append) {
        // Returns false only when the file or the stream is null; every I/O failure is rethrown as
        // RuntimeException, so true means the whole stream was copied and flushed.
        if ((file != null) && (inputStream != null)) {
            FileOutputStream out = null;
            try {
                // If this leaves no parent folder, the FileOutputStream constructor below throws
                // FileNotFoundException.
                makeParentDirs(file.getAbsolutePath());
                // append true adds to the end of an existing file; false truncates it first.
                out = new FileOutputStream(file, append);
                // Copies in 1024-byte chunks until read returns -1; only the c bytes actually read
                // are written, so a short last read is not padded.
                byte[] buf = new byte[1024];
                int c;
                while ((c = inputStream.read(buf)) != -1) {
                    out.write(buf, 0, c);
                }
                out.flush();
            } catch (FileNotFoundException e) {
                throw new RuntimeException("FileNotFoundException occurred. ", e);
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                // The caller's input stream is closed here as well.
                try {
                    if (null != out) {
                        out.close();
                    }
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 输入流写入文件
     *
     * @param filePath    路径
     * @param inputStream 输入流
     * @return 是否保存成功
     */
    public static boolean writeStreamToPath(String filePath, InputStream inputStream) {
        // Overwrites the target rather than appending.
        return writeStreamToPath(filePath, inputStream, false);
    }

    /**
     * 输入流写入文件
     *
     * @param filePath    路径
     * @param inputStream 输入流
     * @param append      是否添加在原文件的最后
     * @return 是否保存成功
     */
    public static boolean writeStreamToPath(String filePath, InputStream inputStream, boolean append) {
        // A null path becomes a null file, which writeStreamToFile answers with false, as it does
        // for a null stream.
        File file = filePath != null ? new File(filePath) : null;
        return writeStreamToFile(file, inputStream, append);
    }

    /**
     * 从body读取以快速获得要保存的数据流
     */
    public static boolean saveResponseBody(ResponseBody body, String path) {
        // Returns false on any IOException, including a destination that cannot be opened; unlike
        // writeStreamToFile it does not throw for I/O errors.
        try {
            File destFile = new File(path);
            // 强制创建文件夹
            try {
                // When path names an existing directory no folders are made, and opening it for
                // writing then fails, giving false.
                if (!destFile.isDirectory()) {
                    File parentFile = destFile.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                }
            } catch (Exception e) {
                Logger.error("FileUtils", "writeFile 创建文件夹失败", e);
            }
            // try-with-resources closes both the body stream and the file, in reverse order, even
            // when a write fails.
            try (InputStream is = body.byteStream();
                 OutputStream os = new FileOutputStream(destFile)) {
                byte[] buff = new byte[4096];
                int readBytes;
                while ((readBytes = is.read(buff)) != -1) {
                    os.write(buff, 0, readBytes);
                }
                os.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /*
     * 转换文件大小单位
     */
    public static String formatFileSize(long fileSize) {
        // Thresholds are powers of 1024 and the pattern prints two decimals: 1536 bytes is below
        // 1048576, so 1536 / 1024 = 1.5 gives "1.50 KB"; 1073741824 bytes and above are shown in
        // GB.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + " B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + " KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + " MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + " GB";
        }
        return fileSizeString;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath 要备份的文件路径
     * @param newPath 备份文件新生成路径(包括文件名)
     * @return 是否拷贝成功
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // A missing or unreadable source throws RuntimeException before the destination is
        // touched; the opened stream is closed by writeStreamToFile and the destination is
        // overwritten.
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(oldPath);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        }
        return writeStreamToPath(newPath, fileInputStream);
    }

    /**
     * 复制单个文件
     *
     * @param filePath 文件路径
     * @param objDir   目的文件夹
     * @return 目标文件新路径
     */
    public static String copyFileToDir(String filePath, String objDir) {
        // The name is taken after the last File.separator but joined with "/", e.g. "/a/b.txt" and
        // "/out" give "/out/b.txt"; the path is returned whatever copyFile reports.
        String objPath = objDir + "/" + getFileName(filePath);
        copyFile(filePath, objPath);
        return objPath;
    }

    /**
     * 创建路径所在的文件夹
     *
     * @param dirPath 路径
     * @param force   如果文件夹已存在是否删除重建
     * @return 文件夹是否已存在或创建成功
     */
    public static boolean createDirs(String dirPath, boolean force) {
        // Works on the parent of dirPath, not on dirPath itself: "/data/x/y" creates or checks
        // "/data/x". A path with no separator, or whose only separator is its first character,
        // gives an empty parent and false.
        String parentDirPath = getParentDirPath(dirPath);
        if (TextUtils.isEmpty(parentDirPath)) return false;
        File containerDir = new File(parentDirPath);
        if (containerDir.exists()) {
            if (force) {
                // With force, the existing parent folder and everything in it is deleted and then
                // made again empty.
                deleteRecursively(parentDirPath);
                return containerDir.mkdirs();
            } else {
                return true;
            }
        } else {
            return containerDir.mkdirs();
        }
    }

    /**
     * 递归删除文件/文件夹
     *
     * @param filePath 文件路径，允许是文件或文件夹
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(String filePath) {
        // The monitor is reentrant, so the recursive call for subfolders takes it again from the
        // same thread without blocking.
        synchronized (EMPTY_BYTES) {

            // Null or empty paths and paths that do not exist count as already deleted and return
            // true.
            if (TextUtils.isEmpty(filePath)) return true;
            File delFile = new File(filePath);
            if (!delFile.exists()) return true;
            if (delFile.isFile()) {
                return delFile.delete();
            } else if (delFile.isDirectory()) {
                File[] files = delFile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            // Results of deleting children are not collected; if any child
                            // remains, the folder delete below fails and false is returned.
                            file.delete();
                        } else if (file.isDirectory()) {
                            deleteRecursively(file.getAbsolutePath());
                        }
                    }
                }
                return delFile.delete();
            } else {
                // Reached for something that exists but is neither a regular file nor a directory.
                return false;
            }
        }
    }

    /**
     * A null list is ignored and the result for each path is dropped.
     */
    public static void deleteFileList(List<String> filePaths) {
        if (filePaths != null)
            for (String filePath : filePaths)
                deleteRecursively(filePath);
    }

    public static void deleteAll(String... filePaths) {
        for (String filePath : filePaths)
            deleteRecursively(filePath);
    }

    public static boolean isFileExists(String path) {
        return path != null && (new File(path)).exists();
    }

    /**
     * True for an empty list; a null entry counts as missing.
     */
    public static boolean allFilesExist(List<String> paths) {
        for (String p : paths)
            if (!isFileExists(p)) return false;
        return true;
    }

    public static boolean allFilesExist(String... paths) {
        return allFilesExist(Arrays.asList(paths));
    }

    /**
     * 根据路径重命名文件或文件夹
     *
     * @param oldPath 原路径
     * @param newPath 新路径
     * @return 是否重命名成功
     */

    public static boolean renameFile(String oldPath, String newPath) {
        synchronized (EMPTY_BYTES) {
            File srcFile = new File(oldPath);

            File disFile = new File(newPath);

            // Returns false at once for a missing source; otherwise the result is whatever
            // File.renameTo gives, which can be false, e.g. across file systems.
            if (!srcFile.exists()) return false;
            return srcFile.renameTo(disFile);

        }
    }


    /**
     * 获取目录下的文件
     *
     * @param path 目录路径
     * @return 文件列表，目录不存在时为空列表
     */
    public static List<File> listFiles(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                // The array-backed list is fixed-size, while the empty fallback is a growable
                // ArrayList; entries come in whatever order File.listFiles returns.
                return Arrays.asList(files);
            }
        }
        return new ArrayList<>();
    }


    public static File newFileOrNull(String path) {
        // Null, empty and whitespace-only paths give null instead of a File.
        return (path == null || isBlank(path)) ? null : new File(path);
    }

    /**
     * 获取文件扩展名
     *
     * @param path 文件路径
     * @return 扩展名，没有时为空字符串
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) return path;
        // The dot only counts if it lies after the last separator: "dir/a.tar.gz" gives "gz", but
        // "a.b/c" gives "" because that dot belongs to a folder name. Null or empty input is
        // returned as it is.
        int extIndex = path.lastIndexOf(".");
        int pathIndex = path.lastIndexOf(File.separator);
        if (extIndex == -1) return "";
        return pathIndex < extIndex ? path.substring(extIndex + 1) : "";
    }

    /**
     * 获取文件名称
     *
     * @param path 文件路径
     * @return 文件名称
     */
    public static String getFileName(String path) {
        // Null or empty input comes back unchanged; a path ending in a separator yields an empty
        // name.
        if (TextUtils.isEmpty(path)) return path;
        int separatorIndex = path.lastIndexOf(File.separator);
        path = (separatorIndex == -1) ? path : path.substring(separatorIndex + 1);
        return path;
    }

    /**
     * 获取无扩展文件名称
     *
     * @param path 文件路径
     * @return 无扩展名的文件名称
     */
    public static String getFileNameNoExtension(String path) {
        if (TextUtils.isEmpty(path)) return path;
        int extIndex = path.lastIndexOf(".");
        int pathIndex = path.lastIndexOf(File.separator);
        // "y.txt" gives "y", "/x/y.txt" gives "y", and "/a.b/c" gives "c" because its dot is
        // before the last separator.
        if (pathIndex == -1) return (extIndex != -1 ? path.substring(0, extIndex) : path);
        if (extIndex == -1) return path.substring(pathIndex + 1);
        return pathIndex < extIndex ? path.substring(pathIndex + 1, extIndex) : path.substring(pathIndex + 1);
    }


    /**
     * 如果路径是目录返回-1，文件不存在也返回-1
     *
     * @return 文件大小
     */
    public static long getFileSize(String filePath) {
        // -1 covers empty paths, missing paths and directories, so 0 means an empty regular file.
        if (TextUtils.isEmpty(filePath)) return -1;
        File f = new File(filePath);
        if (f.exists() && f.isFile()) return f.length();
        else return -1;
    }

    /**
     * 获取文件父目录路径
     *
     * @param filePath 文件路径
     * @return 父目录路径，没有分隔符时为空字符串
     */
    public static String getParentDirPath(String filePath) {
        // "a/b.txt" gives "a" and "b.txt" gives ""; "/b.txt" gives "" too, because its separator
        // is at index 0.
        if (TextUtils.isEmpty(filePath)) return filePath;
        int pathIndex = filePath.lastIndexOf(File.separator);
        return (pathIndex == -1) ? "" : filePath.substring(0, pathIndex);
    }

    /**
     * 指定路径文件是否存在
     *
     * @param filePath 文件路径
     * @return 是否存在
     */
    public static boolean isFileExist(String filePath) {
        if (filePath == null) return false;
        File f = new File(filePath);
        return f.exists();
    }

    public static boolean isDirExist(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        File f = new File(filePath);
        return f.exists() && f.isDirectory();
    }

    /** Creates the directory itself (with its parents) when it is missing; true when it exists. */
    public static boolean ensureDirectory(String dirPath) {
        return isDirExist(dirPath) || (!TextUtils.isEmpty(dirPath) && new File(dirPath).mkdirs());
    }

    private static boolean isBlank(String cs) {
        if (cs == null) return true;
        int strLen = cs.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 创建目录
     *
     * @param filePath 文件路径，创建其父目录
     * @return 父目录是否已存在或创建成功
     */
    public static boolean makeParentDirs(String filePath) {
        String parentDirPath = getParentDirPath(filePath);
        if (TextUtils.isEmpty(parentDirPath)) return false;
        File parent = new File(parentDirPath);
        if (!(parent.exists() && parent.isDirectory())) return parent.mkdirs();
        return true;
    }

    public static File moveFile(String fromPath, String destDirPath) {
        File from = new File(fromPath);
        File to = new File(destDirPath);
        // The file keeps its name inside destDirPath; the File is returned whether or not renameTo
        // succeeded, so callers check exists() on it.
        File dist = new File(to, from.getName());
        from.renameTo(dist);
        return dist;
    }

    /**
     * 读取文件到list
     *
     * @param path    文件路径
     * @param charset 文件编码
     * @return 文件不存在返回null，否则返回行的list，行可以为空行
     */
    public static List<String> readFileToList(String path, String charset) {
        File file = new File(path);
        List<String> list = new ArrayList<String>();
        // Returns null, not an empty list, for a missing path or a directory; an empty file gives
        // an empty list.
        if (!file.isFile() || !file.exists()) return null;
        BufferedReader reader = null;
        try {
            // An unknown charset name throws UnsupportedEncodingException, an IOException, which
            // is rethrown as RuntimeException; lines are stored without their terminators.
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file), charset);
            reader = new BufferedReader(isr);
            String line = null;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }
        return list;
    }

    /**
     * 判断文件是否“小于xKB”
     *
     * @param fileSize 文件大小
     * @param maxSize  最大值，单位是KB
     */
    public static boolean isLessThanKb(long fileSize, long maxSize) {
        // maxSize is in units of 1024 bytes: maxSize 2 gives 2048, so 2047 is true and 2048 is
        // false.
        return fileSize < maxSize * 1024L;
    }

    /**
     * 判断文件是否“大于xMB”
     *
     * @param fileSize 文件大小
     * @param minSize  最小值，单位是MB
     */
    public static boolean isGreaterThanMb(long fileSize, long minSize) {
        // minSize 1 gives 1048576; the comparison is strict, so exactly 1 MB is false.
        return fileSize > minSize * 1024L * 1024L;
    }
}
