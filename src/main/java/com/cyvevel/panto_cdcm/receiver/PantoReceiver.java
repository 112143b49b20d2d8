/*
 * Handles JPush broadcasts but acts only on custom messages (ACTION_MESSAGE_RECEIVED); the other
 * actions are matched and not acted on. Each message's extras JSON is parsed into a BadgeBean. For
 * push type "1" it sends "com.cyvevel.message" inside the app, posts a local notification whose
 * tap reaches NotificationReceiver with the full push bundle, and updates the launcher badge
 * through ShortcutBadger. Other types become an in-app "com.cyvevel.login" broadcast.
 * processCustomMessage is the same type-to-action mapping that NotificationReceiver uses, so both
 * receivers emit matching actions and extras.
 */
package com.cyvevel.panto_cdcm.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.BadgeBean;

import me.leolin.shortcutbadger.ShortcutBadger;

public class PantoReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Gson gson = new Gson();
            BadgeBean result = gson.fromJson(extras, new TypeToken<BadgeBean>() {
            }.getType());
            // Push type "1" raises a local notification and sets the badge. Any other value is
            // forwarded as a "com.cyvevel.login" broadcast carrying the server's data string.
            if (result.getActualPushType().equals("1")) {//服务器定义的推送类型，1是普通推送
                // Type 0 sends the plain "com.cyvevel.message" broadcast with no payload, before
                // the notification is built.
                processCustomMessage(context, 0, null, null);
                String mMessage = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                String mTittle = bundle.getString(JPushInterface.EXTRA_TITLE);

                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The whole incoming bundle is nested under "bundle", the key NotificationReceiver
                // reads back when the notification is tapped.
                Intent iNotification = new Intent(context, NotificationReceiver.class);
                iNotification.putExtra("bundle", bundle);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras, so a tap carries the bundle of the latest push.
                PendingIntent pi = PendingIntent.getBroadcast(context, 0, iNotification, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                // DEFAULT_ALL turns on the default sound, vibration and lights. Auto-cancel
                // removes the notification once it is tapped.
                builder.setContentTitle(mTittle)
                        .setContentText(mMessage)
                        .setContentIntent(pi).setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSmallIcon(R.mipmap.icon_login_cdcm);
                Notification nf = builder.build();

                // The badge number arrives as a string. When it is absent or not numeric, the badge
                // is left as it is and only the notification is posted.
                int num;
                try {
                    num = Integer.parseInt(result.getBadgeNumber());
                } catch (NumberFormatException e) {
                    // A bad badge number still posts the notification. It uses id 0 like the other
                    // branches, so each new push replaces the previous notification instead of
                    // stacking.
                    nm.notify(0, nf);
                    return;
                }
                // On Xiaomi the count is attached to the notification object before it is posted.
                // On other devices the launcher count is set directly, and the notification is
                // posted afterwards.
                if (android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    ShortcutBadger.applyNotification(context, nf, num);
                    nm.notify(0, nf);
                } else {
                    ShortcutBadger.applyCount(context, num);
                    nm.notify(0, nf);
                }

            } else {//自定义的推送类型
                processCustomMessage(context, 2, result.getData(), null);
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Writes each key as a "\nkey:..., value:..." line. The notification id is read as an int,
        // the connection flag as a boolean and every other key as a string, because a getter of
        // the wrong type would return a default instead of the stored value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Called here with type 0 for normal pushes, and with type 2 plus the server's data string for
     * the other push types.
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
        // Keeps the broadcast inside this app's package.
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);
    }

}
