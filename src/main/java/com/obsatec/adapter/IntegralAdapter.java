/*
 * Lists IntegralBean entries, each row showing the add time, note and score in an integral_item
 * layout. Callers feed pages through updateIntegrals, and getView reuses recycled rows through an
 * IntegralViewHolder stored as the view tag.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.IntegralBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    private List integrals;
    private Context context;


    public IntegralAdapter(Activity context) {
        this.context = context;
        integrals = new ArrayList();
    }

    public IntegralBean getIntegral(int position) {
        // Elements must be IntegralBean; anything else throws ClassCastException here.
        return (IntegralBean) this.integrals.get(position);
    }

    /**
     * Page 1 clears the list before adding; any other page number appends, so the list grows page
     * by page before the view is told to redraw.
     */
    public void updateIntegrals(List list, int page) {
        if (page == 1) {
            this.integrals.clear();
        }
        this.integrals.addAll(list);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.integrals.size();
    }

    @Override
    public Object getItem(int position) {
        return getIntegral(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegralViewHolder viewHolder;
        if (convertView == null) {
            // Only a row with no view to reuse is inflated and has its three TextViews looked up;
            // reused rows get the holder back from the tag.
            convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.integral_item, null);
            viewHolder = new IntegralViewHolder(this);
            viewHolder.addTime = (TextView) convertView.findViewById(R.id.addtime);
            viewHolder.source = (TextView) convertView.findViewById(R.id.source);
            viewHolder.score = (TextView) convertView.findViewById(R.id.score);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IntegralViewHolder) convertView.getTag();
        }
        viewHolder.addTime.setText(this.getIntegral(position).addtime);
        viewHolder.source.setText(getIntegral(position).note);
        viewHolder.score.setText(getIntegral(position).score);
        return convertView;
    }
}
