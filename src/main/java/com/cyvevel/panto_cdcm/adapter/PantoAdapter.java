/*
 * Generic list adapter that holds a data list and one row layout. For each position it gets a
 * PantoViewHolder, passes it with the item to the subclass's convert, and returns the holder's
 * view. Subclasses only supply the layout id and convert.
 */
package com.cyvevel.panto_cdcm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvevel.panto_cdcm.base.PantoViewHolder;

import java.util.List;

/**
 * 通用适配器：子类只需实现convert
 */
public abstract class PantoAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Kept by reference, so callers can change this list and then call notifyDataSetChanged.
     */
    private final List<T> datas;
    private final int layoutId;

    public PantoAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is passed to PantoViewHolder.get, so binding can land on a reused row;
        // convert must set every field it touches.
        PantoViewHolder holder = PantoViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Runs on every getView to bind one item into the holder's views.
     */
    public abstract void convert(PantoViewHolder holder, T data);
}
