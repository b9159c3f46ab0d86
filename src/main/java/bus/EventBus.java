package bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus: a listener registers for event names and is called on the main thread
 * with what each post carries. A screen unregisters when it is destroyed; listeners are held
 * weakly, so one left behind is not kept either.
 */
public class EventBus {

    public interface BusListener {
        void onBusCall(String eventName, Object... params);
    }

    private static final Map<String, List<WeakReference<BusListener>>> LISTENERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static synchronized void register(BusListener listener, String eventName) {
        List<WeakReference<BusListener>> list = LISTENERS.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            LISTENERS.put(eventName, list);
        }
        for (WeakReference<BusListener> ref : list) {
            if (ref.get() == listener) {
                return;
            }
        }
        list.add(new WeakReference<>(listener));
    }

    /** The listener hears none of its events any more. */
    public static synchronized void unregister(BusListener listener) {
        for (List<WeakReference<BusListener>> list : LISTENERS.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).get() == listener) {
                    list.remove(i);
                }
            }
        }
    }

    public static void post(String eventName, Object... params) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(eventName, params);
        } else {
            MAIN.post(() -> deliver(eventName, params));
        }
    }

    private static void deliver(String eventName, Object... params) {
        List<BusListener> targets = new ArrayList<>();
        synchronized (EventBus.class) {
            List<WeakReference<BusListener>> list = LISTENERS.get(eventName);
            if (list == null) {
                return;
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                BusListener listener = list.get(i).get();
                if (listener == null) {
                    list.remove(i);
                } else {
                    targets.add(0, listener);
                }
            }
        }
        for (BusListener listener : targets) {
            listener.onBusCall(eventName, params);
        }
    }
}
