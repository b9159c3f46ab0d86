package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivia.android.ui.adapter.DialogShareOptionAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.ShareInfo;

import app.core.ChannelChecker;

import model.ShareOption;

import share.ShareSdk;

import lifecycle.AppActivityTracker;

import share.ShareLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of share targets in a single row. On the default channel it closes only when
 * ShareSdk reports success.
 */
public class ShareDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<ShareOption> {

  public ShareInfo shareInfo;
  public List<Integer> shareTypes;

  public Unbinder unbinder;
  public RecyclerView recyclerView;
  public Button cancelButton;
  public DialogShareOptionAdapter adapter;
  public ShareListener listener;

  /**
   * The default targets are 1, 2, 4 and 5. Type 3 is available only through the list constructor.
   */
  public ShareDialog(Activity activity, ShareInfo shareInfo) {
    this(activity, R.style.PpxAppTheme_Dialog);
    this.shareInfo = shareInfo;
    this.shareTypes = new ArrayList<>();
    shareTypes.add(1);
    shareTypes.add(2);
    shareTypes.add(4);
    shareTypes.add(5);
    initViews();
  }
  /**
   * types must be non-null and non-empty: initViews uses its size as the grid span count, and
   * GridLayoutManager rejects a count below 1.
   */
  public ShareDialog(Activity activity, ShareInfo shareInfo, List<Integer> types) {
	  this(activity, R.style.PpxAppTheme_Dialog);
	  this.shareInfo = shareInfo;
	  this.shareTypes = types;
	  initViews();
  }
  public static void show(Activity activity, ShareInfo info) {
    showWithListener(activity, info, null);
  }

  public static void showWithListener(Activity activity, ShareInfo info, ShareListener listener) {
    ShareDialog dialog = new ShareDialog(activity, info);
    if (listener != null) {
      dialog.setListener(listener);
    }
    dialog.show();
  }

  /**
   * The window takes full screen width and content height, pinned to the bottom. setContentView is
   * the override below, so ButterKnife binds here, before shareInfo or shareTypes are set.
   */
  public ShareDialog(Activity context, int themeResId) {
    super(context, themeResId);
    setCanceledOnTouchOutside(true);
    setContentView(com.brivivia.android.R.layout.app_dialog_share);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    DisplayMetrics outMetrics = new DisplayMetrics();
    context.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    params.width = outMetrics.widthPixels;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    getWindow().setAttributes(params);
  }


  public final void buildShareItems() {
    if (shareTypes == null || shareTypes.size() == 0) {
      return;
    }
    List<ShareOption> shareOptionList = new ArrayList<>();


    // Options keep the order of shareTypes. Unknown values are skipped but still count as columns,
    // so [1, 9] gives two columns and one item.
    for (int i = 0; i < shareTypes.size(); i++) {
      int mShareType = shareTypes.get(i);
      switch (mShareType) {
        case 1:
          ShareOption weChat = new ShareOption();
          weChat.setType(1);
          weChat.setName("微信");
          weChat.setIconResId(com.brivivia.android.R.drawable.app_ic_share_weixin);
          shareOptionList.add(weChat);
          break;

        case 2:
          ShareOption friendCircle = new ShareOption();
          friendCircle.setType(2);
          friendCircle.setName("朋友圈");
          friendCircle.setIconResId(com.brivivia.android.R.drawable.app_ic_share_weixin_circle);
          shareOptionList.add(friendCircle);
          break;

        case 4:
          ShareOption qq = new ShareOption();
          qq.setType(4);
          qq.setName("QQ");
          qq.setIconResId(com.brivivia.android.R.drawable.app_ic_share_qq);
          shareOptionList.add(qq);
          break;

        case 5:
          ShareOption qzone = new ShareOption();
          qzone.setType(5);
          qzone.setName("QQ空间");
          qzone.setIconResId(com.brivivia.android.R.drawable.app_ic_share_qzone);
          shareOptionList.add(qzone);
          break;

        case 3:
          ShareOption sinaWeibo = new ShareOption();
          sinaWeibo.setType(3);
          sinaWeibo.setName("新浪微博");
          sinaWeibo.setIconResId(com.brivivia.android.R.drawable.app_ic_share_sina);
          shareOptionList.add(sinaWeibo);
          break;

        default:
          break;
      }
    }

    adapter.setData(shareOptionList);
    adapter.notifyDataSetChanged();
  }

  public final void initViews() {
    recyclerView = findViewById(R.id.recycler_view);
    cancelButton = findViewById(com.brivivia.android.R.id.btn_cancel);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // The span count equals the number of types, so every option fits on one row.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), shareTypes.size());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new DialogShareOptionAdapter(getContext(), layoutManager.getSpanCount());
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);

    buildShareItems();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onItemClick(int position, ShareOption item) {

    boolean res = false;
    // Nothing is checked after ShareLauncher.share, so on other channels the listener is always
    // told and the dialog closes.
    if (!ChannelChecker.isDefaultChannel()) {
      // 非默认渠道
      ShareLauncher.share(AppActivityTracker.getInstance().getCurrentActivity(), shareInfo, item.getType());
    } else {
      // 默认渠道
      switch (item.getType()) {
        case 1:
          res = ShareSdk.shareToWeixin(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl(), null);
          break;

        case 2:
          res = ShareSdk.shareToWeixinCircle(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl(), null);
          break;

        case 4:
          res = ShareSdk.shareToQQ(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl(), null);
          break;

        case 5:
          res = ShareSdk.shareToQzone(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl(), null);
          break;

        case 3:
          res = ShareSdk.shareToSinaWeibo(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl(), null);
          break;

        default:
          break;
      }
      // A failed or unknown share leaves the dialog open and the listener uncalled.
      if (!res) {
        return;
      }
    }
    if (listener != null) {
      listener.onShareResult(position, item, shareInfo);
    }
    dismiss();
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    // The layout is inflated here rather than passed by id, so the view can be bound with
    // ButterKnife. The Unbinder is released in onDetachedFromWindow.
    View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
    super.setContentView(view);
    unbinder = ButterKnife.bind(this, view);
  }


  public void setListener(ShareListener listener) {
    this.listener = listener;
  }

  public interface ShareListener {
    void onShareResult(int position, ShareOption item, ShareInfo mInfo);
  }
}
