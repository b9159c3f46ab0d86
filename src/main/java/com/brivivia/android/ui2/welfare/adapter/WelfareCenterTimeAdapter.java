package com.brivivia.android.ui2.welfare.adapter;

/**
 * The time-limited welfare entries, one row each like the hot rows.
 */
public class WelfareCenterTimeAdapter extends WelfareCenterHotAdapter {
}
