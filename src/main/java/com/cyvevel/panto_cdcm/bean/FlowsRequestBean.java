/*
 * Holds a user ID, a scan type code and the scan content for a flow query. The int type is stored
 * as given, and nothing here checks that it matches the content.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/** 查询流程实体类 */

public class FlowsRequestBean implements Serializable {
    private String UserID;
    private int ScanType;
    private String ScanContent;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public int getScanType() {
        return ScanType;
    }

    public void setScanType(int scanType) {
        ScanType = scanType;
    }

    public String getScanContent() {
        return ScanContent;
    }

    public void setScanContent(String scanContent) {
        ScanContent = scanContent;
    }
}
