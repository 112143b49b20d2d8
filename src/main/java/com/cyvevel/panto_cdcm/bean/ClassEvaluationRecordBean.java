package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class ClassEvaluationRecordBean implements Serializable {

    private String ID;

    public String getID() {
        return ID;
    }
}
