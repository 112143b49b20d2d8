/*
 * Reuses HeadMasterDetial's query flow, aiming it at the class make-up score endpoint.
 */
package com.cyvevel.panto_cdcm.activity;

/**
 * 班主任补考成绩查询结果：所选班级、学期、考试的补考成绩
 */
public class ApplicationClassMakeup extends HeadMasterDetial {

    @Override
    protected void getData() {
        getData("http://203.0.113.1:7201/api/v1/score/ClassMakeUpScoreQuery", true);
    }
}
