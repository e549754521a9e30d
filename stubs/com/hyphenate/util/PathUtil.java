/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.util.PathUtil: where voice files
 * are kept, a "voice" folder in the app's files directory.
 */
package com.hyphenate.util;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** The voice folder, made when missing. */
    public File getVoicePath() {
        File dir = new File(Utils.getApp().getFilesDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
