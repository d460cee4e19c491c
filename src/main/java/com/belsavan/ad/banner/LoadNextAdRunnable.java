/*
 * Posted to the UI thread on a MAX load failure; passes the listener's stored attempt values to
 * loadNextAd to try the next entry.
 */
package com.belsavan.ad.banner;

public class LoadNextAdRunnable implements Runnable {
    public final BannerMaxAdListener listener;

    public LoadNextAdRunnable(BannerMaxAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.bannerUtil.loadNextAd(listener.positionCode, listener.response, listener.isFirst, listener.index);
    }
}
