package com.brivivia.android.ui2.im_group.loader;

import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;

import api.ApiRequest;
import bus.EventBus;
import busresult.BusResult;
import paging.PageResult;
import task.RequestExecutor;

/**
 * The group-chat calls to the app's backend: the recommended groups, and joining one (the backend
 * lets the user in, then the user joins the group on the IM).
 */
public class IMGroupChatDL {

    public static final int API_RECOMMEND_GROUPS = 16002;
    public static final int API_JOIN_GROUP = 16003;
    public static final int PAGE_SIZE = 20;

    /** Posts the page (a PageResult, code 0 when loaded) under tag. */
    public static void loadRecommendGroupChats(String tag, int page, String actionTag) {
        RequestExecutor.execute(() -> new ApiRequest(API_RECOMMEND_GROUPS).addParam("page", page)
                .addParam("pagesize", PAGE_SIZE).send(), request -> {
            PageResult<RecommendGroupChatInfo> result;
            if (request.isSuccess()) {
                result = PageResult.parse(request.getData(), RecommendGroupChatInfo.class);
            } else {
                result = new PageResult<>();
                result.setList(new ArrayList<>());
                result.setCode(request.getCode());
            }
            result.setCurrentPage(page);
            EventBus.post(tag, result);
        });
    }

    /** Posts "BUS_JOIN_GROUP_CHAT_RESULT" with a BusResult of JoinGroupChatBusInfo. */
    public static void joinGroupChat(String groupId, String appId) {
        RequestExecutor.execute(() -> new ApiRequest(API_JOIN_GROUP).addParam("group_id", groupId)
                .addParam("appid", appId).send(), request -> {
            if (!request.isSuccess()) {
                postJoinResult(false, null, request.getMessage());
                return;
            }
            JoinGroupChatBusInfo info = new Gson().fromJson(request.getData(), JoinGroupChatBusInfo.class);
            V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    postJoinResult(true, info, "");
                }

                @Override
                public void onError(int code, String desc) {
                    // 10013: the user is in the group already, which is what was asked for.
                    postJoinResult(code == 10013, code == 10013 ? info : null, desc);
                }
            });
        });
    }

    private static void postJoinResult(boolean success, JoinGroupChatBusInfo info, String message) {
        EventBus.post("BUS_JOIN_GROUP_CHAT_RESULT", new BusResult<>(success, info, message));
    }

    /** The group joined and what the backend hands with it (the chat screen's extra info). */
    public static class JoinGroupChatBusInfo {
        @SerializedName("group_info")
        private IMGroupInfo groupInfo;
        @SerializedName("extra_info")
        private String extraInfo;

        public IMGroupInfo getGroupInfo() {
            return groupInfo;
        }

        public String getExtraInfo() {
            return extraInfo;
        }
    }
}
