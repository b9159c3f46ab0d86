/*
 * Fills a welfare card's views from a WelfareCenterItem and makes the card visible. The icon loads
 * from its URL with Glide, or falls back to the default icon.
 */
package binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.bumptech.glide.Glide;

/**
 * Shows a welfare entry in a card: its title, description and picture.
 */
public class WelfareItemBinder {

    public static void bind(WelfareCenterItem item, View layout, ImageView icon, TextView title, TextView desc) {
        layout.setVisibility(View.VISIBLE);
        title.setText(item.getTitle());
        desc.setText(item.getDesc());
        // The default icon doubles as Glide's placeholder while loading and as the image when no
        // URL is given.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(icon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(icon);
        } else {
            icon.setImageResource(R.drawable.app_img_default_icon);
        }
    }
}
