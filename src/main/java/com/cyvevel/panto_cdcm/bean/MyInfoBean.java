/*
 * Aggregates the main-page data: a ClassBean list, one InfoBean, a ChildBean list named Beds and a
 * FlowsBean list, each held by reference.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/*主页面实体类*/

public class MyInfoBean implements Serializable {

    private List<ClassBean> Class;

    private InfoBean Info;

    private List<ChildBean> Beds;

    private List<FlowsBean> Flows;

    /**
     * Named getaClass because Object.getClass() is final. Since the getter and setter names
     * differ, bean tools that pair accessors by name will not treat them as one property.
     */
    public List<ClassBean> getaClass() {
        return Class;
    }

    public void setClass(List<ClassBean> aClass) {
        Class = aClass;
    }

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean info) {
        Info = info;
    }

    public List<ChildBean> getBeds() {
        return Beds;
    }

    public void setBeds(List<ChildBean> beds) {
        Beds = beds;
    }

    public List<FlowsBean> getFlows() {
        return Flows;
    }

    public void setFlows(List<FlowsBean> flows) {
        Flows = flows;
    }
}
