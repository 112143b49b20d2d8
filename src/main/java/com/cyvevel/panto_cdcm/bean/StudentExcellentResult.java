/*
 * Groups a list of StudentExcellentInfo entries with a list of month strings; the two lists are
 * set separately, and nothing enforces matching lengths.
 */
package com.cyvevel.panto_cdcm.bean;

import java.util.List;

public class StudentExcellentResult {

    private List<StudentExcellentInfo> Data;
    private List<String> Month;

    public List<StudentExcellentInfo> getData() {
        return Data;
    }

    public void setData(List<StudentExcellentInfo> Data) {
        this.Data = Data;
    }

    public List<String> getMonth() {
        return Month;
    }

    public void setMonth(List<String> Month) {
        this.Month = Month;
    }
}
