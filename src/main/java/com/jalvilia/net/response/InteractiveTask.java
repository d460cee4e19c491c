package com.jalvilia.net.response;

import java.io.Serializable;

/** A floating task icon: its picture and where a tap leads; weight sets how often it is picked. */
public class InteractiveTask implements Serializable {
    public String type;
    public String jumpUrl;
    public String extra;
    public String imageUrl;
    public int isGif;
    public int weight;
}
