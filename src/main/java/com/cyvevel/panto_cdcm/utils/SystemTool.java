/*
 * Reads this app's version code and version name from the package manager, and gives the Wi-Fi MAC
 * address as a device identifier.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 系统信息工具类
 */
public class SystemTool {

    private static PackageInfo packageInfo(Context context) {
        try {
            // NameNotFoundException is a checked exception, so it is wrapped in
            // IllegalStateException. Callers need no try block, but a failed lookup becomes a
            // runtime error.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getAppVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /** 设备标识：WLAN的MAC地址，取不到时为空字符串 */
    public static String getWlanId(Context context) {
        // Uses the application context for the Wi-Fi service. A null at any step turns into an
        // empty string, so the result is never null.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }
}
