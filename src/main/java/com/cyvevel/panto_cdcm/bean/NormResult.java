/*
 * Read-only named group whose Children list holds ChildNormResult id and name pairs.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class NormResult implements Serializable {

    private String Name;
    private List<ChildNormResult> Children;

    public String getName() {
        return Name;
    }

    public List<ChildNormResult> getChildren() {
        return Children;
    }
}
