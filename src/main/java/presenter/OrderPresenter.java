/*
 * Does two jobs. Paging through reservable games is handed to an inner ListPresenter that reports
 * to the same view. The static order call returns nothing to its caller: a success is broadcast
 * locally, and each OrderPresenter listening for ACTION_ORDER_CHANGED passes it to its view
 * through onReceive. A failure only toasts the server's message.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import api.ApiRequest;
import broadcast.LocalBroadcastHelper;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The games open for reservation, page by page (api 10218), and their reservations: order
 * reserves or cancels one (api 10219) and tells every screen (ACTION_ORDER_CHANGED), whose
 * presenter hands it on to its view.
 */
public class OrderPresenter extends BasePresenter<OrderPresenter.Callback> implements ListHelper.DataSource {

    public static final String ACTION_ORDER_CHANGED = "com.brivivia.action.ORDER_CHANGED";

    public interface Callback extends ListHelper.View<AppInfo> {
        void onOrderSucceeded(String appId);

        void onOrderCancelled(String appId);
    }

    /**
     * Java allows one superclass and this class already extends BasePresenter, so listing goes
     * through this held ListPresenter, and loadPage forwards to it.
     */
    private final listing.ListPresenter<AppInfo> pages;

    public OrderPresenter(Callback view) {
        super(view);
        pages = new listing.ListPresenter<>(view, AppInfo.class, 10218, false);
    }

    @Override
    public void loadPage(int page) {
        pages.loadPage(page);
    }

    /** Reserves the game (reserve) or cancels its reservation. */
    public static void order(String appId, boolean reserve) {
        RequestExecutor.execute(() -> new ApiRequest(10219).addParam("appid", appId).addParam("reserve", reserve ? 1 : 0).send(), request -> {
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            ToastUtils.show(reserve ? "预约成功" : "已取消预约");
            // The appId and reserved extras set here are what onReceive reads back.
            LocalBroadcastHelper.sendBroadcast(new Intent(ACTION_ORDER_CHANGED).putExtra("appId", appId).putExtra("reserved", reserve));
        });
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(ACTION_ORDER_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view == null) {
            return;
        }
        String appId = intent.getStringExtra("appId");
        // A broadcast without the reserved extra defaults to false and is treated as a
        // cancellation.
        if (intent.getBooleanExtra("reserved", false)) {
            view.onOrderSucceeded(appId);
        } else {
            view.onOrderCancelled(appId);
        }
    }
}
