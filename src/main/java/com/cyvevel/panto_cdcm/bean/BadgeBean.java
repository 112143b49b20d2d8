/*
 * Carries push type, badge number, data and target as strings; only Target has a setter, so it is
 * the one field callers can change after the object is filled.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class BadgeBean implements Serializable {

    private String ActualPushType;
    private String BadgeNumber;
    private String Data;
    private String Target;

    public String getActualPushType() {
        return ActualPushType;
    }

    public String getBadgeNumber() {
        return BadgeNumber;
    }

    public String getData() {
        return Data;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }
}
