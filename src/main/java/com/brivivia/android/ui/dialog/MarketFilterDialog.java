/*
 * Builds two radio groups, one for classes and one for price ranges, each led by an "all" option
 * at index 0, and preselects whatever setSelectedFilter stored. On confirm, report maps the
 * checked positions back to list entries and calls the listener. Because the leading option shifts
 * every entry by one, checked index i stands for list element i - 1. setSelectedFilter must run
 * before createContentView for the preselection to apply.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;

import java.util.List;

import widget.BaseConfirmDialog;

/**
 * Filters market listings by a class and a price range. Confirming reports the range's bounds,
 * the class's name ("" for all) and a tip naming both.
 */
public class MarketFilterDialog extends BaseConfirmDialog {

    public interface OnFilterListener {
        void onFilter(int minPrice, int maxPrice, String extDesc, String tip);
    }

    private final List<ClassInfo> classes;
    private final List<PriceRangeInfo> priceRanges;
    /**
     * Stored filter, used only to preselect options; zero bounds mean no price limit.
     */
    private int minPrice;
    private int maxPrice;
    private String extDesc;
    private OnFilterListener listener;

    public MarketFilterDialog(Activity activity, List<ClassInfo> classes, List<PriceRangeInfo> priceRanges) {
        super(activity);
        this.classes = classes;
        this.priceRanges = priceRanges;
        setTitle("筛选");
        setPositiveButton("确定", v -> report());
    }

    /** The filter in force, preselected when the dialog opens. */
    public void setSelectedFilter(int minPrice, int maxPrice, String extDesc, String tip) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.extDesc = extDesc;
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    private RadioGroup classGroup;
    private RadioGroup priceGroup;

    @Override
    public View createContentView() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        classGroup = new RadioGroup(getContext());
        addOption(classGroup, "全部类型", TextUtils.isEmpty(extDesc));
        if (classes != null) {
            for (ClassInfo c : classes) {
                addOption(classGroup, c.getName(), c.getName().equals(extDesc));
            }
        }
        priceGroup = new RadioGroup(getContext());
        // "No limit" matches when neither bound is positive. A range is preselected only when both
        // bounds match exactly, and if several options match, the last one checked stays checked.
        addOption(priceGroup, "不限价格", minPrice <= 0 && maxPrice <= 0);
        if (priceRanges != null) {
            for (PriceRangeInfo p : priceRanges) {
                addOption(priceGroup, p.getName(), p.getMinPrice() == minPrice && p.getMaxPrice() == maxPrice);
            }
        }
        content.addView(classGroup);
        content.addView(priceGroup);
        return content;
    }

    private void addOption(RadioGroup group, String text, boolean checked) {
        RadioButton button = new RadioButton(getContext());
        // Each button needs its own id because RadioGroup.check and getCheckedRadioButtonId work
        // by id.
        button.setId(View.generateViewId());
        button.setText(text);
        group.addView(button);
        if (checked) {
            group.check(button.getId());
        }
    }

    /**
     * With nothing checked the id is -1, the lookup finds no view, and indexOfChild returns -1,
     * which report treats like the leading option. Example: the third button checked gives 2.
     */
    private static int checkedIndex(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    private void report() {
        int c = checkedIndex(classGroup);
        int p = checkedIndex(priceGroup);
        // Index 2 maps to classes.get(1); index 0 or -1 means all classes.
        ClassInfo chosenClass = c > 0 ? classes.get(c - 1) : null;
        PriceRangeInfo range = p > 0 ? priceRanges.get(p - 1) : null;
        String desc = chosenClass == null ? "" : chosenClass.getName();
        String tip = (chosenClass == null ? "全部类型" : desc) + " · " + (range == null ? "不限价格" : range.getName());
        if (listener != null) {
            // With no range chosen it reports 0 and 0, which createContentView reads back as
            // "不限价格".
            listener.onFilter(range == null ? 0 : range.getMinPrice(), range == null ? 0 : range.getMaxPrice(), desc, tip);
        }
    }
}
