/*
 * Serializable read-only name with two int counts, Count1 and Count2, each 0 when never set.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class StudentFlowCountBean implements Serializable {

    private String Name;
    private int Count1;
    private int Count2;

    public String getName() {
        return Name;
    }

    public int getCount1() {
        return Count1;
    }

    public int getCount2() {
        return Count2;
    }
}
