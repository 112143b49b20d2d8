/*
 * Empties the app's internal and external cache directories, then shows a toast. It deletes their
 * contents depth-first and keeps the two directories themselves.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * 缓存清理工具类
 */
public class DataCleanManager {

    /** 清除本应用的缓存（内部和外部缓存目录）并提示 */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        Toast.makeText(context, "缓存已清除", Toast.LENGTH_SHORT).show();
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null, and listFiles returns null for a plain file, which
        // is what ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children go first, because File.delete does not remove a directory that still has
            // contents.
            deleteContents(f);
            f.delete();
        }
    }
}
