package com.jalvilia.net.response;

import java.io.Serializable;

/** A menu entry of the Me and Settings pages or an H5 link. */
public class GetMyPageMenuItemBean implements Serializable {
    public String menucode;
    public String menuname;
    public String menuicon;
    public String menutype;
    public String linkurl;
    public String isnewmenu;
    public String subscribeState;
    public boolean showRed;
}
