/*
 * Packages one set of message search results for a group: the total count, a tag naming the kind
 * of search, a cursor, the matched messages and a sequence value. Gson maps each field under its
 * annotated name. writeToParcel and the Parcel constructor must keep the same field order, which
 * places lastSeq last, after the message list.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索结果
 */
public class IMSearchResult implements Parcelable {


    /**
     * Possible values for resultTag; each string is spelled exactly like its constant's name.
     */
    public final static String TAG_KEY_SEARCH = "TAG_KEY_SEARCH";
    public final static String TAG_USER_SEARCH = "TAG_USER_SEARCH";
    public final static String TAG_DATE_SEARCH = "TAG_DATE_SEARCH";
    public final static String TAG_IMAGE_VIDEO_SEARCH = "TAG_IMAGE_VIDEO_SEARCH";


    /**
     * Starts at 0 and is set only by Gson mapping or by reading a Parcel, since this class has no
     * setter for it.
     */
    @SerializedName("last_seq")
    private long lastSeq = 0;

    /**
     * 所属群ID
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * 搜索结果总数
     */
    @SerializedName("total_count")
    private int totalCount;

    /**
     * 存储搜索类型
     * TAG_KEY_SEARCH 关键字搜索
     * TAG_USER_SEARCH 用户搜索
     * TAG_DATE_SEARCH 日期搜索
     * TAG_IMAGE_VIDEO_SEARCH 图片视频搜索
     */
    @SerializedName("result_tag")
    private String resultTag;

    /**
     * 搜索游标
     */
    @SerializedName("searchCursor")
    private String searchCursor;

    /**
     * 搜索到的消息列表
     */
    @SerializedName("search_list")
    private List<IMMessageInfo> searchList;


    public IMSearchResult() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: group ID, count, tag, cursor,
     * messages, then lastSeq. Reading lastSeq before the typed list would misread the stream.
     */
    public IMSearchResult(Parcel in) {
        groupId = in.readString();
        totalCount = in.readInt();
        resultTag = in.readString();
        searchCursor = in.readString();
        // Each message is rebuilt through IMMessageInfo.CREATOR; a null list written by
        // writeTypedList is read back as null.
        searchList = in.createTypedArrayList(IMMessageInfo.CREATOR);
        lastSeq = in.readLong();
    }

    public static final Creator<IMSearchResult> CREATOR = new Creator<IMSearchResult>() {
        @Override
        public IMSearchResult createFromParcel(Parcel in) {
            return new IMSearchResult(in);
        }

        @Override
        public IMSearchResult[] newArray(int size) {
            return new IMSearchResult[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getResultTag() {
        return resultTag;
    }

    public void setResultTag(String resultTag) {
        this.resultTag = resultTag;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }


    public List<IMMessageInfo> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<IMMessageInfo> searchList) {
        this.searchList = searchList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupId);
        parcel.writeInt(totalCount);
        parcel.writeString(resultTag);
        parcel.writeString(searchCursor);
        parcel.writeTypedList(searchList);
        parcel.writeLong(lastSeq);
    }
}
