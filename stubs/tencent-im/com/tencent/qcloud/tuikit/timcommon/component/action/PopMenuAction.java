package com.tencent.qcloud.tuikit.timcommon.component.action;

/** Stand-in for the Tencent chat UI kit (no registry serves it): one entry of a long-press menu. */
public class PopMenuAction {

    public interface OnClickListener {
        void onActionClick(int index, Object data);
    }

    private String actionName;
    private int weight;
    private OnClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getWeight() {
        return weight;
    }

    /** Entries of more weight come first. */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public OnClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
