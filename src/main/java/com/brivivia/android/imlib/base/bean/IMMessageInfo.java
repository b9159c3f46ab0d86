/*
 * Holds one chat message in a form that does not depend on the underlying IM SDK. It has the
 * shared header fields (ids, sender, read and self flags, sequence, timestamp, status, type), an
 * optional body for each message kind, and the raw SDK object typed by M. Gson maps the fields to
 * JSON keys through @SerializedName, and Parcelable flattens them for Android IPC. The nested
 * image, video, tips and custom bodies are Parcelable too, and the outer class writes and reads
 * them at fixed positions inside its own layout. elemType records the kind of message, but the
 * class never checks that the matching body is set, so any body may be null.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 消息Bean
 */
public class IMMessageInfo<M extends Serializable> implements Parcelable {

    /**
     * 消息发送中
     */
    public static final int MSG_STATUS_SENDING = 1;
    /**
     * 消息发送成功
     */
    public static final int MSG_STATUS_SEND_SUCC = 2;
    /**
     * 消息发送失败
     */
    public static final int MSG_STATUS_SEND_FAIL = 3;
    /**
     * 消息被删除
     */
    public static final int MSG_STATUS_HAS_DELETED = 4;
    /**
     * 本地导入消息
     */
    public static final int MSG_STATUS_LOCAL_IMPORTED = 5;
    /**
     * 消息撤销
     */
    public static final int MSG_STATUS_LOCAL_REVOKED = 6;
    /**
     * 文本消息
     */
    public static final int MSG_TYPE_TEXT = 1;
    /**
     * 自定义消息
     */
    public static final int MSG_TYPE_CUSTOM = 2;
    /**
     * 图片消息
     */
    public static final int MSG_TYPE_IMAGE = 3;
    /**
     * 视频消息
     */
    public static final int MSG_TYPE_VIDEO = 5;
    /**
     * 群Tips消息
     */
    public static final int MSG_TYPE_GROUP_TIPS = 9;

    /**
     * 消息Id
     */
    @SerializedName("msg_id")
    private String msgId;
    /**
     * 群号
     */
    @SerializedName("group_id")
    private String groupId;
    /**
     * 用户Id
     */
    @SerializedName("user_id")
    private String userId;
    /**
     * 用户昵称
     */
    @SerializedName("nick_name")
    private String nickName;
    /**
     * 群名片
     */
    @SerializedName("name_card")
    private String nameCard;
    /**
     * 用户头像
     */
    @SerializedName("face_url")
    private String faceUrl;
    /**
     * 消息发送者的userId
     */
    @SerializedName("sender_id")
    private String senderId;
    /**
     * 是否触发本机发送
     */
    @SerializedName("is_self")
    private boolean isSelf;
    /**
     * 是否已阅
     */
    @SerializedName("is_read")
    private boolean isRead;
    /**
     * 序列号
     */
    @SerializedName("seq")
    private long seq;
    /**
     * 消息发送/接收的时间戳
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * 消息格式类型
     * {@link IMMessageInfo#MSG_TYPE_TEXT}、{@link IMMessageInfo#MSG_TYPE_IMAGE}、{@link IMMessageInfo#MSG_TYPE_CUSTOM}
     */
    @SerializedName("elemType")
    private int elemType;
    /**
     * 消息状态，发送成功/失败
     * {@link IMMessageInfo#MSG_STATUS_SEND_SUCC}、{@link IMMessageInfo#MSG_STATUS_SENDING}......
     */
    @SerializedName("status")
    private int status;
    /**
     * 本地自定义消息
     */
    @SerializedName("local_custom_data")
    private String localCustomData;
    /**
     * 自定义消息
     */
    @SerializedName("cloud_custom_data")
    private String cloudCustomData;
    /**
     * 消息中@的用户的 IdList
     */
    @SerializedName("group_at_user_list")
    private List<String> groupAtUserList;
    /**
     * 文本消息内容
     */
    @SerializedName("text_msg_content")
    private String textMsgContent;
    /**
     * 图片消息体
     */
    @SerializedName("image_msg_content")
    private IMImageMsgInfo imageMsgContent;
    /**
     * 自定义消息体
     */
    @SerializedName("custom_msg_content")
    private IMCustomMsgInfo customMsgContent;
    /**
     * 视频消息体
     */
    @SerializedName("video_msg_content")
    private IMVideoMsgInfo videoMsgContent;
    /**
     * Tips消息
     */
    @SerializedName("tips_msg_content")
    private IMTipsMsgInfo tipsMsgContent;
    /**
     * SDKMessage对象
     */
    @SerializedName("sdk_message")
    private M sdkMessage;

