package com.brivivia.android.ui2.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import utils.ActivityUtils;

import api.CouponReceiveResult;

import toast.ToastUtils;

import appcontext.AppContextHelper;

import util.TopUpLauncher;
import task.RequestExecutor;

import account.UserManager;

/**
 * couponState picks the list style. 0 draws active titles and the unused background. 1 and 2 show
 * the used and past-time badges on claimed coupons.
 */
public class CommonCouponListAdapter extends BaseRecyclerAdapter<CouponInfo, CommonCouponListAdapter.AppViewHolder> {

    public int couponState = 0;

    /**
     * Set in onCreateViewHolder and read while binding, so it is null until the first holder is
     * created.
     */
    public Context context;

    public CommonCouponListAdapter() {
    }

    public CommonCouponListAdapter(int couponState) {
        this.couponState = couponState;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponInfo couponInfo = getItem(position);

        // The repeat icon shows only when the coupon repeats more than once.
        holder.repeatIcon.setVisibility(couponInfo.getRepeatCount() > 1 ? View.VISIBLE : View.GONE);

        // The value text takes the coin text's color list so that both always match.
        holder.valueText.setTextColor(holder.coinText.getTextColors());
        holder.titleText.setTextColor(context.getResources().getColor(couponState == 0 ? R.color.ppx_text_title : R.color.ppx_text_hint));
        holder.containerView.setBackgroundResource(couponState == 0 ? R.drawable.ppx_bg_coupon_unused : R.drawable.ppx_bg_coupon_used);

        holder.valueText.setText(couponInfo.getValueText());
        holder.limitText.setText(String.format("满%s可用", couponInfo.getThreshold()));
        holder.titleText.setText(couponInfo.getTitle());
        // Empty when there is no range. The "适用范围：" prefix is added only when getRangeScope() is
        // null.
        holder.rangeText.setText(couponInfo.getRange() != null ? ((couponInfo.getRangeScope() == null ? "适用范围：" : "") + couponInfo.getRange()) : "");

        // Progress shows only for unclaimed coupons with a positive total; total > 0 also keeps
        // the division below from dividing by zero.
        if (couponInfo.getTotal() > 0 && couponInfo.getStatus() == 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);

            int useCount = couponInfo.getTotal() - couponInfo.getRemaining();
            // Multiplying before the integer division keeps whole percents. Example: total 200,
            // remaining 50 gives 150 * 100 / 200 = 75, shown as "已抢75%" ("%%" escapes the sign).
            // Total 3, remaining 2 gives 33.
            int progress = useCount * 100 / couponInfo.getTotal();
            holder.progressBar.setProgress(progress);
            holder.progressText.setText(String.format("已抢%s%%", progress));
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }

        // The corner tag shows only for coupon type "4".
        if (TextUtils.equals(couponInfo.getCouponType(), "4")) {
            holder.cornerTagIcon.setVisibility(View.VISIBLE);
        } else {
            holder.cornerTagIcon.setVisibility(View.GONE);
        }

        // The extra bottom space goes only under the last item, and only inside game detail.
        if (isInGameDetail() && position == getItemCount() - 1) {
            holder.bottomSpace.setVisibility(View.VISIBLE);
        } else {
            holder.bottomSpace.setVisibility(View.GONE);
        }

