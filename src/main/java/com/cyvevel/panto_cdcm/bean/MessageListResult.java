/*
 * Message list entry with id, title, date, type name, content and url strings, and int IsTop,
 * Status and Type values; Status alone has a setter, so callers can change it in place on an item
 * already held in a list.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class MessageListResult implements Serializable {

    private String Id;
    private String Title;
    private String Date;
    private String TypeName;
    private String Content;
    private String Url;
    private int IsTop;
    private int Status;
    private int Type;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getContent() {
        return Content;
    }

    public String getUrl() {
        return Url;
    }

    public int getIsTop() {
        return IsTop;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getType() {
        return Type;
    }
}
