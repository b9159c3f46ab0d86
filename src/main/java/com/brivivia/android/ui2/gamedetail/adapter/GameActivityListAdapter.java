/*
 * Inflates one app_item_game_activity row per GameActivityInfo and fills its title, time and
 * button from the item. Every row shares one button listener. Each button's tag holds its row's
 * item, so the listener reads the tapped activity from the view it is given. A listener set with
 * setButtonClickListener reaches only rows bound after the call.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * A game's activities: title, time and the activity's button (its text from the server; the
 * activity is the button's tag for the button listener).
 */
public class GameActivityListAdapter extends BaseRecyclerAdapter<GameActivityInfo, GameActivityListAdapter.Holder> {

    /**
     * All rows share this listener; null leaves the buttons without a click action.
     */
    private View.OnClickListener buttonClickListener;

    /**
     * The holder keeps the three views, so binding doesn't look them up again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView timeText;
        public final AlphaButton button;

        public Holder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_activity_title);
            timeText = itemView.findViewById(R.id.tv_activity_time);
            button = itemView.findViewById(R.id.btn_activity);
        }
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The base class's binding runs before this row's fields are filled.
        super.onBindViewHolder(holder, position);
        GameActivityInfo info = getItem(position);
        holder.titleText.setText(info.getTitle());
        holder.timeText.setText(info.getTimeText());
        holder.button.setText(info.getButtonText());
        // Null or empty button text hides the button and any other text shows it. Both cases are
        // set on every bind, so a recycled row never keeps the old visibility.
        holder.button.setVisibility(info.getButtonText() == null || info.getButtonText().isEmpty() ? View.GONE : View.VISIBLE);
        // Only status 2 enables the button; any other status leaves it shown but disabled.
        holder.button.setEnabled(info.getStatus() == 2);
        // The tag is set on every bind, so a recycled button never carries the previous row's
        // activity.
        holder.button.setTag(info);
        // The listener is set on every bind, so each row gets the listener current at bind time.
        holder.button.setOnClickListener(buttonClickListener);
    }
}
