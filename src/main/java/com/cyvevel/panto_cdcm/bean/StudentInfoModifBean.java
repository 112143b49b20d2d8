/*
 * Bundles one InfoBean with a list of ChildBean entries held under Beds; the setters keep the
 * given references, so later changes to those objects show here.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class StudentInfoModifBean implements Serializable{

    private InfoBean Info;
    private List<ChildBean> Beds;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public List<ChildBean> getBeds() {
        return Beds;
    }

    public void setBeds(List<ChildBean> Beds) {
        this.Beds = Beds;
    }
}
