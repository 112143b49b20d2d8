/*
 * Adds no behaviour of its own: the constructor passes straight to TopBarView, so only the class
 * name used in layouts differs.
 */
package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 成绩分析页面的标题栏，行为同TopBarView
 */
public class NewTopBarView extends TopBarView {

    public NewTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
