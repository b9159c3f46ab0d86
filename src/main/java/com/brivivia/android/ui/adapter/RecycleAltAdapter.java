/*
 * Lists the user's alt accounts grouped by game. Each row shows the game name and builds one inner
 * line per alt account, with name, role, price and an action button. Taps on the buttons go to the
 * OnAltClickListener with the row's position and the alt's index in that group. bigType is fixed
 * at construction and only picks the button text; subType can change later through setSubType.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AltAccountInfo;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import utils.PriceFormatter;

/**
 * The user's alt accounts, one row per game with a line per alt account and its button:
 * "回收" on the recycle tab (big type 1), "赎回" on the redeem tab.
 */
public class RecycleAltAdapter extends BaseRecyclerAdapter<RecycleAltAccountInfo, RecycleAltAdapter.ViewHolder> {

    /**
     * groupPosition is the adapter position of the game row; childPosition is the index into that
     * row's alt list.
     */
    public interface OnAltClickListener {
        void onAltClick(int groupPosition, int childPosition);
    }

    /**
     * Fixed for the adapter's life; only the button text depends on it.
     */
    private final int bigType;
    /**
     * The only mutable field; onBindViewHolder never reads it.
     */
    private int subType;
    private final OnAltClickListener listener;

    public RecycleAltAdapter(int bigType, int subType, OnAltClickListener listener) {
        this.bigType = bigType;
        this.subType = subType;
        this.listener = listener;
    }

    /** The sub tab (1 normal games, 2 new games) the rows are of. */
    public void setSubType(int subType) {
        // Only stores the value; nothing here rebinds rows, so callers that change the tab must
        // reload or refresh the list themselves.
        this.subType = subType;
    }

    public int getSubType() {
        return subType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_recycle_alt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecycleAltAccountInfo group = getItem(position);
        holder.gameNameText.setText(group.getGameInfo().getGameName());
        // A recycled holder still has the lines of the game it showed before; without this, lines
        // would pile up on each bind.
        holder.altLayout.removeAllViews();
        // One line per alt account; an empty alt list leaves just the game name.
        for (int i = 0; i < group.getAltList().size(); i++) {
            AltAccountInfo alt = group.getAltList().get(i);
            // Inflated against altLayout for its layout params, then added by hand at the end of
            // the loop.
            View line = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.app_item_recycle_alt_line, holder.altLayout, false);
            ((TextView) line.findViewById(R.id.tv_alt_name)).setText(alt.getAltName() + "（" + alt.getRoleName() + "）");
            ((TextView) line.findViewById(R.id.tv_alt_price)).setText("¥" + PriceFormatter.format(alt.getPrice()));
            Button button = line.findViewById(R.id.bt_alt_action);
            // bigType 1 shows "回收"; any other value shows "赎回".
            button.setText(bigType == 1 ? "回收" : "赎回");
            // A copy of the loop index that the click lambda can capture, since i itself changes.
            int child = i;
            // The group position is read when the button is tapped, not at bind time, so it
            // follows row moves; RecyclerView returns NO_POSITION (-1) for a holder no longer
            // bound.
            button.setOnClickListener(v -> listener.onAltClick(holder.getBindingAdapterPosition(), child));
            holder.altLayout.addView(line);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView gameNameText;
        public final LinearLayout altLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            altLayout = itemView.findViewById(R.id.layout_alt_list);
        }
    }
}
