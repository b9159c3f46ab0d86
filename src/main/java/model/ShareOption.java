package model;

/**
 * One share target of the share dialog: its type (1 WeChat, 2 WeChat moments, 3 Weibo, 4 QQ,
 * 5 Qzone), name and icon.
 */
public class ShareOption {

    private int type;
    private String name;
    private int iconResId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
