/*
 * Fills a list of course score rows, one ApplicationCourseScore per row. Each row shows the course
 * name and labelled composite, usual, midterm, final and practice scores. A midterm or final score
 * whose make-up flag equals 1 gets a "(补)" suffix; any other flag value shows the plain score.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ApplicationCourseScore;

import java.util.List;

public class ScoreReportAdapter extends BaseAdapter{

    Context context;
    List<ApplicationCourseScore> list;


    public ScoreReportAdapter(Context context, List<ApplicationCourseScore> list) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ApplicationCourseScore getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The holder is created once per inflated row and reused through the tag, which avoids
        // repeated findViewById calls on recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.acticity_subject_report, null);
            holder.Course = (TextView) convertView.findViewById(R.id.Course);
            holder.General = (TextView) convertView.findViewById(R.id.General);
            holder.peacetime = (TextView) convertView.findViewById(R.id.peacetime);
            holder.midterm = (TextView) convertView.findViewById(R.id.midterm);
            holder.finalterm = (TextView) convertView.findViewById(R.id.finalterm);
            holder.practice = (TextView) convertView.findViewById(R.id.practice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Course.setText(list.get(position).getCourse());
        holder.General.setText("总评:"+list.get(position).getCompositeScore());
        holder.peacetime.setText("平时:"+list.get(position).getUsualScore());
        // With a midterm of 58 and flag 1 the text reads "期中:58(补)"; with flag 0 it is "期中:58".
        if (list.get(position).getMidtermScoreIsMakeUp()==1){
            holder.midterm.setText("期中:"+list.get(position).getMidtermScore()+"(补)");
        }else {
            holder.midterm.setText("期中:"+list.get(position).getMidtermScore());
        }
        // The same make-up rule applies to the final score, checked independently of the midterm
        // flag.
        if (list.get(position).getFinalScoreIsMakeUp()==1){
            holder.finalterm.setText("期末:"+list.get(position).getFinalScore()+"(补)");
        }else {
            holder.finalterm.setText("期末:"+list.get(position).getFinalScore());
        }
        // The practice score has no make-up flag and is shown as is.
        holder.practice.setText("实践:"+list.get(position).getPracticeScore());
        return convertView;
    }

    static class ViewHolder {
        TextView Course, General, peacetime,midterm, finalterm, practice;
    }
}
