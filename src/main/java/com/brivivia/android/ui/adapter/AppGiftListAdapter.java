package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.widget.container.GiftListVView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;

import viewutil.TextViewHelper;

import java.util.HashMap;
import java.util.List;

import v1.GiftGroupInfo;

import v6.j_2;

/**
 * 游戏礼包列表适配器
 */
public class AppGiftListAdapter extends BaseRecyclerAdapter<AppInfo, AppGiftListAdapter.AppViewHolder> {

    /**
     * 礼包分组标记
     */
    public GiftGroupInfo giftGroup;

    /**
     * 各项的展开状态。
     * key：position；value：展开状态，true-全部展开，false-全部收起
     */
    public HashMap<Integer, Boolean> expandStates;

    /**
     * Ungrouped mode: rows show the detail button and always-visible gifts, with no headers and no
     * expand or collapse. expandStates stays null.
     */
    public AppGiftListAdapter() {
        super();
    }

    public AppGiftListAdapter(GiftGroupInfo giftGroupInfo) {
        super();
        // Grouped mode: enables section headers, gift counts, expand/collapse and recording of
        // gift actions.
        giftGroup = giftGroupInfo;
    }

    /**
     * 格式化展开状态
     */
    public final void initExpandStates() {
        // Runs only in grouped mode and replaces the map, dropping any earlier toggles.
        // recentCount 3 expands positions 0–2. recentCount 0 expands positions 0 and 1. Positions
        // with no entry count as collapsed.
        if (giftGroup != null) {
            expandStates = new HashMap<>();
            int count = giftGroup.getRecentCount() > 0 ? giftGroup.getRecentCount() : 2;
            for (int i = 0; i < count; i++) {
                // 一开始都是展开
                expandStates.put(i, true);
            }
        }
    }

    @Override
    public void setData(List<AppInfo> data) {
        // States are reset before the data is replaced, so every new data set starts from the
        // initial expansion.
        initExpandStates();
        super.setData(data);
    }

    @Override
    public void addData(List<AppInfo> data) {
        // Resets only when the list is empty. Appending to a non-empty list keeps existing
        // toggles, and the new positions start collapsed.
        boolean outoInit = getItemCount() == 0;
        if (outoInit) {
            // 如果当前列表为空，此时执行addData(list)，将在本方法格式化一次展开状态
            initExpandStates();
        }
        super.addData(data);
    }


    @Override
    public String getItemKey(AppInfo item) {
        // A null item gets an empty-string key.
        return item != null ? item.getAppId() : "";
    }

    @Override
    public AppGiftListAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppGiftListAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(AppGiftListAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The item is used without a null check. In grouped mode, getGiftInfos is also
        // dereferenced for the count.
        final AppInfo item = getItem(position);
        // App图标
        Glide.with(BaseApplication.getAppContext())
                .q(item.getIcon())
                .g(j_2.c)
                .V(R.drawable.app_img_default_icon)
                .y0(holder.mIvAppIcon);
        // App名称
        holder.mTvAppName.setText(item.getGameTitle());
        // App后缀
        TextViewHelper.setText(holder.mTvSuffixTag, item.getGameSuffixLabel());

        // Ungrouped mode sets every visibility explicitly because holders are recycled between
        // rows.
        if (giftGroup == null) {
            holder.mTvClassName.setVisibility(View.GONE);
            holder.mCollectionGiftList.setVisibility(View.VISIBLE);
            holder.mBtnMagic.setVisibility(View.VISIBLE);
            holder.mLayoutGiftNum.setVisibility(View.GONE);
            holder.mBtnMagic.setTag(R.id.common_item_id, item);
            holder.mBtnMagic.setOnClickListener(magicButtonClickListener);

        } else {

            // 标题处理
            if (giftGroup.getRecentCount() > 0) {
                // 如果有近期玩过
                holder.mTvClassName.setVisibility(View.VISIBLE);
                // Position 0 heads the recent block. Position recentCount is the first row after
                // it. For example, recentCount 2 puts headers at positions 0 and 2.
                if (position == 0) {
                    // 设置最近在玩的游戏礼包标题
                    holder.mTvClassName.setText("最近在玩的游戏礼包");
                } else if (position == giftGroup.getRecentCount()) {
                    // 设置热门礼包标题
                    holder.mTvClassName.setText("热门礼包");
                } else {
                    // 其他item不显示标题
                    holder.mTvClassName.setVisibility(View.GONE);
                }
            } else {
                // 如果没有近期玩过，不显示标题
                holder.mTvClassName.setVisibility(View.GONE);
            }

            // 初始展开状态
            updateExpandState(holder, position);

            holder.mBtnMagic.setVisibility(View.GONE);
            holder.mLayoutGiftNum.setVisibility(View.VISIBLE);
            // The count is the number of gift infos for this app, shown in place of the detail
            // button.
            holder.mTvGiftNum.setText(String.valueOf(item.getGiftInfos().size()));

            // 点击展开/全部收起
            holder.itemView.setTag(holder);
            // The holder is stored as the row's tag so the click listener can find its current
            // position.
            holder.itemView.setOnClickListener(expandClickListener);
        }

        // This runs after both branches, so while MockActivity.sActive is set, the detail button
        // is always hidden.
        if (MockActivity.sActive) {
            holder.mBtnMagic.setVisibility(View.GONE);
        }

        // 用户点击礼包列表
        holder.mCollectionGiftList.setActionCallback(giftActionCallback);
        // 设置App信息
        holder.mCollectionGiftList.setAppInfo(item);
        // 设置礼包集合
        holder.mCollectionGiftList.setDatas(item.getGiftInfos());
        // 图标点击入口
        holder.mIvAppIcon.setTag(R.id.common_item_id, item);
        // The icon shares the detail listener, which reads the item from this tag.
        holder.mIvAppIcon.setOnClickListener(magicButtonClickListener);
    }

