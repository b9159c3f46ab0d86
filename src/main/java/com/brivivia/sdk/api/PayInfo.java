package com.brivivia.sdk.api;

/**
 * What a payment is for: its amount in fen and the market listing it buys.
 */
public class PayInfo {

    private int amount;
    private String goodsId;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
