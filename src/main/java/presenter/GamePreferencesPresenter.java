/*
 * Fetches the game tags on offer together with the user's current picks, and saves a new set of
 * picks. Each reply reaches the view only while it is attached. A failure on either call only
 * shows the server's message as a toast.
 */
package presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The game types the user likes: those offered and those chosen (api 15165), and the change of
 * the choice (15166).
 */
public class GamePreferencesPresenter extends BasePresenter<GamePreferencesPresenter.GamePreferencesView> {

    public interface GamePreferencesView {
        void onPreferencesLoaded(List<String> tags, List<String> chosen);

        void onPreferencesSaved();
    }

    public GamePreferencesPresenter(GamePreferencesView view) {
        super(view);
    }

    public void loadPreferences() {
        RequestExecutor.execute(() -> new ApiRequest(15165).send(), reply -> {
            if (view == null) {
                return;
            }
            if (!reply.isSuccess()) {
                ToastUtils.show(reply.getMessage());
                return;
            }
            // The reply data is one object holding two string arrays, tags and chosen, and both
            // are read with the same list type.
            JsonObject data = new Gson().fromJson(reply.getData(), JsonObject.class);
            TypeToken<List<String>> names = new TypeToken<List<String>>() {
            };
            view.onPreferencesLoaded(new Gson().fromJson(data.get("tags"), names.getType()),
                    new Gson().fromJson(data.get("chosen"), names.getType()));
        });
    }

    public void savePreferences(List<String> chosen) {
        // The picks go up as one comma-joined string, e.g. [RPG, Card] becomes "RPG,Card". An
        // empty list sends an empty string.
        RequestExecutor.execute(() -> new ApiRequest(15166).addParam("tags", TextUtils.join(",", chosen)).send(), reply -> {
            if (view == null) {
                return;
            }
            if (reply.isSuccess()) {
                view.onPreferencesSaved();
            } else {
                ToastUtils.show(reply.getMessage());
            }
        });
    }
}
