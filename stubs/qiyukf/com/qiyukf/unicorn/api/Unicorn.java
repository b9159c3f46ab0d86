package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK (no registry serves it).
 */
public class Unicorn {

    public static void initSdk() {
    }
}
