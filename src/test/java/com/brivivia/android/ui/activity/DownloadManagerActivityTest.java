/*
 * Runs real downloads of ranked games from the test server and follows each task from start to
 * install. A download on wifi shows its progress and starts the installer on its own when done. A
 * download on a mobile network stays paused until wifi comes up, then ends with a notification
 * whose tap installs the game. A reinstall works only while the finished file exists; without the
 * file it sends the user back to the game page. Tasks live for the whole process, so each test
 * uses a different ranked game.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;


import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


import api.ApiRequest;
import app.core.GameInstallHelper;
import com.brivivia.android.service.WifiDownloadFinishReceiver;
import org.robolectric.shadows.ShadowToast;
import download.DownloadHelper;
import download.DownloadRepository;
import download.DownloadTask;
import paging.PageResult;
import server.ServerTest;

public class DownloadManagerActivityTest extends ServerTest {

    /** A game of the rank list; each test downloads its own, as tasks last for the process. */
    private AppInfo rankedGame(int position) {
        // Sends the list request synchronously and parses its data as a page of AppInfo. The tests
        // ask for positions 0, 1 and 2, so no two tests share a task.
        return PageResult.parse(new ApiRequest(10243).addParam("id", 4).addParam("type", 1).send().getData(), AppInfo.class).getList().get(position);
    }

    /**
     * Makes the shadow connectivity manager report a connected active network of the given type.
     * As the second test shows, a task added on TYPE_MOBILE starts paused.
     */
    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aDownloadShowsItsProgressAndOffersToInstallWhenDone() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        AppInfo game = rankedGame(0);
        DownloadHelper.addTask(game);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        // The repository keys tasks by the game's file hash, the same value that is later sent to
        // the wifi finish receiver.
        DownloadTask task = DownloadRepository.getTask(game.getFileHash());
        waitUntil(() -> activity.adapter.getDataList().contains(task));
        waitUntil(() -> task.getState() == DownloadTask.STATE_FINISHED);
        // Measures and lays out the list on each poll so the RecyclerView binds its rows. Only
        // then can the row tagged with the task be found and its button checked for the install
        // label.
        waitUntil(() -> {
            activity.recyclerView.measure(0, 0);
            activity.recyclerView.layout(0, 0, 1000, 1000);
            return activity.recyclerView.findViewWithTag(task.getTag()) != null
                    && "安装".contentEquals(((Button) activity.recyclerView.findViewWithTag(task.getTag()).findViewById(R.id.btn_action)).getText());
        });
        TextView progress = activity.recyclerView.findViewWithTag(task.getTag()).findViewById(R.id.app_tv_progress);
        assertEquals("100.0%", progress.getText().toString());
        // A finished file larger than 300 * 1024 bytes shows that real content was written to the
        // task's path.
        assertTrue(new java.io.File(task.getFilePath()).length() > 300 * 1024);

        // Idling the main looper runs the finish handling, which on wifi starts the package
        // installer without a tap.
        shadowOf(Looper.getMainLooper()).idle();
        Intent autoInstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", autoInstall.getType());
        activity.recyclerView.findViewWithTag(task.getTag()).findViewById(R.id.btn_action).performClick();
        // The row's install button must start an install of the same file URI as the automatic
        // one.
        assertEquals(autoInstall.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void withoutWifiADownloadWaitsForWifiAndEndsWithATapToInstall() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        AppInfo game = rankedGame(1);
        DownloadHelper.addTask(game);
        DownloadTask task = DownloadRepository.getTask(game.getFileHash());
        // On a mobile network the new task is left paused instead of starting.
        assertEquals(DownloadTask.STATE_PAUSED, task.getState());

        network(ConnectivityManager.TYPE_WIFI);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Changing the shadow network alone notifies no one, so every registered callback is told
        // the network is available, and the paused task resumes.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        waitUntil(() -> task.getState() == DownloadTask.STATE_FINISHED);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(nm).size() == 1);
        // A task that waited for wifi does not open the installer by itself. It posts one
        // notification, and sending that notification's content intent starts the install.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void reinstallingNeedsTheFinishedFileElseSendsTheUserToDownloadAgain() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        AppInfo game = rankedGame(2);
        DownloadHelper.addTask(game);
        DownloadTask task = DownloadRepository.getTask(game.getFileHash());
        waitUntil(() -> task.getState() == DownloadTask.STATE_FINISHED);
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the automatic install intent from the finish, so the next checks see only the
        // intents the reinstall starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        GameInstallHelper.reinstallApp(game, "我的游戏");
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());

        // With the file gone, reinstall shows a deleted-file toast and starts a page carrying the
        // game's id in key_app_id, so the user can download again.
        new java.io.File(task.getFilePath()).delete();
        GameInstallHelper.reinstallApp(game, "我的游戏");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("安装文件已删除，请重新下载", ShadowToast.getTextOfLatestToast());
        assertEquals(game.getAppId(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_app_id"));

        // Given the same file key after the file was deleted, the wifi finish receiver starts no
        // activity.
        new WifiDownloadFinishReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("fileKey", game.getFileHash()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
