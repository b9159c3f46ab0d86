package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.OpAltAccountInfo;

/**
 * An alt account (小号) of the user's in a game, with what recycling it pays or redeeming it costs
 * (yuan): the record the SDK's alt account pages list, under the app's name.
 */
public class AltAccountInfo extends OpAltAccountInfo {
}
