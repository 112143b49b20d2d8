/*
 * Id and name pair with a boolean flag, which alone has a setter and starts false.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class IndexResult implements Serializable {

    private boolean flag;
    private String ID;
    private String Name;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
