package com.brivivia.android.ui.adapter;

/**
 * The review shell's strategies, shown as the strategy list shows them.
 */
public class Mock1ListAdapter extends StrategyListAdapter {
}
