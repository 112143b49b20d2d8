// Stand-in for the Baidu location SDK (vendor download, not served; the real one needs native
// libraries, an AK key and device positioning): location settings; only the scan span matters here.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
