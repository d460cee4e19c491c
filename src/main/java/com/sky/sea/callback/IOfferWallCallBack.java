package com.sky.sea.callback;

/** An offerwall's state as it changes, for the H5 page. */
public interface IOfferWallCallBack {
    void onStateChange(int state);
}
