package com.brivivia.sdk.common.entity;

/**
 * One tab of a tab indicator: its name and whether it is the selected one.
 */
public class SdkIndicatorInfo {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
