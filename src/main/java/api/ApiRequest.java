package api;

import com.brivivia.framework.base.BaseApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.net.Uri;

import net.UrlEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import account.UserManager;

/**
 * One call to the server: the api number and its parameters go as a form POST to the base URL,
 * and the JSON reply {code, msg, data} is kept; code 0 is success. Blocks: run it through
 * RequestExecutor.
 */
public class ApiRequest {

    public static final int CODE_NETWORK_ERROR = -1;

    private final int api;
    private final Map<String, String> params = new LinkedHashMap<>();
    private int code = CODE_NETWORK_ERROR;
    private String message;
    private String data;
    private boolean unreadable;

    public ApiRequest(int api) {
        this.api = api;
    }

    public ApiRequest addParam(String key, Object value) {
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Files (such as picked pictures) sent with the request: key[0], key[1]... each holding a
     * file's bytes in Base64, and key_count their number. A file is a path, or an address the
     * app's ContentResolver reads (a picture picked in the gallery). A file that can't be read is
     * an error of the whole request.
     */
    public ApiRequest addFiles(String key, List<String> paths) {
        params.put(key + "_count", String.valueOf(paths.size()));
        for (int i = 0; i < paths.size(); i++) {
            Uri uri = Uri.parse(paths.get(i));
            try (InputStream in = uri.getScheme() == null ? new FileInputStream(paths.get(i))
                    : BaseApplication.getAppContext().getContentResolver().openInputStream(uri)) {
                params.put(key + "[" + i + "]", Base64.getEncoder().encodeToString(in.readAllBytes()));
            } catch (Exception e) {
                unreadable = true;
            }
        }
        return this;
    }

    public ApiRequest send() {
        if (unreadable) {
            message = "图片读取失败";
            return this;
        }
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder("userid=").append(URLEncoder.encode(UserManager.getUserId(), "UTF-8"));
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(UrlEnvironment.getBaseUrl() + "ac=" + api).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                in.transferTo(buf);
            }
            JsonObject reply = JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            code = reply.get("code").getAsInt();
            message = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
            JsonElement d = reply.get("data");
            data = d == null || d.isJsonNull() ? null : d.isJsonPrimitive() ? d.getAsString() : d.toString();
        } catch (Exception e) {
            code = CODE_NETWORK_ERROR;
            message = "网络异常，请稍后重试";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return this;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The reply's data as JSON text (a plain string as it is). */
    public String getData() {
        return data;
    }
}