        // Status 1 is a claimed coupon: show its validity time plus a state-dependent badge or use
        // button. Any other status gets the claim button and the validity text.
        if (couponInfo.getStatus() == 1) {
            holder.timeText.setText(couponInfo.getValidityTime());
            switch (couponState) {
                case 0:
                    AppInfo appInfo = couponInfo.getAppInfo();
                    boolean isInstall = appInfo != null && ActivityUtils.isPackageInstalled(appInfo.getPackageName());
                    // Inside game detail, a claimed coupon whose game is not installed shows the
                    // got badge instead. In that case useClickListener would do nothing.
                    if (appInfo != null && (!isInGameDetail() || isInstall)) {
                        holder.icon.setVisibility(View.GONE);
                        holder.goButton.setVisibility(View.VISIBLE);
                        holder.goButton.setText(context.getString(R.string.ppx_to_use));
                        // The coupon goes into the tag because one listener is shared by every
                        // row.
                        holder.goButton.setTag(couponInfo);
                        holder.goButton.setOnClickListener(useClickListener);
                    } else {
                        holder.goButton.setVisibility(View.GONE);
                        holder.icon.setVisibility(View.VISIBLE);
                        holder.icon.setImageResource(R.drawable.ppx_img_got);
                    }
                    break;
                case 1:
                    holder.goButton.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(R.drawable.ppx_img_used);
                    break;
                case 2:
                    holder.goButton.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(R.drawable.ppx_img_past_time);
                    break;
            }
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.goButton.setVisibility(View.VISIBLE);

            holder.timeText.setText(couponInfo.getValidityText());
            holder.goButton.setText("立即领取");
            holder.goButton.setTag(couponInfo);
            holder.goButton.setOnClickListener(claimClickListener);
        }
    }

    /**
     * Shared by all rows; a button with no coupon tag is ignored.
     */
    public View.OnClickListener claimClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo couponInfo = (CouponInfo) v.getTag();
            if (couponInfo != null) {
                claimCoupon(couponInfo);
            }
        }
    };

    public View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponInfo couponInfo = (CouponInfo) v.getTag();
            if (couponInfo != null) {
                AppInfo appInfo = couponInfo.getAppInfo();
                boolean isInstalled = appInfo != null && ActivityUtils.isPackageInstalled(appInfo.getPackageName());
                // Nothing happens unless ActivityUtils.isReady(). An installed game is launched by
                // its package name; otherwise, outside game detail, the game's page is opened.
                if (ActivityUtils.isReady()) {
                    if (isInstalled) {
                        ActivityUtils.launchApp(v.getContext(), appInfo.getPackageName());
                    } else if (!isInGameDetail()) {
                        if (appInfo != null) {
                            navigateToGame(appInfo.getAppId(), appInfo.getAppName());
                        }
                    }
                }
            }
        }
    };

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for the color, drawable and string lookups in
        // onBindViewHolder.
        context = parent.getContext();
        return new AppViewHolder(LayoutInflater.from(AppContextHelper.getAppContext()).inflate(R.layout.app_item_coupon, parent, false));
    }

    /**
     * 领取代金券
     */
    public void claimCoupon(final CouponInfo couponInfo) {
        if (couponInfo == null) {
            return;
        }
        // This base version checks only the bound phone. If ActivityUtils.isReady() the user is
        // sent to bind a phone, otherwise to login; either way no request is sent.
        if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
            if (ActivityUtils.isReady()) {
                TopUpLauncher.launchBindPhone();
                ToastUtils.show("请先绑定手机号");
            } else {
                TopUpLauncher.launchLogin();
            }
            return;
        }
        RequestExecutor.execute(new RequestExecutor.Task<CouponReceiveResult>() {

            @Override
            public CouponReceiveResult run() {
                return new CouponReceiveResult().receive(couponInfo.getCouponType(), couponInfo.getCouponId());
            }
        }, new RequestExecutor.Callback<CouponReceiveResult>() {

            @Override
            public void onResult(CouponReceiveResult data) {
                // Success marks the item claimed and redraws the list. Failure only shows the
                // server message.
                if (data.isSuccess()) {
                    couponInfo.setCouponCode(data.getCouponCode());
                    couponInfo.setStatus(1);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });
    }

    @Override
    public String getItemKey(CouponInfo datum) {
        if (datum != null) {
            return datum.getAppId();
        }
        return super.getItemKey(datum);
    }

    /**
     * These hooks do nothing in this base class; subclasses override them to add navigation and
     * game detail detection.
     */
    public void navigateToGame(String appId, String appName) {
    }

    public boolean isInGameDetail() {
        return false;
    }

    /**
     * Looks up every row view once per inflated item, so binding only sets values.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public View containerView;
        public ImageView cornerTagIcon;
        public ImageView icon;
        public TextView coinText;
        public TextView valueText;
        public TextView limitText;
        public ProgressBar progressBar;
        public TextView progressText;
        public RelativeLayout progressLayout;
        public TextView titleText;
        public TextView rangeText;
        public TextView timeText;
        public AlphaButton goButton;
        public Space bottomSpace;
        public ImageView repeatIcon;

        public AppViewHolder(View itemView) {
            super(itemView);

            containerView = itemView.findViewById(R.id.ppx_layout_container);
            cornerTagIcon = itemView.findViewById(R.id.iv_corner_tag);
            icon = itemView.findViewById(R.id.ppx_iv_icon);
            coinText = itemView.findViewById(R.id.ppx_tv_coin);
            valueText = itemView.findViewById(R.id.ppx_tv_value);
            limitText = itemView.findViewById(R.id.ppx_tv_limit);
            progressBar = itemView.findViewById(R.id.view_progress);
            progressText = itemView.findViewById(R.id.tv_progress);
            progressLayout = itemView.findViewById(R.id.layout_progress);
            titleText = itemView.findViewById(R.id.ppx_tv_title);
            rangeText = itemView.findViewById(R.id.ppx_tv_range);
            timeText = itemView.findViewById(R.id.ppx_tv_time);
            goButton = itemView.findViewById(R.id.ppx_btn_go);
            bottomSpace = itemView.findViewById(R.id.space_bottom);
            repeatIcon = itemView.findViewById(R.id.iv_coupons_repeat);
        }
    }
}
