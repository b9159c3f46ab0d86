package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * A row of the group lists (app_item_group_line): avatar, title with a tag, a dot, content, time
 * and a button; a row shows the ones it uses.
 */
public class GroupLineHolder extends RecyclerView.ViewHolder {

    public final ImageView avatar;
    public final TextView title;
    public final TextView tag;
    public final View dot;
    public final TextView content;
    public final TextView time;
    public final Button action;

    public GroupLineHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_group_line, parent, false));
        avatar = itemView.findViewById(R.id.iv_avatar);
        title = itemView.findViewById(R.id.tv_title);
        tag = itemView.findViewById(R.id.tv_tag);
        dot = itemView.findViewById(R.id.view_dot);
        content = itemView.findViewById(R.id.tv_content);
        time = itemView.findViewById(R.id.tv_time);
        action = itemView.findViewById(R.id.btn_action);
    }

    /** Shows text in view, or hides view when there is none. */
    public static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
