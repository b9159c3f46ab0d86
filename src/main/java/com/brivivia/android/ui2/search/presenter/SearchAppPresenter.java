package com.brivivia.android.ui2.search.presenter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import paging.PageResult;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The game search: the hot games (api 10232), and the games matching a keyword (api 10233): by
 * name (list), else those the keyword describes (self). A reply to a search that a later one
 * overtook is dropped.
 */
public class SearchAppPresenter extends BasePresenter<SearchAppPresenter.View> {

    public interface View {
        void onHotAppsLoaded(List<AppInfo> hotApps);

        /** result: games by name; self: games the keyword describes, when none has that name. */
        void onSearchResult(List<AppInfo> result, List<AppInfo> self);

        void onRequestStart();
    }

    private int searches;

    public SearchAppPresenter(View view) {
        super(view);
    }

    public void loadHotApps() {
        view.onRequestStart();
        RequestExecutor.execute(() -> new ApiRequest(10232).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
            }
            view.onHotAppsLoaded(request.isSuccess() ? PageResult.parse(request.getData(), AppInfo.class).getList() : null);
        });
    }

    public void search(String keyword) {
        int search = ++searches;
        view.onRequestStart();
        RequestExecutor.execute(() -> new ApiRequest(10233).addParam("keyword", keyword).send(), request -> {
            if (view == null || search != searches) {
                return;
            }
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                view.onSearchResult(null, null);
                return;
            }
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            JsonObject self = new JsonObject();
            self.add("list", data.get("self"));
            view.onSearchResult(PageResult.parse(request.getData(), AppInfo.class).getList(),
                    PageResult.parse(self.toString(), AppInfo.class).getList());
        });
    }
}
