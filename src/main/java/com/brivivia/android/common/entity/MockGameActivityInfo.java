package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.GameActivityInfo;

/**
 * A game activity of the review shell's list: a game's activity (title, time, button) and where a
 * tap leads (jump_info).
 */
public class MockGameActivityInfo extends GameActivityInfo {
}
