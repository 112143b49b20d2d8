/*
 * Lists news items as rows with a title and a date, reading directly from the list given to the
 * constructor. Rows are recycled by keeping the two TextViews in a ViewHolder stored as the view's
 * tag, so getView looks them up only when it has to inflate a view.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.NewsResult;

import java.util.List;

public class HomeNewAdapter extends BaseAdapter {

    private Context mContext;

    private List<NewsResult> mNews;

    private final LayoutInflater layoutInflater;

    public HomeNewAdapter(Context context, List<NewsResult> news) {
        mContext = context;
        mNews = news;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of failing when the count is read.
        return mNews == null ? 0 : mNews.size();
    }

    @Override
    public NewsResult getItem(int position) {
        return mNews == null ? null : mNews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.home_news_item, null);
            mViewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_home_news_title);
            mViewHolder.mTvTime = (TextView) convertView.findViewById(R.id.tv_home_news_time);
            convertView.setTag(mViewHolder);
        } else {
            // A recycled view already carries its holder, so no lookups are repeated here.
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        NewsResult newsResult = mNews.get(position);
        mViewHolder.mTvTitle.setText(newsResult.getTitle());
        mViewHolder.mTvTime.setText(newsResult.getDate());

        return convertView;
    }

    public static class ViewHolder {
        private TextView mTvTitle;
        private TextView mTvTime;
    }
}
