package com.cyvevel.panto_cdcm.activity;

/**
 * 首页新闻详情：与NewsActivity相同，显示传入的url
 */
public class NewsItemActivity extends NewsActivity {
}
