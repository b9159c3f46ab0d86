package com.brivivia.android.ui2.welfare.adapter;

/**
 * The chosen welfare entries, shown in a grid with the same cell as the hot rows.
 */
public class WelfareCenterSiftAdapter extends WelfareCenterHotAdapter {
}
