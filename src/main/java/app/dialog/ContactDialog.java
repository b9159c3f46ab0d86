/*
 * Builds a confirm dialog whose whole content is one picture. The constructor wires the cancel and
 * positive buttons, createContentView fills the title and picture from the SDK global config's VIP
 * service entry, and show records each showing in PayConfig.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import common.PayConfig;
import image.GlideOptions;
import widget.BaseConfirmDialog;

/**
 * The VIP service's invitation to get in touch: the picture of the global config's VIP service
 * entry; "联系客服" opens the human service. Showing it counts as today's showing.
 */
public class ContactDialog extends BaseConfirmDialog {

    public ContactDialog(Activity activity) {
        super(activity);
        setCancelText("关闭");
        setPositiveButton("联系客服", v -> AppNavigator.openHumanService());
    }

    @Override
    public View createContentView() {
        // Inflated with no parent, so the picture view itself is the dialog's content.
        ImageView picture = (ImageView) LayoutInflater.from(context).inflate(R.layout.app_dialog_picture, null);
        OtherConfigInfo config = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // Either the config or its VIP entry may be absent; then no title is set and the picture
        // stays empty.
        VipServiceConfigInfo service = config == null ? null : config.getVipServiceInfo();
        if (service != null) {
            setTitle(service.getName());
            Glide.with(context).load(service.getImageUrl()).diskCacheStrategy(GlideOptions.DEFAULT).into(picture);
        }
        return picture;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() on every call, whatever the user then presses.
        PayConfig.getInstance().setContactShown();
    }
}
