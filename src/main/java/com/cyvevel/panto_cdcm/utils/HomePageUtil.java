/*
 * Restyles the main screen's tab controls to mark the selected position. changeTextViewStyle_Main
 * walks the bottom tabs by index. The selected tab gets blue text and its "select" icon, and the
 * others get gray text and the "general" icon. setIcon maps each index to its icon pair. setBottom
 * does the same for a row of text tabs, putting a blue or white mark drawable under each label.
 */
package com.cyvevel.panto_cdcm.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;

import java.util.List;

/**
 * MainActivity 中 Bottom的icon和文字变色类
 */
public class HomePageUtil {

    /**
     * MainActivity 底部，设置Bottom的icon和文字变色
     *
     * @param context   上下文
     * @param prePos    当前选中的位置
     * @param textViews 底部选择的应用
     */
    public static void changeTextViewStyle_Main(Context context, int prePos, List<TextView> textViews, List<RelativeLayout> relList, List<ImageView> imageViews) {
        // The three lists are read at the same index, so relList and imageViews need at least as
        // many entries as textViews. A prePos outside the range leaves every tab unselected.
        for (int i = 0; i < textViews.size(); i++) {
            if (prePos == i) {
                RelativeLayout rel = relList.get(i);
                TextView tv_text = textViews.get(i);
                rel.setBackgroundResource(R.color.text_color_white);
                tv_text.setTextColor(Color.parseColor("#36a0f0"));
                tv_text.setBackgroundResource(R.color.text_color_white);
                setIcon(imageViews.get(i), i, true);
            } else {
                RelativeLayout rel = relList.get(i);
                TextView tv_text = textViews.get(i);
                tv_text.setTextColor(Color.GRAY);
                // The background is white in both branches, so only the text color and the icon
                // mark the selection.
                rel.setBackgroundResource(R.color.text_color_white);
                tv_text.setBackgroundResource(R.color.text_color_white);
                setIcon(imageViews.get(i), i, false);
            }
        }
    }

    /**
     * Index 0 is home, 1 curriculum, 2 app, 3 contact and 4 message. An index of 5 or more matches
     * no case and leaves the image unchanged.
     */
    private static void setIcon(ImageView imageView, int tag, boolean select) {
        switch (tag) {
            case 0:
                if (select) {
                    imageView.setImageResource(R.drawable.icon_main_home_select);
                } else {
                    imageView.setImageResource(R.drawable.icon_main_home_general);
                }
                break;
            case 1:
                if (select) {
                    imageView.setImageResource(R.drawable.icon_main_curriculum_select);
                } else {
                    imageView.setImageResource(R.drawable.icon_main_curriculum_general);
                }
                break;
            case 2:
                if (select) {
                    imageView.setImageResource(R.drawable.icon_main_app_select);
                } else {
                    imageView.setImageResource(R.drawable.icon_main_app_general);
                }
                break;
            case 3:
                if (select) {
                    imageView.setImageResource(R.drawable.icon_main_contact_select);
                } else {
                    imageView.setImageResource(R.drawable.icon_main_contact_general);
                }
                break;
            case 4:
                if (select) {
                    imageView.setImageResource(R.drawable.icon_main_message_select);
                } else {
                    imageView.setImageResource(R.drawable.icon_main_message_general);
                }
                break;
        }
    }

    /**
     * 设置MainActivity中应用界面变色
     *
     * @param context
     * @param pre_pos          当前选中的位置
     * @param tv_litter_bottom
     */
    public static void setBottom(Context context, List<TextView> tv_litter_bottom, int pre_pos) {
        // Example: pre_pos 1 with three tabs gives tab 1 the blue mark and blue text, and tabs 0
        // and 2 the white mark and dark gray text.
        for (int i = 0; i < tv_litter_bottom.size(); i++) {
            if (i == pre_pos) {
                TextView mTvView = tv_litter_bottom.get(i);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first. Without this the mark would have empty bounds and would
                // not show.
                Drawable tv_drawable = context.getResources().getDrawable(R.drawable.shape_rectangle_mark_blue);
                tv_drawable.setBounds(0, 0, tv_drawable.getMinimumWidth(), tv_drawable.getMinimumHeight());
                // The mark goes in the bottom slot, so it is drawn below the label text.
                mTvView.setCompoundDrawables(null, null, null, tv_drawable);
                mTvView.setTextColor(context.getResources().getColor(R.color.text_color_blue));
            } else {
                TextView mTvView = tv_litter_bottom.get(i);
                Drawable tv_drawable = context.getResources().getDrawable(R.drawable.shape_rectangle_mark_white);
                tv_drawable.setBounds(0, 0, tv_drawable.getMinimumWidth(), tv_drawable.getMinimumHeight());
                mTvView.setCompoundDrawables(null, null, null, tv_drawable);
                mTvView.setTextColor(context.getResources().getColor(R.color.text_color_dark_gray));
            }
        }
    }


}
