/*
 * Draws a ring-shaped progress indicator with a count label in its centre. A grey full circle is
 * drawn first, then a primary-coloured arc sweeps clockwise from the top in proportion to progress
 * out of a maximum of 100. The count is a separate string from the progress, and setnumber stores
 * it and asks for a redraw.
 */
package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.cyvevel.panto_cdcm.R;

/**
 * 圆环进度条：圆环显示百分比进度，中间显示人数
 */
public class RoundProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private String mNumber = "0";

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setnumber(String number) {
        mNumber = number;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke is a tenth of the width, and the oval is inset by half a stroke so the thick
        // line stays inside the view; width 200 gives stroke 20 and an oval from 10 to 190.
        float stroke = getWidth() / 10f;
        mOval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(getResources().getColor(R.color.divider_GRAY));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // -90 degrees is twelve o'clock; progress 25 of 100 sweeps 360 * 25 / 100 = 90 degrees, a
        // quarter ring.
        canvas.drawArc(mOval, -90, 360f * getProgress() / getMax(), false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(getHeight() / 4f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is a quarter of the height, and the baseline is lowered by a twelfth of
        // the height (a third of the text size) so the glyphs sit roughly centred vertically.
        canvas.drawText(mNumber + "人", getWidth() / 2f, getHeight() / 2f + getHeight() / 12f, mPaint);
    }
}
