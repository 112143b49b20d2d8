/*
 * Pairs a URL string with a list of T; serialization needs serializable T elements.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

/** 首页新闻列表	*/

public class HomeNewsListResult<T> implements Serializable {
    public String newsurl;
    public List<T> news;
}
