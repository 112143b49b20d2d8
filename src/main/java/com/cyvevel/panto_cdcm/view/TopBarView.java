/*
 * Builds a title bar by inflating its layout into itself. It takes the title and right-hand text
 * from XML attributes and forwards taps on the left area and on the right text to one
 * IPantoTopBarClickListener. The listener is read at tap time, so taps before
 * setonTopBarClickListener do nothing, and a later call replaces the receiver. The background
 * falls back to the primary colour only when the XML gave none.
 */
package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;

/**
 * 标题栏：左侧返回，中间标题，右侧按钮；点击时回调IPantoTopBarClickListener
 */
public class TopBarView extends RelativeLayout {
    private final TextView mTitle;
    private final TextView mRight;
    private IPantoTopBarClickListener mListener;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        mTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        mRight = (TextView) findViewById(R.id.tv_top_bar_right);
        // Both strings are read before recycle, since the TypedArray must not be used after it is
        // returned.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        mTitle.setText(a.getString(R.styleable.TopBarView_titleText));
        String right = a.getString(R.styleable.TopBarView_rightText);
        a.recycle();
        // An explicit background from the layout XML is already set by the super constructor, so
        // the primary colour is applied only when none was given.
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
        // Without a rightText attribute, the right view keeps whatever text the inflated layout
        // gave it.
        if (right != null) {
            mRight.setText(right);
        }
        findViewById(R.id.ll_top_bar_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null check: the bar can be tapped before any listener is registered.
                if (mListener != null) {
                    mListener.setOnLeftClickListener();
                }
            }
        });
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.setOnRightClickListener();
                }
            }
        });
    }

    public void setonTopBarClickListener(IPantoTopBarClickListener listener) {
        mListener = listener;
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    /** true隐藏右侧按钮，false显示 */
    public void setRightVisibility(boolean gone) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the relative layout.
        mRight.setVisibility(gone ? GONE : VISIBLE);
    }

    /**
     * Takes a colour resource id, not a colour value, and overrides the default background set in
     * the constructor.
     */
    public void setBg(int colorRes) {
        setBackgroundResource(colorRes);
    }
}
