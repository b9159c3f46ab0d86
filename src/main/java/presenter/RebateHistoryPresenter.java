/*
 * A plain ListPresenter over api 21322 with no extra parameters; all paging and delivery to the
 * callback come from the base class.
 */
package presenter;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

import listing.ListPresenter;

/**
 * The user's rebate applications, newest first, page by page.
 */
public class RebateHistoryPresenter extends ListPresenter<RebateRecordInfo> {

    public interface Callback extends ListHelper.View<RebateRecordInfo> {
    }

    public RebateHistoryPresenter(Callback callback) {
        super(callback, RebateRecordInfo.class, 21322, false);
    }
}
