/*
 * Backs a grid of home-screen app entries. Each cell shows the entry's icon loaded by Glide, its
 * name, and a flag view that is shown only when its badge number is above zero. Two static helpers
 * read the default display width in pixels and convert dp to pixels.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.bean.HomeAppResult;

import java.util.List;

public class ProgramOneAdapter extends BaseAdapter {
	Context context;
	List<HomeAppResult> program;

	public ProgramOneAdapter(Context context, List<HomeAppResult> program){
		super();
		this.program = program;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid rather than a crash.
		return program == null ? 0 : program.size();
	}

	@Override
	public HomeAppResult getItem(int position) {
		return program == null ? null : program.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		getScreenWidth(context);
		ViewHold hold;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.application_recycleview_item, null);
			hold = new ViewHold();
			hold.imageview = (ImageView) convertView
					.findViewById(R.id.app_iv);
			hold.textview = (TextView) convertView.findViewById(R.id.app_tv);
			hold.mFlag = (TextView) convertView.findViewById(R.id.tv_main_home_message);
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}
		Glide.with(context).load(program.get(position).getIcon()).into(hold.imageview);
		hold.textview.setText(program.get(position).getName());
		// INVISIBLE rather than GONE keeps the flag's space, so cells with and without a badge
		// keep the same layout. Both branches run, so a recycled cell does not keep an old flag.
		if (program.get(position).getBadgeNumber() > 0){
			hold.mFlag.setVisibility(View.VISIBLE);
		}else {
			hold.mFlag.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public static int getScreenWidth(Context context) {
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		return display.getWidth();
	}
	public static int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 9dp at density 1.5 gives 13.5,
		// plus 0.5 is 14.0, which becomes 14.
		return (int) (dp * scale + 0.5f);
	}
	static class ViewHold {
		ImageView imageview;
		TextView textview, mFlag;

	}
}