    /**
     * Used when a message is built with the setters, and by reflection-based creators such as
     * Gson. Every field starts at its Java default, so status is 0, which matches none of the
     * MSG_STATUS constants until setStatus is called.
     */
    public IMMessageInfo() {
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so the contents bitmask is 0.
        return 0;
    }

    /**
     * A Parcel keeps no field names, only positions, so the Parcel constructor must read the same
     * types in exactly this order. The order is not the declaration order: senderId and
     * friendRemark come right after nickName and before nameCard, and status comes before
     * elemType. If one write is added, removed or swapped without the matching read, every later
     * value shifts, and a string may be read where an int was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeString(this.groupId);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.senderId);
        // friendRemark is declared lower down, next to CREATOR, but its place in the parcel layout
        // is here, between senderId and nameCard.
        dest.writeString(this.friendRemark);
        dest.writeString(this.nameCard);
        dest.writeString(this.faceUrl);
        dest.writeString(this.localCustomData);
        dest.writeString(this.cloudCustomData);
        dest.writeInt(this.status);
        dest.writeInt(this.elemType);
        // Each boolean is written as one byte, 1 or 0, and the reader turns any non-zero byte back
        // into true.
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        // A null list is written as a -1 length marker. A non-null list is written as its size
        // followed by each string, whatever List implementation it is.
        dest.writeStringList(this.groupAtUserList);
        dest.writeLong(this.seq);
        dest.writeLong(this.timestamp);
        dest.writeString(this.textMsgContent);
        // writeParcelable puts the body's class name before its fields, and writes a null marker
        // for a null body. The reader uses the name to find that class's CREATOR. Both sides must
        // keep the order image, video, tips, custom, because every slot is read back by its own
        // class.
        dest.writeParcelable(this.imageMsgContent, flags);
        dest.writeParcelable(this.videoMsgContent, flags);
        dest.writeParcelable(this.tipsMsgContent, flags);
        dest.writeParcelable(this.customMsgContent, flags);
        // The SDK object goes through Java serialization, so it and everything it references must
        // be serializable at run time, not only meet the generic bound. A non-serializable nested
        // object makes the write throw a RuntimeException.
        dest.writeSerializable(this.sdkMessage);
    }

    /**
     * Rebuilds a message from a Parcel written by writeToParcel. Reading starts at the Parcel's
     * current position, so it must begin where that write began, which CREATOR arranges.
     */
    public IMMessageInfo(Parcel in) {
        this.msgId = in.readString();
        this.groupId = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.senderId = in.readString();
        this.friendRemark = in.readString();
        this.nameCard = in.readString();
        this.faceUrl = in.readString();
        this.localCustomData = in.readString();
        this.cloudCustomData = in.readString();
        this.status = in.readInt();
        this.elemType = in.readInt();
        this.isSelf = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        // createStringArrayList reads the length marker: -1 gives null, and any other count gives
        // a new ArrayList of that many strings.
        this.groupAtUserList = in.createStringArrayList();
        this.seq = in.readLong();
        this.timestamp = in.readLong();
        this.textMsgContent = in.readString();
        // Each body's own class loader is passed so that its CREATOR can be resolved when the
        // Parcel is unpacked in another process.
        this.imageMsgContent = in.readParcelable(IMImageMsgInfo.class.getClassLoader());
        this.videoMsgContent = in.readParcelable(IMVideoMsgInfo.class.getClassLoader());
        this.tipsMsgContent = in.readParcelable(IMTipsMsgInfo.class.getClassLoader());
        this.customMsgContent = in.readParcelable(IMCustomMsgInfo.class.getClassLoader());
        // The cast to M is unchecked because generics are erased. A value of the wrong type is not
        // caught here, only where a caller first uses it as M.
        this.sdkMessage = (M) in.readSerializable();
    }

