/*
 * Serializable mutable pair of Text and Value strings, each with a getter and a setter; both stay
 * null until set.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class UserTypeBean implements Serializable {

    private String Text;
    private String Value;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
