/*
 * Shows MessageBean entries as rows of activity_message_list_item, each with a title, a date and a
 * status image. Pages arrive through updateMessages, and each row's MessageViewHolder is kept in
 * the view tag so recycled rows skip the id lookups.
 */
package com.obsatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsatec.bean.MessageBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context context;
    private List messages;
    private LayoutInflater inflater;

    public MessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        messages = new ArrayList();
    }

    public MessageBean getMessage(int position) {
        // Elements must be MessageBean, or the cast throws.
        return (MessageBean) this.messages.get(position);
    }

    /**
     * Page 1 replaces the contents; later pages append, then the list redraws.
     */
    public void updateMessages(List list, int page) {
        if (page == 1) {
            this.messages.clear();
        }
        this.messages.addAll(list);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.activity_message_list_item, null);
            viewHolder = new MessageViewHolder(this);
            viewHolder.title = ((TextView) convertView.findViewById(R.id.tv_title));
            viewHolder.date = ((TextView) convertView.findViewById(R.id.tv_date));
            viewHolder.statusImage = ((ImageView) convertView.findViewById(R.id.img_status));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }
        // The title shows the message text and the date shows the createtime string, both read
        // straight from the bean at this position.
        viewHolder.title.setText(((MessageBean) this.messages.get(position)).message);
        viewHolder.date.setText(((MessageBean) this.messages.get(position)).createtime);
        // A read message hides the status image with INVISIBLE rather than GONE, so the row keeps
        // its layout. Unread ones set it visible again, which matters because recycled rows carry
        // over the previous visibility.
        if (((MessageBean) this.messages.get(position)).isread)
            viewHolder.statusImage.setVisibility(View.INVISIBLE);
        else
            viewHolder.statusImage.setVisibility(View.VISIBLE);
        return convertView;
    }
}
