/*
 * Wraps one int message count, which reads 0 until setNumber is called.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

/** 消息数量 */

public class MessageNumBean implements Serializable {
    private int Number;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
