package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * The market tab: shows the game its listings are narrowed to, as picked in the sale search
 * (search key 1) or by "more of this game" on a listing.
 */
public class MarketPresenter extends BasePresenter<MarketPresenter.MarketView> {

    /** The sale search's key of a search started from the market tab. */
    public static final int SEARCH_FOR_MARKET = 1;

    public interface MarketView {
        void onKeywordChanged(int type, String keyword);

        void showKeyword(String keyword);

        void showRefreshing();
    }

    public MarketPresenter(MarketView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEARCH_SALE_APP_SUCCESS);
        actionList.add(Actions.MARKET_SEARCH_THIS_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view == null) {
            return;
        }
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction())) {
            int key = intent.getIntExtra("search_for_key", 0);
            if (key == SEARCH_FOR_MARKET) {
                view.onKeywordChanged(key, intent.getStringExtra("appname"));
                view.showRefreshing();
            }
        } else {
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            if (appInfo != null) {
                view.showKeyword(appInfo.getAppName());
                view.showRefreshing();
            }
        }
    }
}
