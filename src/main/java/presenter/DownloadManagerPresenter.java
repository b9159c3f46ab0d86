package presenter;

import com.brivivia.sdk.common.base.list.ListHelper;

import java.util.HashMap;
import java.util.Map;

import download.DownloadHelper;
import download.DownloadRepository;
import download.DownloadTask;
import install.InstallManager;
import mvp.BasePresenter;
import paging.PageResult;

/**
 * The download list: every task, told to the screen as it moves on; a row's button pauses a
 * running task, goes on with a stopped one, or installs a finished one.
 */
public class DownloadManagerPresenter extends BasePresenter<DownloadManagerPresenter.DownloadManagerView>
        implements ListHelper.DataSource, DownloadRepository.Listener {

    public interface DownloadManagerView extends ListHelper.View<DownloadTask> {
        /** A task changed state (progress: its percentage now). */
        void onDownloadStateChanged(DownloadTask task, int progress);

        /** A running task (status 3) fetched more. */
        void onDownloadProgressChanged(DownloadTask task, int status);

        void onDownloadListChanged();
    }

    /** The state each task was last told in. */
    private final Map<String, Integer> states = new HashMap<>();

    public DownloadManagerPresenter(DownloadManagerView view) {
        super(view);
        DownloadRepository.register(this);
    }

    @Override
    public void loadPage(int page) {
        loadDownloadTasks();
    }

    public void loadDownloadTasks() {
        view.onRefreshSuccess(PageResult.of(DownloadRepository.getAll()), false);
    }

    /** The row button of this task. */
    public void onAction(DownloadTask task) {
        switch (task.getState()) {
            case DownloadTask.STATE_DOWNLOADING:
                DownloadHelper.stop(task.getFileHash());
                break;
            case DownloadTask.STATE_FINISHED:
                InstallManager.getInstance().install(task.getFilePath());
                break;
            default:
                DownloadHelper.resume(task.getFileHash());
                break;
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task, int state) {
        if (view == null) {
            return;
        }
        Integer before = states.put(task.getFileHash(), state);
        if (before != null && before == state && state == DownloadTask.STATE_DOWNLOADING) {
            view.onDownloadProgressChanged(task, state);
        } else {
            view.onDownloadStateChanged(task, DownloadHelper.getProgress(task));
        }
    }

    @Override
    public void onListChanged() {
        if (view != null) {
            view.onDownloadListChanged();
        }
    }

    @Override
    public void onDestroy() {
        DownloadRepository.unregister(this);
        super.onDestroy();
    }
}
