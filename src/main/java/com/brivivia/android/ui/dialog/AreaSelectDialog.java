/*
 * Lets the user pick a province, then a city, in one dialog whose single ListView swaps its
 * adapter between the two steps. Province names come from AppConfig.provinceList and each
 * province's cities from AppConfig.cityMap. When the given province is a key of cityMap the dialog
 * opens straight on its cities; otherwise it opens on the province list. Picking a city dismisses
 * the dialog and reports province and city to the listener, if one is set.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Picks a province, then one of its cities (from AppConfig's region data); it opens on the
 * cities of the given province when that one is known.
 */
public class AreaSelectDialog extends Dialog {

    /**
     * Called once, with the province shown and the city tapped.
     */
    public interface OnAreaSelectListener {
        void onAreaSelected(String province, String city);
    }

    /**
     * The only view; each step replaces its adapter and item click listener.
     */
    private final ListView listView;
    /**
     * May be null; set after construction, and a pick made while it is null is not reported.
     */
    private OnAreaSelectListener listener;

    public AreaSelectDialog(Context context, String province, String city) {
        super(context);
        setTitle("选择省市");
        listView = new ListView(context);
        setContentView(listView);
        // The city argument is not used; only a province present in cityMap skips the province
        // step.
        if (province != null && AppConfig.cityMap != null && AppConfig.cityMap.containsKey(province)) {
            showCities(province);
        } else {
            showProvinces();
        }
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    private void showProvinces() {
        // A null province list shows an empty list rather than failing.
        List<String> provinces = AppConfig.provinceList != null ? AppConfig.provinceList : new ArrayList<>();
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, provinces));
        // Tapping a province switches this same dialog to that province's cities.
        listView.setOnItemClickListener((parent, view, position, id) -> showCities(provinces.get(position)));
    }

    /**
     * Cities are looked up from cityMap for the province that was tapped or given.
     */
    private void showCities(String province) {
        List<String> cities = AppConfig.cityMap.get(province);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the callback, so the listener can open other UI without this dialog
            // on top.
            dismiss();
            if (listener != null) {
                listener.onAreaSelected(province, cities.get(position));
            }
        });
    }
}
