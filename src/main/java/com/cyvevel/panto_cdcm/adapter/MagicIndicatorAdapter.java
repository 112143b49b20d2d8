/*
 * Supplies the tab strip of a MagicIndicator CommonNavigator: one SimplePagerTitleView per title,
 * plus one line indicator in the primary color. Tapping a title moves the ViewPager to the same
 * index. Titles and pager pages must therefore match in order and count, or a tab opens the wrong
 * page.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvevel.panto_cdcm.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 选项卡标题适配器：点击标题切换ViewPager页面
 */
public class MagicIndicatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private ViewPager viewPager;

    public MagicIndicatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null title list gives no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // Normal and selected colors are set here; the navigator switches between them as the
        // pager's current page changes.
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.two_title_color));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
        titleView.setText(titles.get(index));
        // index is final so the listener can capture it; each title jumps the pager to its own
        // position.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A single indicator for the whole strip, which the navigator slides under the current
        // title.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
        return indicator;
    }
}
