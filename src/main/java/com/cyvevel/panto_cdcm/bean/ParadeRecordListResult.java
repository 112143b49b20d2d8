/*
 * Read-only record with an id, class name, date and status, where the status is kept as a string
 * rather than a number.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ParadeRecordListResult implements Serializable {

    private String ID;
    private String ClassName;
    private String Date;
    private String Status;

    public String getID() {
        return ID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getDate() {
        return Date;
    }

    public String getStatus() {
        return Status;
    }
}
