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
    /** Settings rows: the row layout ("1"/"5" menu row, "2" about, "4" tip, other split), the right-hand text and its colour. */
    public String menustyle;
    public String menuintro;
    public String fontstyle = "";
    /** A style-"5" row's switch: 1 on. */
    public int subscribeState;
    public boolean showRed;
}
