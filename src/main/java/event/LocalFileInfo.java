/*
 * Plain holder pairing a file with its picture config and an optional tag.
 */
package event;

import androidx.annotation.Nullable;

import java.io.File;

import media.config.PictureConfig;

public class LocalFileInfo {
    public PictureConfig source;
    public File file;
    @Nullable
    public String tag;
}
