/*
 * Loads the pages of a gift zone through ListPresenter, with the api number given to the
 * constructor choosing the zone. Each page's JSON is read twice. First it is parsed into a
 * Gift648VipResp holding the items as itemClass. Then it is read as a raw JsonObject, and the
 * zone's header fields are copied from it into that same response.
 */
package com.brivivia.android.ui2.welfare.loader;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import listing.ListPresenter;
import paging.PageResult;

/**
 * Loads the pages of a gift zone (648: api 11604, VIP: api 11607); each page also carries the
 * zone's pictures, rules and the latest VIP gift id.
 */
public class Gift648VipDL<T> extends ListPresenter<T> {

    /** A page of a gift zone with the zone's header. */
    public static class Gift648VipResp<T> extends PageResult<T> {
        private String topImageUrl;
        private String bottomImageUrl;
        private String ruleText;
        private String giftVipId;

        public String getTopImageUrl() {
            return topImageUrl;
        }

        public String getBottomImageUrl() {
            return bottomImageUrl;
        }

        public String getRuleText() {
            return ruleText;
        }

        public String getGiftVipId() {
            return giftVipId;
        }
    }

    /**
     * This is kept because parsePage needs the item type to turn the page's items into objects.
     */
    private final Class<T> itemClass;

    public Gift648VipDL(ListHelper.View<T> view, Class<T> itemClass, int api) {
        super(view, itemClass, api, false);
        this.itemClass = itemClass;
    }

    @Override
    protected PageResult<T> parsePage(String data) {
        // A fresh Gift648VipResp is handed to PageResult.parse, so the result can still take the
        // header fields set below.
        Gift648VipResp<T> resp = PageResult.parse(new Gift648VipResp<>(), data, itemClass);
        // The data must be a JSON object at the top level; Gson's getAsJsonObject throws for an
        // array or a primitive.
        JsonObject obj = JsonParser.parseString(data).getAsJsonObject();
        resp.topImageUrl = text(obj, "top_image_url");
        resp.bottomImageUrl = text(obj, "bottom_image_url");
        resp.ruleText = text(obj, "rule");
        resp.giftVipId = text(obj, "gift_vip_id");
        return resp;
    }

    private static String text(JsonObject obj, String key) {
        // A missing key or a JSON null gives null. For example, {"rule": null} leaves ruleText
        // null, while {"rule": "x"} gives "x".
        return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : null;
    }
}
