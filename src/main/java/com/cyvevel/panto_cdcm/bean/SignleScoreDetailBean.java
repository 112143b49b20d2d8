/*
 * Wraps a single read-only list of ReturnListBean entries, which stays null unless it is filled.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class SignleScoreDetailBean implements Serializable {

    private List<ReturnListBean> ReturnList;

    public List<ReturnListBean> getReturnList() {
        return ReturnList;
    }
}
