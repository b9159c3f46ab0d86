/*
 * Loads one question's answers page by page through ListPresenter, which sends api 10702 with the
 * appid and qaid parameters and passes each page's JSON to onPageData. The first page that carries
 * qainfo also fills the header: the game, the question, the about text and the total are parsed
 * and handed to the view. Any broadcast it hears calls reload().
 */
package presenters;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.AnswerInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import listing.ListPresenter;

/**
 * A question's answers (api 10702); the first page also brings the game, the question and the
 * Q&A's about text. An answer posted elsewhere reloads the page.
 */
public class QaDetailPresenter extends ListPresenter<AnswerInfo> {

    public interface QaDetailView extends ListHelper.View<AnswerInfo> {
        /**
         * count is the reply's total field, the number of answers.
         */
        void onDetailLoaded(AppInfo appInfo, QaInfo qaInfo, String aboutContent, int count);
    }

    public QaDetailPresenter(QaDetailView view, String appId, String qaId) {
        super(view, AnswerInfo.class, 10702, false);
        setAppId(appId);
        setQaId(qaId);
    }

    public void setAppId(String appId) {
        addParam("appid", appId);
    }

    public void setQaId(String qaId) {
        addParam("qaid", qaId);
    }

    @Override
    protected void onPageData(int page, JsonObject data) {
        // Only page 1 with qainfo fills the header, and later pages leave it alone; appinfo, about
        // and total are then read without has() checks, so the reply must carry them too.
        if (page == 1 && data.has("qainfo")) {
            ((QaDetailView) view).onDetailLoaded(AppInfo.fromJson(data.get("appinfo").toString()),
                    new Gson().fromJson(data.get("qainfo"), QaInfo.class), data.get("about").getAsString(), data.get("total").getAsInt());
        }
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SUBMIT_QA_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any intent received reloads the list, whatever its action; SUBMIT_QA_SUCCESS is the one
        // action listed in collectActions.
        reload();
    }
}
