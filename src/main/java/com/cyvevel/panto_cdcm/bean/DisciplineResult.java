/*
 * Pairs a public StudentsResult list with a public StatusResult list; nothing here links entries
 * of the two.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class DisciplineResult implements Serializable {
    // 违纪学生列表
    public List<StudentsResult> Students;
    // 违纪状态列表
    public List<StatusResult> Status;
}
