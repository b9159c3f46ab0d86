package presenters;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import listing.ListPresenter;

/**
 * A game's comments (api 10801) under three tabs: 0 hottest first, 1 newest first, 2 the
 * strategies players wrote for it; the first page also brings the game's score. A comment posted
 * or praised elsewhere reloads the list.
 */
public class GameCommentPresenter extends ListPresenter<CommentInfo> {

    public interface GameCommentView extends ListHelper.View<CommentInfo> {
        void onTabChanged(int position);

        void showScore(ScoreInfo score);
    }

    public GameCommentPresenter(GameCommentView view, String appId) {
        super(view, CommentInfo.class, 10801, false);
        addParam("appid", appId);
        addParam("tab", 0);
    }

    public void switchTab(int tab) {
        addParam("tab", tab);
        reload();
        ((GameCommentView) view).onTabChanged(tab);
    }

    @Override
    protected void onPageData(int page, JsonObject data) {
        if (page == 1 && data.has("score")) {
            ((GameCommentView) view).showScore(new Gson().fromJson(data.get("score"), ScoreInfo.class));
        }
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEND_COMMENT_SUCCESS);
        actionList.add(Actions.PRAISE_COMMENT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        reload();
    }
}