    /**
     * Setting a body leaves elemType unchanged, so the caller must keep the two in agreement for
     * code that picks a body by elemType.
     */
    public void setImageMsgContent(IMImageMsgInfo imageMsgContent) {
        this.imageMsgContent = imageMsgContent;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSdkMessage(M sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    public void setSelf(boolean self) {
        this.isSelf = self;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Accepts any int. The MSG_STATUS constants cover 1 through 6, and nothing here rejects other
     * values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextMsgContent(String textMsgContent) {
        this.textMsgContent = textMsgContent;
    }

    /**
     * Stored as a raw long; this class imposes no unit or range.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTipsMsgContent(IMTipsMsgInfo tipsMsgContent) {
        this.tipsMsgContent = tipsMsgContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoMsgContent(IMVideoMsgInfo videoMsgContent) {
        this.videoMsgContent = videoMsgContent;
    }

    /**
     * Returns the raw int, which is one of the MSG_TYPE constants only if a setter or the JSON
     * supplied one.
     */
    public int getElemType() {
        return elemType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public IMImageMsgInfo getImageMsgContent() {
        return imageMsgContent;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * After a parcel round trip this is the object rebuilt by deserialization, not the instance
     * that was originally set.
     */
    public M getSdkMessage() {
        return sdkMessage;
    }

    public String getSenderId() {
        return senderId;
    }

    public long getSeq() {
        return seq;
    }

    public String getTextMsgContent() {
        return textMsgContent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public IMVideoMsgInfo getVideoMsgContent() {
        return videoMsgContent;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public void setCustomMsgContent(IMCustomMsgInfo customMsgContent) {
        this.customMsgContent = customMsgContent;
    }

    /**
     * Takes values from the MSG_TYPE constants. Changing the type does not fill or clear any body
     * field.
     */
    public void setElemType(int elemType) {
        this.elemType = elemType;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up in this
     * message and in what writeToParcel writes.
     */
    public void setGroupAtUserList(List<String> groupAtUserList) {
        this.groupAtUserList = groupAtUserList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Android finds this static field by name to rebuild instances. It uses the raw type, so a
     * recreated message carries no compile-time knowledge of M.
     */
    public static final Parcelable.Creator<IMMessageInfo> CREATOR = new Parcelable.Creator<IMMessageInfo>() {
        @Override
        public IMMessageInfo createFromParcel(Parcel source) {
            return new IMMessageInfo(source);
        }

        @Override
        public IMMessageInfo[] newArray(int size) {
            return new IMMessageInfo[size];
        }
    };

    /**
     * 朋友备注
     */
    @SerializedName("friend_remark")
    private String friendRemark;

    /**
     * 自定义消息体
     */
    public static class IMCustomMsgInfo implements Parcelable {
        /**
         * 自定义消息数据
         */
        @SerializedName("data")
        private String data;
        /**
         * 自定义消息描述信息
         */
        @SerializedName("description")
        private String description;
        /**
         * 消息的拓展信息
         */
        @SerializedName("extension")
        private String extension;

        /**
         * All three strings start as null until they are set or filled by Gson or a Parcel.
         */
        public IMCustomMsgInfo() {
        }

        public void setData(String data) {
            this.data = data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes data, description and extension as three strings; a null string round-trips as
         * null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.data);
            dest.writeString(this.description);
            dest.writeString(this.extension);
        }

        /**
         * Called through CREATOR when the outer message reads this body's slot, and reads the
         * three strings in the order they were written.
         */
        public IMCustomMsgInfo(Parcel in) {
            this.data = in.readString();
            this.description = in.readString();
            this.extension = in.readString();
        }

        public static final Parcelable.Creator<IMCustomMsgInfo> CREATOR = new Parcelable.Creator<IMCustomMsgInfo>() {
            @Override
            public IMCustomMsgInfo createFromParcel(Parcel source) {
                return new IMCustomMsgInfo(source);
            }

            @Override
            public IMCustomMsgInfo[] newArray(int size) {
                return new IMCustomMsgInfo[size];
            }
        };

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }
    }

    /**
     * 群Tips
     */
    public static class IMTipsMsgInfo implements Parcelable {

        /**
         * 无效类型
         */
        public static final int GROUP_TIPS_TYPE_INVALID = 0;
        /**
         * 群成员加群
         */
        public static final int GROUP_TIPS_TYPE_JOIN = 1;
        /**
         * 邀请群成员
         */
        public static final int GROUP_TIPS_TYPE_INVITE = 2;
        /**
         * 退出群
         */
        public static final int GROUP_TIPS_TYPE_QUIT = 3;
        /**
         * 被管理员踢出群
         */
        public static final int GROUP_TIPS_TYPE_KICKED = 4;
        /**
         * 添加管理员
         */
        public static final int GROUP_TIPS_TYPE_SET_ADMIN = 5;
        /**
         * 取消管理员
         */
        public static final int GROUP_TIPS_TYPE_CANCEL_ADMIN = 6;
        /**
         * 修改群资料
         */
        public static final int GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 7;
        /**
         * 修改群成员信息
         */
        public static final int GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 8;

        /**
         * 群号
         */
        @SerializedName("group_id")
        private String groupId;
        /**
         * Tips类型
         */
        @SerializedName("type")
        private int type;

        public IMTipsMsgInfo() {
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * type is written before groupId, the reverse of the declaration order, and the Parcel
         * constructor follows this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            dest.writeString(this.groupId);
        }

        public IMTipsMsgInfo(Parcel in) {
            this.type = in.readInt();
            this.groupId = in.readString();
        }

        public static final Parcelable.Creator<IMTipsMsgInfo> CREATOR = new Parcelable.Creator<IMTipsMsgInfo>() {
            @Override
            public IMTipsMsgInfo createFromParcel(Parcel source) {
                return new IMTipsMsgInfo(source);
            }

            @Override
            public IMTipsMsgInfo[] newArray(int size) {
                return new IMTipsMsgInfo[size];
            }
        };

        /**
         * Takes one of the GROUP_TIPS_TYPE constants, 0 to 8, where 0 marks an invalid tip. Other
         * values are stored unchanged.
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Video body with the video's id, path, size and duration, a snapshot image's id, path, size
     * and dimensions, and the raw SDK video object typed by VM. Its JSON keys match the field
     * names. The parcel layout holds the video fields, then the snapshot fields, then the SDK
     * object.
     */
    public static class IMVideoMsgInfo<VM extends Serializable> implements Parcelable {
        /**
         * 视频
         */
        @SerializedName("videoUUID")
        private String videoUUID;
        @SerializedName("videoPath")
        private String videoPath;
        /**
         * videoSize and duration are plain ints stored as given; this class applies no unit
         * conversion or range check.
         */
        @SerializedName("videoSize")
        private int videoSize;
        @SerializedName("duration")
        private int duration;

        /**
         * 图片
         */
        @SerializedName("snapshotUUID")
        private String snapshotUUID;
        @SerializedName("snapshotPath")
        private String snapshotPath;
        @SerializedName("snapshotSize")
        private int snapshotSize;
        @SerializedName("snapshotWidth")
        private int snapshotWidth;
        @SerializedName("snapshotHeight")
        private int snapshotHeight;

        /**
         * 原始的SDK视频bean
         */
        @SerializedName("sdkVideoModel")
        private VM sdkVideoModel;

        public IMVideoMsgInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The nine plain fields go first and the serialized SDK object last. The constructor below
         * reads them in the same order, and the write succeeds only if the SDK object is
         * serializable at run time.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoUUID);
            dest.writeString(this.videoPath);
            dest.writeInt(this.videoSize);
            dest.writeInt(this.duration);
            dest.writeString(this.snapshotUUID);
            dest.writeString(this.snapshotPath);
            dest.writeInt(this.snapshotSize);
            dest.writeInt(this.snapshotWidth);
            dest.writeInt(this.snapshotHeight);
            dest.writeSerializable(this.sdkVideoModel);
        }

        public IMVideoMsgInfo(Parcel in) {
            this.videoUUID = in.readString();
            this.videoPath = in.readString();
            this.videoSize = in.readInt();
            this.duration = in.readInt();
            this.snapshotUUID = in.readString();
            this.snapshotPath = in.readString();
            this.snapshotSize = in.readInt();
            this.snapshotWidth = in.readInt();
            this.snapshotHeight = in.readInt();
            // This cast to VM is unchecked for the same reason as M in the outer class.
            this.sdkVideoModel = (VM) in.readSerializable();
        }

        public static final Parcelable.Creator<IMVideoMsgInfo> CREATOR = new Parcelable.Creator<IMVideoMsgInfo>() {
            @Override
            public IMVideoMsgInfo createFromParcel(Parcel source) {
                return new IMVideoMsgInfo(source);
            }

            @Override
            public IMVideoMsgInfo[] newArray(int size) {
                return new IMVideoMsgInfo[size];
            }
        };

        public int getDuration() {
            return duration;
        }

        public String getSnapshotPath() {
            return snapshotPath;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSdkVideoModel(VM sdkVideoModel) {
            this.sdkVideoModel = sdkVideoModel;
        }

        public void setSnapshotHeight(int snapshotHeight) {
            this.snapshotHeight = snapshotHeight;
        }

        public void setSnapshotPath(String snapshotPath) {
            this.snapshotPath = snapshotPath;
        }

        public void setSnapshotSize(int snapshotSize) {
            this.snapshotSize = snapshotSize;
        }

        public void setSnapshotUUID(String snapshotUUID) {
            this.snapshotUUID = snapshotUUID;
        }

        public void setSnapshotWidth(int snapshotWidth) {
            this.snapshotWidth = snapshotWidth;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setVideoSize(int videoSize) {
            this.videoSize = videoSize;
        }

        public void setVideoUUID(String videoUUID) {
            this.videoUUID = videoUUID;
        }
    }

    /**
     * 图像Bean
     */
    public static class IMImageMsgInfo implements Parcelable {
        /**
         * 原图
         */
        public static final int IMAGE_TYPE_ORIGIN = 0;
        /**
         * 缩略图
         */
        public static final int IMAGE_TYPE_THUMB = 1;
        /**
         * 大图
         */
        public static final int IMAGE_TYPE_LARGE = 2;

        /**
         * 图片存储路径
         */
        @SerializedName("path")
        private String path;
        /**
         * 图片的远程URL地址
         */
        @SerializedName("img_url")
        private String imgUrl;
        /**
         * 图片唯一ID
         */
        @SerializedName("uuid")
        private String uuid;
        /**
         * 图片类型，原图（0）、缩略图（1）、大图（2）
         */
        @SerializedName("type")
        private int type;
        /**
         * 图片大小
         */
        @SerializedName("size")
        private int size;
        /**
         * 图像宽
         */
        @SerializedName("width")
        private int width;
        /**
         * 图像高
         */
        @SerializedName("height")
        private int height;

        public IMImageMsgInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings, then four ints, and the constructor below reads them back the same
         * way. type goes out as a raw int, so a value outside the IMAGE_TYPE constants survives a
         * round trip unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
            dest.writeString(this.imgUrl);
            dest.writeString(this.uuid);
            dest.writeInt(this.type);
            dest.writeInt(this.size);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        /**
         * Called through CREATOR when the outer message reads its image slot, and reads path,
         * imgUrl, uuid, type, size, width and height in order.
         */
        public IMImageMsgInfo(Parcel in) {
            this.path = in.readString();
            this.imgUrl = in.readString();
            this.uuid = in.readString();
            this.type = in.readInt();
            this.size = in.readInt();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Parcelable.Creator<IMImageMsgInfo> CREATOR = new Parcelable.Creator<IMImageMsgInfo>() {
            @Override
            public IMImageMsgInfo createFromParcel(Parcel source) {
                return new IMImageMsgInfo(source);
            }

            @Override
            public IMImageMsgInfo[] newArray(int size) {
                return new IMImageMsgInfo[size];
            }
        };

        public String getImgUrl() {
            return imgUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Takes IMAGE_TYPE_ORIGIN, IMAGE_TYPE_THUMB or IMAGE_TYPE_LARGE (0, 1, 2), and does not
         * check the value.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
