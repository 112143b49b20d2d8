/*
 * Write-only set of user, class and title ids, a check date and a remark. It has setters but no
 * getters, so its contents leave the object only through reflection or serialization.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassAppraisingBean implements Serializable {

    private String UserID;
    private String ClassID;
    private String TitleID;
    private String CheckDate;
    private String Remark;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public void setTitleID(String TitleID) {
        this.TitleID = TitleID;
    }

    public void setCheckDate(String CheckDate) {
        this.CheckDate = CheckDate;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
