/*
 * Builds PopupWindow objects with the same touch, outside-tap dismissal and focus setup. The two
 * factories differ only in width: the full screen width or the content's width. The popups are
 * returned without being shown, so the caller decides where to display them.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * MainActivity 中 弹出悬浮自定义Pop工具
 */
public class CurriculumPopupUtils {

    /**
     * 创建一个宽度占满屏幕的popupwindow
     *
     * @param context
     * @param view    pupupwindow的内容
     * @return PopupWindow
     */
    public static PopupWindow showCenterPop(Context context, View view) {
        // MATCH_PARENT width with WRAP_CONTENT height makes the window span the parent's width
        // while its height follows the view.
        PopupWindow mPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //内容可触摸
        mPopup.setTouchable(true);
        //点击外部区域可关闭
        mPopup.setOutsideTouchable(true);
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        //设置焦点
        mPopup.setFocusable(true);
        return mPopup;
    }

    /**
     * 创建一个宽高自适应内容的popupwindow
     *
     * @param context
     * @param view    pupupwindow的内容
     * @return PopupWindow
     */
    public static PopupWindow centerPop(Context context, View view) {
        // Both the width and the height follow the content view's measured size.
        PopupWindow mPopup = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //内容可触摸
        mPopup.setTouchable(true);
        //点击外部区域可关闭
        mPopup.setOutsideTouchable(true);
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        //设置焦点
        mPopup.setFocusable(true);
        return mPopup;
    }
}
