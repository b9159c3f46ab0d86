package widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.R;

/**
 * The empty view of a search that found nothing.
 */
public class EmptyViewFactory {

    public View create(Context context) {
        View view = View.inflate(context, R.layout.sdk_view_list_empty, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText("没有找到相关内容");
        return view;
    }
}
