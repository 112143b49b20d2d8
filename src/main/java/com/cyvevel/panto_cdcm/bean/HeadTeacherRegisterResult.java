package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班主任登记实体类
 */

public class HeadTeacherRegisterResult implements Serializable {
    // 班级列表
    public List<ClassListResult> Class;
    // 检查项列表
    public List<CheckItemResult> CheckItem;
}
