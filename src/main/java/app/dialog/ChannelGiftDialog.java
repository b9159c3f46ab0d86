/*
 * Builds a confirm dialog whose body is one picture fetched from a URL, and whose positive button
 * leads to the user's gift list.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import image.GlideOptions;
import widget.BaseConfirmDialog;

/**
 * The channel's gift pack for new users: its picture under its title; "查看礼包" opens the user's
 * gifts.
 */
public class ChannelGiftDialog extends BaseConfirmDialog {

    private final String imageUrl;

    public ChannelGiftDialog(Activity activity, String imageUrl, String title) {
        super(activity);
        this.imageUrl = imageUrl;
        setTitle(title);
        setCancelText("关闭");
        setPositiveButton("查看礼包", v -> AppNavigator.startMyGifts());
    }

    @Override
    public View createContentView() {
        // The layout's root must be an ImageView, or this cast throws.
        ImageView picture = (ImageView) LayoutInflater.from(context).inflate(R.layout.app_dialog_picture, null);
        // Glide loads the image asynchronously, so the view is returned empty and filled once the
        // picture arrives.
        Glide.with(context).load(imageUrl).diskCacheStrategy(GlideOptions.DEFAULT).into(picture);
        return picture;
    }
}
