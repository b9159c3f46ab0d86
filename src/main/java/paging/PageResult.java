package paging;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One page of a list from the server: data {list, total, tip, timestamp, appinfo}.
 */
public class PageResult<T> {

    private List<T> list;
    private int total;
    private String tipText;
    private long timestamp;
    private String appInfoJson;
    private String extra;
    private int code;
    private int currentPage;

    public static <T> PageResult<T> parse(String data, Class<T> itemClass) {
        return parse(new PageResult<>(), data, itemClass);
    }

    /** Reads the page into result (a PageResult of a kind that carries more of the reply). */
    @SuppressWarnings("unchecked")
    public static <T, R extends PageResult<T>> R parse(R result, String data, Class<T> itemClass) {
        PageResult<T> page = result;
        JsonObject obj = JsonParser.parseString(data).getAsJsonObject();
        page.list = (List<T>) new Gson().fromJson(obj.get("list"), TypeToken.getParameterized(List.class, itemClass).getType());
        page.total = obj.has("total") ? obj.get("total").getAsInt() : 0;
        page.tipText = obj.has("tip") && !obj.get("tip").isJsonNull() ? obj.get("tip").getAsString() : null;
        page.timestamp = obj.has("timestamp") ? obj.get("timestamp").getAsLong() : 0;
        JsonElement appInfo = obj.get("appinfo");
        page.appInfoJson = appInfo == null || appInfo.isJsonNull() ? null : appInfo.toString();
        JsonElement ext = obj.get("ext");
        page.extra = ext == null || ext.isJsonNull() ? null : ext.toString();
        return result;
    }

    /** One page holding all of these rows. */
    public static <T> PageResult<T> of(List<T> list) {
        PageResult<T> result = new PageResult<>();
        result.list = list;
        result.total = list.size();
        return result;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public String getTipText() {
        return tipText;
    }

    /** The server's time of this page, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getAppInfoJson() {
        return appInfoJson;
    }

    /** The page's extra data (JSON text of "ext"), or null. */
    public String getExtra() {
        return extra;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    /** 0 when the page loaded; else the failure's code. */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The page number this page was asked for (1 is the first). */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
