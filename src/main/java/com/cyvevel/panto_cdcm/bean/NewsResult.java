/*
 * Read-only news item holding a title, a date and a url as strings, with getters only.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class NewsResult implements Serializable {

    private String Title;
    private String Date;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public String getUrl() {
        return Url;
    }
}
