/*
 * Returns the fixed path pic.jpg inside the app's private files directory. Every call gives the
 * same location, so a new save replaces the last one.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;

import java.io.File;

/**
 * 证件照片的保存位置
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
