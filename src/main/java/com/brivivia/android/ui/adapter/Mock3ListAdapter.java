/*
 * Binds each activity row into the holder and layout of the game activity list, setting the title,
 * time and button text from the MockGameActivityInfo.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.ui2.gamedetail.adapter.GameActivityListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The review shell's game activities: title, time and the button's text, as a game's activity
 * list shows them; the whole row takes the tap.
 */
public class Mock3ListAdapter extends BaseRecyclerAdapter<MockGameActivityInfo, GameActivityListAdapter.Holder> {

    @NonNull
    @Override
    public GameActivityListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses app_item_game_activity so these rows look like a game's own activity list.
        return new GameActivityListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameActivityListAdapter.Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        MockGameActivityInfo info = getItem(position);
        holder.titleText.setText(info.getTitle());
        holder.timeText.setText(info.getTimeText());
        holder.button.setText(info.getButtonText());
        // A null or empty button text hides the button instead of showing a blank one.
        holder.button.setVisibility(info.getButtonText() == null || info.getButtonText().isEmpty() ? View.GONE : View.VISIBLE);
        // A non-clickable button leaves the touch to the row, so a tap anywhere goes to the row's
        // handler.
        holder.button.setClickable(false);
    }
}
