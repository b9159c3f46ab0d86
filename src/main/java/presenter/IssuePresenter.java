package presenter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.IssueConfigInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The feedback form of one category: loads its fields and sends what the user filled in.
 */
public class IssuePresenter extends BasePresenter<IssuePresenter.IssueView> {

    public interface IssueView {
        /** The fields failed to load: the form shows its error, whose tap loads again. */
        void onConfigsLoadFailed();

        /** The fields are loading. */
        void onConfigsLoading();

        void onConfigsLoaded(List<IssueConfigInfo> data);

        void showLoading();

        void hideLoading();

        void onSubmitSuccess();

        void showToast(String message);
    }

    private final String typeId;

    public IssuePresenter(IssueView view, String typeId) {
        super(view);
        this.typeId = typeId;
    }

    public void loadConfigs() {
        view.onConfigsLoading();
        RequestExecutor.execute(() -> new ApiRequest(21310).addParam("type_id", typeId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onConfigsLoaded(new Gson().fromJson(request.getData(), new TypeToken<List<IssueConfigInfo>>() { }.getType()));
            } else {
                view.onConfigsLoadFailed();
            }
        });
    }

    /** Sends the form: the text fields, and each image field's pictures (paths joined by ",") as files under its key. */
    public void submit(String typeId, Map<String, String> texts, Map<String, String> images) {
        view.showLoading();
        RequestExecutor.execute(() -> {
            ApiRequest form = new ApiRequest(21311).addParam("type_id", typeId).addParam("texts", new Gson().toJson(texts));
            for (Map.Entry<String, String> field : images.entrySet()) {
                form.addFiles(field.getKey(), TextUtils.isEmpty(field.getValue()) ? new ArrayList<>() : Arrays.asList(field.getValue().split(",")));
            }
            return form.send();
        }, request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onSubmitSuccess();
            } else {
                view.hideLoading();
                view.showToast(request.getMessage());
            }
        });
    }
}
