/*
 * Binds the banner list to ListPresenter with no extra parameters, so paging, requests and
 * delivery to the view all come from that base class.
 */
package presenter;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;

/**
 * The review shell's banners (api 10920), page by page.
 */
public class Mock2Presenter extends ListPresenter<BannerInfo> {

    public static final int API_BANNERS = 10920;

    public interface Mock2View extends ListHelper.View<BannerInfo> {
    }

    public Mock2Presenter(Mock2View view) {
        super(view, BannerInfo.class, API_BANNERS, false);
    }
}
