/*
 * Base adapter for the employee file lists. It holds the list, reuses row views and attaches a tap
 * listener to each row. Subclasses fill the two text views of a row in bind and may react to taps
 * in onItemClick.
 */
package com.jh.employeefiles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of two lines (the platform's simple_list_item_2) for the employee file lists.
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    /**
     * Starts empty, so getCount is 0 before setData is called.
     */
    private List<T> data = new ArrayList<>();

    protected TwoLineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<T> data) {
        // The given list is kept by reference and must not be null, since getCount calls size on
        // it.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final T item = getItem(position);
        bind(item, (TextView) convertView.findViewById(android.R.id.text1), (TextView) convertView.findViewById(android.R.id.text2));
        // The listener is set again on every bind, so a recycled row reports a tap on the item it
        // shows now, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
        return convertView;
    }

    protected abstract void bind(T item, TextView first, TextView second);

    /**
     * A tap on a row; nothing by default.
     */
    protected void onItemClick(T item) {
    }
}
