package presenter;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;

/**
 * The review shell's strategies (api 10901, the strategy list), page by page.
 */
public class Mock1Presenter extends ListPresenter<StrategyInfo> {

    public interface Mock1View extends ListHelper.View<StrategyInfo> {
    }

    public Mock1Presenter(Mock1View view) {
        super(view, StrategyInfo.class, 10901, false);
    }
}
