/*
 * Serializable holder of two public string fields, id and xm.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class DataInfos implements Serializable {
    private static final String TAG = "DataInfos";

    /**
     * A fixed ID keeps serialized forms compatible when the class is edited.
     */
    private static final long serialVersionUID = -3513353220098661618L;

    public String id;
    public String xm;
}
