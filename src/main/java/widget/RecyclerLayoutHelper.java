package widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseApplication;

/**
 * Layout managers for the app's lists.
 */
public class RecyclerLayoutHelper {

    /** A vertical list (or a horizontal one when vertical is false). */
    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        return new LinearLayoutManager(BaseApplication.getAppContext(),
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
    }
}
