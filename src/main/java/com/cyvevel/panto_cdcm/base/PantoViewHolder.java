/*
 * Reusable holder for list-item views. get() either inflates a new item and tags it with a fresh
 * holder, or pulls the holder back out of a recycled view's tag, and then records the row
 * position. Child views are looked up once per id and cached, and the set methods fetch from that
 * cache before filling a TextView, an ImageView or a remote image.
 */
package com.cyvevel.panto_cdcm.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用ViewHolder
 */
public class PantoViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private PantoViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static PantoViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        PantoViewHolder holder = convertView == null ? new PantoViewHolder(context, parent, layoutId)
                : (PantoViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setTextForTextView(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setImageResourceForImageView(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    public void setImageResourceFromRemote(Context context, int viewId, String url) {
        Glide.with(context).load(url).into((ImageView) getView(viewId));
    }
}
