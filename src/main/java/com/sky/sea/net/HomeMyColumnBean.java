package com.sky.sea.net;

/**
 * Posted when the reader picks a reading channel: the home tab opens that channel's page.
 */
public class HomeMyColumnBean {
    public int position;
}
