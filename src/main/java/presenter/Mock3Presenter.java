package presenter;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;

/**
 * The review shell's game activities, of all games (api 10921), page by page.
 */
public class Mock3Presenter extends ListPresenter<MockGameActivityInfo> {

    public static final int API_GAME_ACTIVITIES = 10921;

    public interface Mock3View extends ListHelper.View<MockGameActivityInfo> {
    }

    public Mock3Presenter(Mock3View view) {
        super(view, MockGameActivityInfo.class, API_GAME_ACTIVITIES, false);
    }
}
