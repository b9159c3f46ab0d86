/*
 * Shows up to five fixed tab slots from the layout, filled from the cached bottom-bar list. bind
 * must run before setSelectedItem, because it fills the tabs array that setSelectedItem reads, and
 * it records each entry's position. Clicks pass the tapped entry to the listener. Selection and
 * red dots act on slot indexes.
 */
package com.brivivia.android.ui2.home.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppViewBottomBarBinding;
import com.brivivia.android.databinding.AppViewItemTabNormalBinding;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;

import java.util.List;

import homedata.HomeCache;

/**
 * The main screen's bottom bar: one tab for each of HomeCache's bottom-bar entries (up to five),
 * the selected one highlighted, each with its red dot.
 */
public class AppBottomBar extends RelativeLayout {

    public interface OnItemClickListener {
        void onItemClick(HomeBottomBarInfo itemInfo);
    }

    /**
     * Stays null until bind runs; setRedDot checks for this, setSelectedItem does not.
     */
    private AppViewItemTabNormalBinding[] tabs;
    private OnItemClickListener listener;

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.app_view_bottom_bar, this);
    }

    /** Lays the tabs out from HomeCache's bottom-bar entries. */
    public void bind(Activity activity) {
        AppViewBottomBarBinding binding = AppViewBottomBarBinding.bind(this);
        tabs = new AppViewItemTabNormalBinding[]{binding.tab0, binding.tab1, binding.tab2, binding.tab3, binding.tab4};
        List<HomeBottomBarInfo> infos = HomeCache.bottomBarInfos;
        for (int i = 0; i < tabs.length; i++) {
            AppViewItemTabNormalBinding tab = tabs[i];
            // Slots past the end of the list, or all five when the list is null, are hidden.
            // Entries beyond the fifth are ignored.
            if (infos == null || i >= infos.size()) {
                tab.getRoot().setVisibility(View.GONE);
                continue;
            }
            HomeBottomBarInfo info = infos.get(i);
            info.setPosition(i);
            tab.getRoot().setVisibility(View.VISIBLE);
            tab.tvTabName.setText(info.getTabName());
            // Each slot's lambda captures its own entry, and it reads the listener when clicked,
            // so a listener set after bind still works.
            tab.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(info);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedItem(HomeBottomBarInfo info) {
        // the start-up data may have replaced the list's entries since bind: where it stands now
        int position = HomeCache.bottomBarInfos.indexOf(info);
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            tabs[i].getRoot().setSelected(selected);
            // The selected tab uses the theme colour and the others use the hint colour.
            tabs[i].tvTabName.setTextColor(getResources().getColor(selected ? R.color.ppx_theme : R.color.ppx_text_hint));
        }
    }

    /**
     * Indexes outside 0 to 4, or any call before bind, are ignored.
     */
    public void setRedDot(int position, boolean visible) {
        if (tabs != null && position >= 0 && position < tabs.length) {
            tabs[position].viewRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
