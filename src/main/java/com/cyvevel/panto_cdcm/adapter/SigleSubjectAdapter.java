/*
 * Fills a list of subject score parts, each row showing an icon, name, percentage share and score,
 * plus a nested non-scrolling list of its stages. Even and odd rows alternate icon and score
 * colour. Every bind builds a fresh SigleSubjectAdapterTwo from the row's stage list.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.ReturnListBean;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

import java.util.List;

public class SigleSubjectAdapter extends BaseAdapter {
    private Context context;
    private List<ReturnListBean> list;

    public SigleSubjectAdapter(Context context, List<ReturnListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Equivalent to list.size(); an empty list gives zero rows.
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public ReturnListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sigle_list_one, null);
            holder.image=(ImageView)convertView.findViewById(R.id.image);
            holder.theory_name=(TextView)convertView.findViewById(R.id.theory_name);
            holder.theory_percent=(TextView)convertView.findViewById(R.id.theory_percent);
            holder.theory_score=(TextView)convertView.findViewById(R.id.theory_score);
            holder.listtwo=(NoScrollListview)convertView.findViewById(R.id.listtwo);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Styling follows row index, not data: positions 0, 2 and 4 get the theory icon and
        // colour, while positions 1 and 3 get the practice ones.
        if (position % 2 == 0) {
            holder.image.setImageResource(R.mipmap.icon_theory_score);
            holder.theory_score.setTextColor(context.getResources().getColor(R.color.color_theory));
        } else {
            holder.image.setImageResource(R.mipmap.icon_practice);
            holder.theory_score.setTextColor(context.getResources().getColor(R.color.color_red_theory));
        }
        holder.theory_name.setText(list.get(position).getName());
        // A proportion of 30 shows as "比例：30%".
        holder.theory_percent.setText("比例：" + list.get(position).getProportion()+"%");
        holder.theory_score.setText(list.get(position).getScore());
       // A new inner adapter on every bind replaces whatever a recycled row showed, so its stage
       // list matches this position.
       SigleSubjectAdapterTwo adapter = new SigleSubjectAdapterTwo(context, list.get(position).getStageList());
        holder.listtwo.setAdapter(adapter);
        return convertView;
    }
    /**
     * Holder caching the row's views via the tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView image;
        TextView theory_name,theory_percent,theory_score;
        NoScrollListview listtwo;
    }
}
