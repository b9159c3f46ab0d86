/*
 * Keeps the form's fields in arrival order and binds each row by its type. Plain rows show an
 * EditText whose watcher writes into values. "select" rows show the choice or the hint and open
 * IssueSelectActivity with request code 3. The "image" row hosts the shared GridImageAdapter. The
 * host reads getSelectingKey when that result returns and hands the choice to setSelectValue, and
 * each field is read back through getValue.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.android.ui.activity.IssueSelectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields of a feedback form and what the user put in them: a text field takes typing, a
 * choice field opens its options (request 3, answered through setSelectValue), and the image
 * field shows the image grid, whose paths are its value.
 */
public class IssueConfigListAdapter extends RecyclerView.Adapter<IssueConfigListAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Insertion order sets row positions; a repeated key replaces the earlier config but keeps its
     * first position.
     */
    private final Map<String, IssueConfigInfo> configMap = new LinkedHashMap<>();
    /**
     * Typed text or chosen option id, by field key; setDataList does not clear it.
     */
    private final Map<String, String> values = new HashMap<>();
    /**
     * Chosen option names, shown on select rows in place of the hint.
     */
    private final Map<String, String> valueNames = new HashMap<>();
    /**
     * Handed out by getImagePaths and joined by getValue, so the caller fills this list itself.
     */
    private final List<String> imagePaths = new ArrayList<>();
    private String selectingKey;
    private GridImageAdapter imageAdapter;

    public IssueConfigListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setDataList(List<IssueConfigInfo> configs) {
        configMap.clear();
        // A null list leaves the form empty; no redraw is requested here.
        if (configs != null) {
            for (IssueConfigInfo config : configs) {
                configMap.put(config.getKey(), config);
            }
        }
    }

    /** The grid that the image field shows. */
    public void setImageAdapter(GridImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }

    public List<String> getConfigKeys() {
        return new ArrayList<>(configMap.keySet());
    }

    public Map<String, IssueConfigInfo> getConfigMap() {
        return configMap;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    /** A field's value: the typed text, the chosen option's id, or the image paths. */
    public String getValue(String key) {
        IssueConfigInfo config = configMap.get(key);
        // Image fields read the path list, not values: paths "a" and "b" give "a,b", and no paths
        // give "".
        if (config != null && "image".equals(config.getType())) {
            return TextUtils.join(",", imagePaths);
        }
        // Null for a field that was never typed in or chosen.
        return values.get(key);
    }

    /** The choice field whose options are open. */
    public String getSelectingKey() {
        return selectingKey;
    }

    public void setSelectValue(String key, String valueId, String valueName) {
        values.put(key, valueId);
        valueNames.put(key, valueName);
        // Rebinds every row so the select row shows the new name.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return configMap.size();
    }

    private IssueConfigInfo getItem(int position) {
        // Copies the map's values on each call, so each bind costs time in proportion to the size
        // of the form.
        return new ArrayList<>(configMap.values()).get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_issue_config, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IssueConfigInfo config = getItem(position);
        // Set before any setText below, because that setText fires the watcher, which files the
        // text under this key.
        holder.key = config.getKey();
        // Required fields get a trailing asterisk.
        holder.nameText.setText(config.isRequired() ? config.getName() + "*" : config.getName());
        String type = config.getType();
        holder.inputText.setVisibility("image".equals(type) || "select".equals(type) ? View.GONE : View.VISIBLE);
        holder.selectText.setVisibility("select".equals(type) ? View.VISIBLE : View.GONE);
        holder.imageGrid.setVisibility("image".equals(type) ? View.VISIBLE : View.GONE);
        if ("select".equals(type)) {
            String name = valueNames.get(config.getKey());
            // The hint shows until an option has been chosen.
            holder.selectText.setText(TextUtils.isEmpty(name) ? config.getHint() : name);
            holder.selectText.setOnClickListener(v -> {
                // Recorded before launching so the result can be routed back to this field.
                selectingKey = config.getKey();
                activity.startActivityForResult(new Intent(activity, IssueSelectActivity.class)
                        .putExtra("KEY_TITLE", config.getName())
                        .putParcelableArrayListExtra("KEY_OPTIONS", new ArrayList<>(config.getOptions())), 3);
            });
        } else if ("image".equals(type)) {
            // Attached once per holder so a rebind does not reset the grid's layout or scroll.
            if (holder.imageGrid.getAdapter() != imageAdapter) {
                holder.imageGrid.setLayoutManager(new GridLayoutManager(activity, 4));
                holder.imageGrid.setAdapter(imageAdapter);
            }
        } else {
            holder.inputText.setHint(config.getHint());
            // A field with no value gets empty text, which the watcher then records as "".
            holder.inputText.setText(values.get(config.getKey()));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final EditText inputText;
        public final TextView selectText;
        public final RecyclerView imageGrid;
        String key;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            inputText = itemView.findViewById(R.id.et_value);
            selectText = itemView.findViewById(R.id.tv_select);
            imageGrid = itemView.findViewById(R.id.view_image_grid);
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes under whatever field the holder was last bound to.
                    values.put(key, s.toString());
                }
            });
        }
    }
}
