/*
 * Feeds school-name suggestions to a filtering text field. The full list is kept apart from a
 * second list holding what is currently shown. The filter builds the matching subset off the UI
 * thread in performFiltering, then swaps it into the shown list in publishResults and refreshes
 * the view. convertResultToString decides what text a chosen suggestion puts in the field.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.SchoolNameResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面学校名称下拉提示，按输入内容过滤
 */
public class SchoolNameAdapter extends BaseAdapter implements Filterable {
    /**
     * Source for every filter pass; it is never reassigned.
     */
    private final List<SchoolNameResult> schools;
    /**
     * Starts as the same list as schools, then becomes each filter result in turn.
     */
    private List<SchoolNameResult> shown;
    private final Context context;

    public SchoolNameAdapter(List<SchoolNameResult> schools, Context context) {
        this.schools = schools;
        this.shown = schools;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shown == null ? 0 : shown.size();
    }

    @Override
    public SchoolNameResult getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_name, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getSchoolName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SchoolNameResult> list = new ArrayList<>();
                if (schools != null) {
                    for (SchoolNameResult school : schools) {
                        // A null constraint keeps every school. Otherwise the match is a
                        // case-sensitive substring test: input "Tech" keeps names containing
                        // "Tech" but not ones with only "tech".
                        if (constraint == null || school.getSchoolName().contains(constraint)) {
                            list.add(school);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. It replaces the shown list and notifies, so getCount and
                // getView read the new subset.
                shown = (List<SchoolNameResult>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion fills the field with the school name rather than the bean's
                // toString.
                return ((SchoolNameResult) resultValue).getSchoolName();
            }
        };
    }
}
