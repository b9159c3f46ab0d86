package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the app's hand-kept ButterKnife bindings: ButterKnife's own
 * (butterknife.internal.Utils), which name the field in the error when a view is missing.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
