/*
 * Holds a single read-only school name string.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class SchoolNameResult implements Serializable {

    private String SchoolName;

    public String getSchoolName() {
        return SchoolName;
    }
}
