/*
 * A plain RelativeLayout subclass whose constructor adds nothing, so placing the children is left
 * to the code that adds them.
 */
package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 课程表周视图：课程块按星期和节次摆放
 */
public class PuzzleView extends RelativeLayout {

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
