package w2;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import bus.EventBus;
import busresult.BusResult;
import j1.GameDetailData;
import mvp.BasePresenter;
import p3.ChatMessage;
import paging.PageResult;
import task.RequestExecutor;

/**
 * A game's page from the server. For the page (DetailView): the game and its gifts (api 10910).
 * For its detail tab (GameDetailView): who plays it now (loadPlayers, 10911, answered in
 * onPlayersLoaded), its first comments (loadComments, 10801) and questions (loadQuestions,
 * 10701), its group chat's recent messages (setGroupId then loadGroupMessages, 10919) and joining
 * that group (joinGroupChat, through IMGroupChatDL, in onGroupJoined); showWaiting and
 * hideWaiting show and hide the wait, showMessage a message.
 */
public class GameDetailPresenter extends BasePresenter<Object> {

    public static final int API_DETAIL = 10910;
    public static final int API_PLAYERS = 10911;
    public static final int API_COMMENTS = 10801;
    public static final int API_QUESTIONS = 10701;
    public static final int API_GROUP_MESSAGES = 10919;
    /** How many comments and questions the detail tab shows. */
    public static final int PREVIEW_SIZE = 3;

    public interface DetailView {
        void onLoadStart();

        void onLoadError();

        void onDetailLoaded(GameDetailData data);
    }

    public interface GameDetailView {
        void onPlayersLoaded(GamePlayUserInfo info);

        void onCommentsLoaded(PageResult<CommentInfo> result);

        void onQuestionsLoaded(PageResult<QaInfo> result);

        void onGroupMessagesLoaded(List<ChatMessage> messages);

        /** The group joined (null when the join was refused). */
        void onGroupJoined(IMGroupChatDL.JoinGroupChatBusInfo info);

        void showWaiting();

        void hideWaiting();

        void showMessage(String message);
    }

    private String appId;
    private String groupId;

    public GameDetailPresenter(DetailView view) {
        super(view);
    }

    public GameDetailPresenter(GameDetailView view) {
        super(view);
    }

    private GameDetailView tab() {
        return view instanceof GameDetailView ? (GameDetailView) view : null;
    }

    public void loadGameDetail(String appId) {
        this.appId = appId;
        if (view instanceof DetailView) {
            ((DetailView) view).onLoadStart();
        }
        RequestExecutor.execute(() -> new ApiRequest(API_DETAIL).addParam("appid", appId).send(), request -> {
            if (!(view instanceof DetailView)) {
                return;
            }
            DetailView page = (DetailView) view;
            if (request.isSuccess()) {
                page.onDetailLoaded(new Gson().fromJson(request.getData(), GameDetailData.class));
            } else {
                page.onLoadError();
            }
        });
    }

    /** Who plays the game now; the game is kept for the comments. */
    public void loadPlayers(String appId) {
        this.appId = appId;
        RequestExecutor.execute(() -> new ApiRequest(API_PLAYERS).addParam("appid", appId).send(), request -> {
            if (tab() != null && request.isSuccess()) {
                tab().onPlayersLoaded(new Gson().fromJson(request.getData(), GamePlayUserInfo.class));
            }
        });
    }

    /** The game's first comments, hottest first. */
    public void loadComments() {
        RequestExecutor.execute(() -> new ApiRequest(API_COMMENTS).addParam("appid", appId).addParam("tab", 0)
                .addParam("page", 1).addParam("pagesize", PREVIEW_SIZE).send(), request -> {
            if (tab() != null && request.isSuccess()) {
                tab().onCommentsLoaded(PageResult.parse(request.getData(), CommentInfo.class));
            }
        });
    }

    /** The game's newest questions. */
    public void loadQuestions(String appId) {
        RequestExecutor.execute(() -> new ApiRequest(API_QUESTIONS).addParam("appid", appId)
                .addParam("page", 1).addParam("pagesize", PREVIEW_SIZE).send(), request -> {
            if (tab() != null) {
                tab().onQuestionsLoaded(request.isSuccess() ? PageResult.parse(request.getData(), QaInfo.class) : null);
            }
        });
    }

    /** The group chat whose messages loadGroupMessages fetches. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void loadGroupMessages() {
        String group = groupId;
        RequestExecutor.execute(() -> new ApiRequest(API_GROUP_MESSAGES).addParam("group_id", group).send(), request -> {
            if (tab() != null && request.isSuccess()) {
                List<ChatMessage> messages = new Gson().fromJson(request.getData(), new TypeToken<List<ChatMessage>>() {
                }.getType());
                tab().onGroupMessagesLoaded(messages);
            }
        });
    }

    /** Lets the user into the game's group chat (backend and IM); the group comes to onGroupJoined. */
    public void joinGroupChat(String groupId, String appId) {
        if (tab() != null) {
            tab().showWaiting();
        }
        EventBus.register(this, "BUS_JOIN_GROUP_CHAT_RESULT");
        IMGroupChatDL.joinGroupChat(groupId, appId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String eventName, Object... params) {
        GameDetailView tab = tab();
        if (tab == null || !"BUS_JOIN_GROUP_CHAT_RESULT".equals(eventName)) {
            return;
        }
        tab.hideWaiting();
        BusResult<IMGroupChatDL.JoinGroupChatBusInfo> result = (BusResult<IMGroupChatDL.JoinGroupChatBusInfo>) params[0];
        tab.onGroupJoined(result.isSuccess() ? result.getData() : null);
    }
}
