package com.jalvilia.page.pay.entity;

/** A store product as the H5 pages get it: its id and its price as the store formats it. */
public class SkuDetail {
    public String productId;
    public String price;
}
