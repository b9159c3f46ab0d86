package com.brivivia.android.common.entity;

/**
 * A banner of the review shell's list: its picture, title and where a tap leads (the fields of
 * RollMsgInfo, the app's banner).
 */
public class BannerInfo extends RollMsgInfo {
}