    /**
     * 更新礼包展开状态
     */
    public final void updateExpandState(AppViewHolder holder, int position) {

        if (expandStates == null) {
            // No map means ungrouped mode or no data yet, and the row is left as it is.
            return;
        }
        // A missing key counts as collapsed. The null check guards the unboxing of the second get.
        boolean isExpand = expandStates.get(position) != null && expandStates.get(position);
        if (isExpand) {
            holder.mCollectionGiftList.setVisibility(View.VISIBLE);
            holder.mIvExpandArrow.setImageResource(R.drawable.app_ic_arrow_up);
            holder.mCollectionGiftList.expand();
        } else {
            holder.mCollectionGiftList.setVisibility(View.GONE);
            holder.mIvExpandArrow.setImageResource(R.drawable.app_ic_arrow_down);
        }
    }

    /**
     * 刷新礼包列表
     */
    public void updateGiftList(List<GiftInfo> giftList) {
        // giftListView is the last list that reported an action and is null until one does. Only
        // that list is refreshed.
        if (giftListView != null) {
            giftListView.setDatas(giftList);
        }
    }

    /**
     * 记录礼包行为的处理
     */
    public GiftListVView giftListView;
    public GiftListVView.ActionCallback giftActionCallback = new GiftListVView.ActionCallback() {
        @Override
        public void onAction(GiftListVView giftList, GiftInfo info) {
            // The reporting list is remembered whether or not a group exists. The gift id is
            // recorded only in grouped mode.
            giftListView = giftList;
            if (giftGroup != null) {
                giftGroup.recordGiftAction(info.getGiftId());
            }
        }
    };

    /**
     * 礼包详情跳转
     */
    public View.OnClickListener magicButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppInfo info = (AppInfo) v.getTag(R.id.common_item_id);
            // A view without an AppInfo tag is ignored.
            if (info != null) {
                AppNavigator.openGiftDetail(info.getAppId(), info.getAppName(), getPageSource());
            }
        }
    };

    /**
     * 展开/收起
     */
    public View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppGiftListAdapter.AppViewHolder holder = (AppGiftListAdapter.AppViewHolder) view.getTag();
            if (holder != null && expandStates != null) {
                // The position is read at click time rather than captured at bind, because rows
                // can shift after binding.
                int position = holder.getAdapterPosition();
                // 刷新展开状态
                boolean isExpand = expandStates.get(position) != null && expandStates.get(position);
                // Only the map and this holder are updated. The adapter is not notified.
                expandStates.put(position, !isExpand);
                updateExpandState(holder, position);
            }
        }
    };

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public ImageView mIvAppIcon;
        @BindView
        public TextView mTvAppName;
        @BindView
        public TextView mTvSuffixTag;
        @BindView
        public TextView mBtnMagic;
        @BindView
        public TextView mTvClassName;
        @BindView
        public View mViewDivider;
        @BindView
        public GiftListVView mCollectionGiftList;
        @BindView
        public LinearLayout mLayoutGiftNum;
        @BindView
        public ImageView mIvExpandArrow;
        @BindView
        public TextView mTvGiftNum;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.c(this, itemView);
        }
    }
}
