package com.sky.sea.net;

/**
 * The row of a comment list where a native banner ad shows.
 */
public class FacebookNativeBannerAdBean {

}
