package presenter;

import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;

/**
 * The user's Q&A (api 10704): type 1 the questions asked, 2 the questions answered (with the
 * answer); gameIds, when given, keeps to those games.
 */
public class MyQaListPresenter extends ListPresenter<QaInfo> {

    public interface ListView extends ListHelper.View<QaInfo> {
    }

    public MyQaListPresenter(ListView view, int type, String gameIds) {
        super(view, QaInfo.class, 10704, false);
        addParam("type", type);
        addParam("appids", gameIds);
    }
}
