/*
 * Describes a day entry with day and week strings, an int Num and a boolean flag.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class WeekdayResult implements Serializable {

    private String Day;
    private int Num;
    private String Week;
    /**
     * flag is lowercase and read with isFlag; it starts false, just as Num starts at 0.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String Week) {
        this.Week = Week;
    }
}
