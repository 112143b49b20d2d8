/*
 * Read-only map point: latitude and longitude as doubles, a name, and int Sort and State values,
 * with the numbers defaulting to 0 when unset.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class MapInfoBean implements Serializable {

    private double Latitude;
    private double Longitude;
    private String Name;
    private int Sort;
    private int State;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public int getSort() {
        return Sort;
    }

    public int getState() {
        return State;
    }
}
