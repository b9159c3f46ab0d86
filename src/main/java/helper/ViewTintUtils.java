package helper;

import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;

/**
 * Puts a user's look on views: the avatar and its frame.
 */
public class ViewTintUtils {

    public static void loadAvatar(IndividuationUserImageView view, String headUrl, String frameUrl) {
        view.setAvatar(headUrl);
        view.setFrame(frameUrl);
    }
}
