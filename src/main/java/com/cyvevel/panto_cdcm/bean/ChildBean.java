/*
 * Tree node with an id, a name, an image string and a Child list of the same type, so nodes nest
 * to any depth; isSelect alone has a setter, so a selection mark can be flipped on any node.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class ChildBean implements Serializable {

    private boolean isSelect;
    private String ID;
    private String Name;
    private String Img;
    private List<ChildBean> Child;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImg() {
        return Img;
    }

    public List<ChildBean> getChild() {
        return Child;
    }
}
