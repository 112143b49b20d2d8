/*
 * Turns a tap on the app's own push notification into navigation. It reads the push extras that
 * PantoReceiver nested under the "bundle" key and parses them into a BadgeBean. When the app is in
 * the foreground it tells the running app through a package-local broadcast. Otherwise it starts
 * SplashActivity in a new task with the same data.
 */
package com.cyvevel.panto_cdcm.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.activity.SplashActivity;
import com.cyvevel.panto_cdcm.bean.BadgeBean;

import java.util.List;

/***
 * 推送的广播接收器，启动应用入口Activity
 */

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundle");
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Gson gson = new Gson();
        BadgeBean result = gson.fromJson(extras, new TypeToken<BadgeBean>() {
        }.getType());
        // The type is always 1 here. A tap becomes either the "com.cyvevel.down" broadcast carrying
        // the BadgeBean, or a SplashActivity launch with the same "type" and "badgeBean" keys.
        int jpushType = 1;
        try {
            // The app counts as foreground when a process with this app's own process name is
            // reported at IMPORTANCE_FOREGROUND. In that case no activity is started here, and
            // only the broadcast is sent.
            if (isRunningForeground(context)) {//程序运行时
                processCustomMessage(context, jpushType, null, result);
            } else {//程序不在前台
                Intent i = new Intent(context, SplashActivity.class);
                // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // before it can start one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("type", jpushType);
                i.putExtra("badgeBean", result);
                context.startActivity(i);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Walks the running-process list and returns true at the first entry that both matches this
     * app's process name and has foreground importance. It returns false when no entry matches.
     */
    public static boolean isRunningForeground(Context context) {

        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        boolean isFor = false;

        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.equals(context.getApplicationInfo().processName)) {
                isFor = true;
                break;
            }
        }
        return isFor;

    }

    /**
     * Maps the type to one action and its extras. Every branch also puts the type itself under
     * "type".
     */
    private void processCustomMessage(Context context, int jpushtype, String data, BadgeBean badgeBean) {
        Intent msgIntent = new Intent();
        if (jpushtype == 0) {//普通消息
            msgIntent.setAction("com.cyvevel.message");
            msgIntent.putExtra("type", jpushtype);
        } else if (jpushtype == 1) {
            msgIntent.setAction("com.cyvevel.down");
            msgIntent.putExtra("type", jpushtype);
            msgIntent.putExtra("badgeBean", badgeBean);
        } else if (jpushtype == 2) {//登录成功跳出的消息
            msgIntent.setAction("com.cyvevel.login");
            msgIntent.putExtra("type", jpushtype);
            msgIntent.putExtra("data", data);
        }
        // Setting the package limits delivery to receivers inside this app.
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }
}
