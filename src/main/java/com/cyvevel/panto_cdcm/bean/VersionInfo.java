/*
 * Serializable holder of a version code, name and URL with no accessors, so only reflection reads
 * or writes them.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/**
 * 版本信息，原样保存到SharedPreferences
 */
public class VersionInfo implements Serializable {
    private int VersionCode;
    private String VersionName;
    private String Url;
}
