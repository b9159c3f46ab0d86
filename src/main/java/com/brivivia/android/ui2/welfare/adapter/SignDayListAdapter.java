/*
 * Draws one cell per sign-in day from app_item_sign_day. Each cell shows the day's points and a
 * label. Only a status of 1 counts as signed, which swaps the score's background drawable and
 * replaces the day label with 已签.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The days of the sign-in week: each day's points, marked once signed.
 */
public class SignDayListAdapter extends BaseRecyclerAdapter<SignInInfo, SignDayListAdapter.Holder> {

    /**
     * Finds the score and day views once per inflated cell, so binding does not search the view
     * tree again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView score;
        final TextView day;

        Holder(View itemView) {
            super(itemView);
            score = itemView.findViewById(R.id.tv_score);
            day = itemView.findViewById(R.id.tv_day);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_sign_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        SignInInfo info = getItem(position);
        // Status 0, 2 or any value other than 1 is drawn as not yet signed.
        boolean signed = info.getStatus() == 1;
        // The score gets a leading plus, so a score of 10 reads "+10".
        holder.score.setText("+" + info.getScore());
        holder.score.setBackgroundResource(signed ? R.drawable.app_shape_sign_day_done : R.drawable.app_shape_sign_day_todo);
        // Both branches set the text, so a recycled cell never keeps the label of its previous
        // day.
        holder.day.setText(signed ? "已签" : info.getDay());
    }
}
