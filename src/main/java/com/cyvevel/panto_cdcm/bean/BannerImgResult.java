/*
 * Read-only pair of strings, ImgPath and ImgUrl, with getters only.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;

public class BannerImgResult implements Serializable {

    private String ImgPath;
    private String ImgUrl;

    public String getImgPath() {
        return ImgPath;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
