// Stand-in for the Baidu location SDK (vendor download, not served; the real one needs native
// libraries, an AK key and device positioning): start() reports one fixed position
// (Tiananmen, Beijing, bd09ll) to the listeners on the main looper, and again every scan span
// (if the option sets one) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final double FIXED_LATITUDE = 39.915;
    public static final double FIXED_LONGITUDE = 116.404;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                BDLocation location = new BDLocation();
                location.setLatitude(FIXED_LATITUDE);
                location.setLongitude(FIXED_LONGITUDE);
                l.onReceiveLocation(location);
            }
            if (option != null && option.getScanSpan() >= 1000) handler.postDelayed(this, option.getScanSpan());
        }
    };
}
