package presenter;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;
import v1.TreasureRecordTab;

/**
 * The user's treasure draws of one status (v1.TreasureRecordTab; ALL for every one), page by
 * page (api 11650).
 */
public class TreasureRecordPresenter extends ListPresenter<SeizeTreasureBaseInfo> {

    public static final int DEFAULT_STATUS = TreasureRecordTab.ALL;

    public interface ListView extends ListHelper.View<SeizeTreasureBaseInfo> {
    }

    public TreasureRecordPresenter(ListView view, int status) {
        super(view, SeizeTreasureBaseInfo.class, 11650, false);
        addParam("status", status);
    }
}
