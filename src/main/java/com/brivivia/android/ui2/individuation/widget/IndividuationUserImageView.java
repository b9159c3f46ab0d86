package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

/**
 * A user's avatar with the frame the user chose drawn over it.
 */
public class IndividuationUserImageView extends FrameLayout {

    private final ImageView avatar;
    private final ImageView frame;

    public IndividuationUserImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        frame = new ImageView(context);
        int inset = Math.round(6 * getResources().getDisplayMetrics().density);
        LayoutParams avatarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        avatarParams.setMargins(inset, inset, inset, inset);
        addView(avatar, avatarParams);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAvatar(String url) {
        Glide.with(avatar).load(TextUtils.isEmpty(url) ? null : url).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).circleCrop().into(avatar);
    }

    /** The frame, none when url is empty. */
    public void setFrame(String url) {
        if (TextUtils.isEmpty(url)) {
            frame.setImageDrawable(null);
        } else {
            Glide.with(frame).load(url).into(frame);
        }
    }
}
