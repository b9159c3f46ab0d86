/*
 * Gson reads the JSON array under "list" into templateList; the getter gives null when the reply
 * has no such key.
 */
package model;

import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ready-made ratings offered for a game.
 */
public class CommentTemplateData {

    @SerializedName("list")
    private List<CommentTemplateInfo> templateList;

    public List<CommentTemplateInfo> getTemplateList() {
        return templateList;
    }
}
