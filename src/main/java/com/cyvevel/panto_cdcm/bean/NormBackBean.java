/*
 * Mutable trio of strings, Group, Child and ChildId, each with a getter and a setter, so an
 * instance can be built and changed one field at a time.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class NormBackBean implements Serializable {

    private String Group;
    private String Child;
    private String ChildId;

    public String getGroup() {
        return Group;
    }

    public void setGroup(String Group) {
        this.Group = Group;
    }

    public String getChild() {
        return Child;
    }

    public void setChild(String Child) {
        this.Child = Child;
    }

    public String getChildId() {
        return ChildId;
    }

    public void setChildId(String ChildId) {
        this.ChildId = ChildId;
    }
}
