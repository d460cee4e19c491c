package com.belsavan.ad.nativeMopub;

/**
 * Settings of the MoPub native ads in lists: the load time-out and the least number of ads a list asks for.
 */
public class NativeMoPubAdUtil {
    private static NativeMoPubAdUtil instance;

    private int timeOut;
    private int minNum;

    public static synchronized NativeMoPubAdUtil getInstance() {
        if (instance == null) {
            instance = new NativeMoPubAdUtil();
        }
        return instance;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }
}
