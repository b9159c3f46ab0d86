package toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.framework.base.BaseApplication;

/**
 * Short messages to the user; safe to call from any thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MAIN.post(() -> Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }

    /** A message that something the user asked for went well. */
    public static void showSuccess(String message) {
        show(message);
    }
}
