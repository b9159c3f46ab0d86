/*
 * Extends ListPresenter for the comment pages and adds the strategy itself. Each request for page
 * 1 also fetches the strategy, whether it comes from the first load, a sort change or a
 * SEND_COMMENT_SUCCESS broadcast. The sort parameter is kept in step with sortType, so every later
 * page keeps the chosen order. Favour and praise replies reach the view through listener(), and
 * their failures toast the server's message.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import api.ApiRequest;
import listing.ListPresenter;
import model.SortType;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * A strategy (api 10902, loaded again with each first page) and its comments (api 10905), newest
 * or most praised first; favouring it (api 10903) and praising it (api 10904). A comment posted
 * elsewhere reloads the page.
 */
public class StrategyCommentPresenter extends ListPresenter<CommentInfo> {

    public interface StrategyActionListener extends ListHelper.View<CommentInfo> {
        void showStrategy(StrategyInfo strategyInfo);

        void onFavorChanged(boolean isFavor);

        void onPraised();
    }

    private final String strategyId;
    private SortType sortType = SortType.NEWEST;

    public StrategyCommentPresenter(StrategyActionListener view, String strategyId) {
        super(view, CommentInfo.class, 10905, false);
        this.strategyId = strategyId;
        addParam("strategyid", strategyId);
        // The sort value sent is the lower-cased enum name; for example, NEWEST goes out as
        // newest.
        addParam("sort", sortType.name().toLowerCase());
    }

    public SortType getSortType() {
        return sortType;
    }

    public void changeSortType(SortType sortType) {
        this.sortType = sortType;
        // The parameter is replaced before reload, so the reloaded pages already come back in the
        // new order.
        addParam("sort", sortType.name().toLowerCase());
        reload();
    }

    @Override
    public void loadPage(int page) {
        if (page == 1) {
            // Started beside the comment page and not before it, so the strategy and the comments
            // can arrive in either order.
            RequestExecutor.execute(() -> new ApiRequest(10902).addParam("strategyid", strategyId).send(), request -> {
                if (view != null && request.isSuccess()) {
                    listener().showStrategy(new Gson().fromJson(request.getData(), StrategyInfo.class));
                }
            });
        }
        super.loadPage(page);
    }

    /**
     * Takes its own strategyId instead of the field, so it sends whatever id the caller passes.
     */
    public void requestFavor(String strategyId, boolean favor) {
        RequestExecutor.execute(() -> new ApiRequest(10903).addParam("strategyid", strategyId).addParam("favor", favor ? 1 : 0).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // The view is told the state that was requested; nothing is read back from the
                // reply.
                listener().onFavorChanged(favor);
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }

    public void requestPraise(String strategyId) {
        RequestExecutor.execute(() -> new ApiRequest(10904).addParam("strategyid", strategyId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                listener().onPraised();
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }

    /**
     * The cast holds because the constructor accepts only a StrategyActionListener as the view.
     */
    private StrategyActionListener listener() {
        return (StrategyActionListener) view;
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEND_COMMENT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's extras are not checked, so a comment posted on any strategy reloads this
        // list.
        reload();
    }
}
