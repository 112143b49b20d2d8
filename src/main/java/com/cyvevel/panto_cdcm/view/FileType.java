package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 按文件后缀选择打开方式
 */
public class FileType {
    private static final String[][] MIME_TABLE = {
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".pdf", "application/pdf"},
            {".txt", "text/plain"},
            {".jpg", "image/jpeg"},
            {".png", "image/png"},
            {".zip", "application/zip"},
    };

    /** 打开文件的Intent（调用者启动） */
    public static Intent openFile(Context context, File file) {
        String type = "*/*";
        String name = file.getName().toLowerCase();
        // The whole table is scanned and the last match wins. No two suffixes in the table
        // overlap: "report.docx" does not end with ".doc", so it gets only the .docx type.
        for (String[] mime : MIME_TABLE) {
            if (name.endsWith(mime[0])) {
                type = mime[1];
            }
        }
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the paths
        // the provider is configured to share.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        return intent;
    }
}
