/*
 * Read-only home app entry: the int type, number and badge number, and the url, name and icon as
 * strings; the int fields read as 0 when they are not filled.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class HomeAppResult implements Serializable {

    private int Type;
    private int Number;
    private String Url;
    private String Name;
    private String Icon;
    private int BadgeNumber;

    public int getType() {
        return Type;
    }

    public int getNumber() {
        return Number;
    }

    public String getUrl() {
        return Url;
    }

    public String getName() {
        return Name;
    }

    public String getIcon() {
        return Icon;
    }

    public int getBadgeNumber() {
        return BadgeNumber;
    }
}
