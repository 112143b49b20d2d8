/*
 * Generic response wrapper: isSuccess is true only when code equals 1, and isNotNull passes the
 * data list to CommonUtil.isNotEmpty.
 */
package com.cyvevel.panto_cdcm.bean;

import com.cyvevel.panto_cdcm.utils.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class ResultBase<T> implements Serializable {
    public int code;
    public List<T> data;
    public String msg;

    public boolean isSuccess() {
        return 1 == code;
    }

    public boolean isNotNull() {
        return CommonUtil.isNotEmpty(data);
    }
}
