package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class AppraisingsSituation implements Serializable {

    private String SignID;

    public String getSignID() {
        return SignID;
    }
}
