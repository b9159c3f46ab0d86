package download;

/**
 * Hears, once registered and on the main thread, how the download tasks go on: each change of a
 * task's state, and a task that failed.
 */
public class DownloadObserver implements DownloadRepository.Listener {

    public interface Listener {
        /** A task moved on: status is its state now (DownloadTask.STATE_*). */
        void onDownloadProgress(DownloadTask downloadTask, int status);

        /** A task failed; errorCode is its state (DownloadTask.STATE_FAILED). */
        void onDownloadError(DownloadTask downloadTask, int errorCode);
    }

    private final Listener listener;

    public DownloadObserver(Listener listener) {
        this.listener = listener;
    }

    public void register() {
        DownloadRepository.register(this);
    }

    public void unregister() {
        DownloadRepository.unregister(this);
    }

    @Override
    public void onTaskChanged(DownloadTask task, int state) {
        if (state == DownloadTask.STATE_FAILED) {
            listener.onDownloadError(task, state);
        } else {
            listener.onDownloadProgress(task, state);
        }
    }

    @Override
    public void onListChanged() {
    }
}
