package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent IM SDK (no registry serves it): a member of a group.
 */
public class V2TIMGroupMemberInfo implements Serializable {
}
