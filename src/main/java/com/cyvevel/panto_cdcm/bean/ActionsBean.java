/*
 * Holds a name, an int icon value and an action number, all fixed by the constructor and read back
 * through getters only.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ActionsBean implements Serializable {

    private String Name;
    private int Icon;
    private int ActionNumber;

    public ActionsBean(String name, int icon, int actionNumber, Object data) {
        this.Name = name;
        this.Icon = icon;
        this.ActionNumber = actionNumber;
    }

    public String getName() {
        return Name;
    }

    public int getIcon() {
        return Icon;
    }

    public int getActionNumber() {
        return ActionNumber;
    }
}
