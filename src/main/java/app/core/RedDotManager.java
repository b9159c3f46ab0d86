/*
 * Keeps one RedDotInfo per classify id, filled from a RedDotRequest run through RequestExecutor,
 * and tells registered listeners on the main thread when the set changes. A dot counts as unseen
 * only while its server version code differs from the version code saved in UserPreferences for
 * that classify. clearRedDot saves the current version code and drops the entry, so the dot stays
 * hidden until a response carries a different version code. Listeners are held through
 * SoftReferences that compare by hashCode, and views are toggled between VISIBLE and GONE from
 * isRedDotVisible.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.entity.RedDotInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import common.PayConfig;

import request.RedDotRequest;

import task.RequestExecutor;

public class RedDotManager {

    public static RedDotManager instance;

    /**
     * Keyed by classify; a later info with the same classify replaces the earlier one.
     */
    public Hashtable<Integer, RedDotInfo> redDots = new Hashtable<>();
    /**
     * Entries are soft references, so a listener that has been reclaimed stays in the list and is
     * only skipped at notify time.
     */
    public ArrayList<ListenerRef> listeners = new ArrayList<>();

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    public void addListener(RedDotListener listener) {

        if (listener == null) {
            return;
        }

        // ListenerRef compares by the listener's hashCode, so a listener already present, or
        // another with the same hashCode, is not added a second time.
        if (!listeners.contains(new ListenerRef(listener))) {
            listeners.add(new ListenerRef(listener));
        }
    }

    public void removeListener(RedDotListener listener) {

        if (listener == null) {
            return;
        }

        // Works because a fresh ListenerRef equals the stored one whenever the listener's hashCode
        // matches.
        listeners.remove(new ListenerRef(listener));
    }

    public void putRedDotInfo(RedDotInfo redDotInfo) {
        if (redDots != null && redDotInfo != null) {
            redDots.put(redDotInfo.getClassify(), redDotInfo);
        }
    }

    public void putRedDotInfos(List<RedDotInfo> redDotInfos) {
        if (redDotInfos != null && redDotInfos.size() > 0) {
            for (RedDotInfo redDotInfo : redDotInfos) {
                putRedDotInfo(redDotInfo);
            }
        }
    }

    public int getRedDotCount(int classify) {
        int result = 0;

        if (redDots != null) {
            RedDotInfo redDotInfo = redDots.get(classify);
            // UserPreferences returns "0" for a classify that has never been cleared.
            String versionCode = UserPreferences.getInstance().getRedDotVersionCode(classify);
            // Example: the server sends version "5" with count 3 and the saved version is "4", so
            // 3 is returned; after clearRedDot saves "5", a later "5" gives 0.
            if (redDotInfo != null && !TextUtils.equals(redDotInfo.getVersionCode(), versionCode)) {
                result = redDotInfo.getCount();
            }
        }

        return result;
    }

    public boolean isRedDotVisible(int classify) {
        boolean result = false;

        if (redDots != null) {
            RedDotInfo redDotInfo = redDots.get(classify);
            String versionCode = UserPreferences.getInstance().getRedDotVersionCode(classify);
            // Unlike getRedDotCount, visibility also needs showFlag equal to 1, so a positive
            // count with showFlag 0 still shows no dot.
            if (redDotInfo != null && redDotInfo.getShowFlag() == 1 && !TextUtils.equals(redDotInfo.getVersionCode(), versionCode)) {
                result = true;
            }
        }

        return result;
    }

    public void clearRedDot(int classify) {
        if (redDots != null) {
            RedDotInfo redDotInfo = redDots.get(classify);
            if (redDotInfo != null) {
                // Saving the version before removing the entry is what keeps the dot hidden when
                // the same version is fetched again.
                UserPreferences.getInstance().setRedDotVersionCode(classify, redDotInfo.getVersionCode());
                redDots.remove(classify);
            }
            // Listeners are notified even when no entry existed for this classify.
            notifyListeners();
        }
    }

    public void requestRedDotInfos() {

        RequestExecutor.execute(
                new RequestExecutor.Task<RedDotRequest.Result>() {

                    @Override
                    public RedDotRequest.Result run() {
                        // The request parameters all come from PayConfig and are turned into
                        // strings here.
                        String channelId = String.valueOf(PayConfig.getInstance().getChannelId());
                        String appId = String.valueOf(PayConfig.getInstance().getAppId());
                        String tgClkId = PayConfig.getInstance().getTgClkId();
                        String imei = PayConfig.getInstance().getImei();
                        return new RedDotRequest().request(channelId, appId, tgClkId, imei);
                    }
                },
                new RequestExecutor.Callback<RedDotRequest.Result>() {

                    @Override
                    public void onResult(RedDotRequest.Result model) {
                        // A failed response leaves the map unchanged and notifies no one; a
                        // success merges into the map and keeps classifies that are absent from
                        // the response.
                        if (model.isSuccess()) {
                            putRedDotInfos(model.getRedDotInfos());
                            notifyListeners();
                        }
                    }
                }
        );
    }

    public void notifyListeners() {
        // Posting to the main looper lets listeners touch views whatever thread called this; a new
        // Handler is created on each call.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ListenerRef ref : listeners) {
                    // A cleared reference is skipped, not removed, so it is checked again on every
                    // later notify.
                    if (ref != null && ref.get() != null) {
                        ref.get().onRedDotChanged();
                    }
                }
            }
        });
    }

    public void updateRedDotView(int classifyId, View v) {
        if (v == null) {
            return;
        }
        if (isRedDotVisible(classifyId)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    public interface RedDotListener {
        void onRedDotChanged();
    }

    // 以监听器的hashCode判断相等，便于按监听器查找和移除引用
    public static class ListenerRef extends SoftReference<RedDotListener> {

        public final int hash;

        public ListenerRef(RedDotListener referent) {
            super(referent);
            // The hash is taken at construction, so the referent must be non-null; addListener and
            // removeListener check that first.
            hash = referent.hashCode();
        }

        @Override
        public boolean equals(Object o) {

            // Equality rests only on the captured hash, so it matches any object whose hashCode is
            // the same value.
            return hash == o.hashCode();
        }

        @Override
        public int hashCode() {

            return hash;
        }
    }
}
