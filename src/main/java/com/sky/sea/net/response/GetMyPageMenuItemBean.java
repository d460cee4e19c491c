/*
 * Describes a menu entry by nine string fields filled from JSON. The static method parses a whole
 * array, while GetMyPageMenuResponse holds these entries under its item key, so one element type
 * serves both payload shapes.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * One menu entry of the Me page or the H5 page list: its code, name, icon, style (1-5) and the page it opens.
 */
public class GetMyPageMenuItemBean implements Serializable {
    /**
     * Kept as a string, so the 1-5 range is not checked here. Any text Gson finds is stored.
     */
    private String menustyle;
    private String menucode;
    private String menuname;
    private String menuintro;
    private String menuicon;
    private String fontstyle;
    private String isnewmenu;
    private String linkurl;
    private String menutype;

    /**
     * Expects a top-level JSON array. An object payload makes Gson throw, and the method then
     * returns null.
     */
    public static List<GetMyPageMenuItemBean> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<GetMyPageMenuItemBean>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getMenustyle() {
        return menustyle;
    }

    public String getMenucode() {
        return menucode;
    }

    public String getMenuname() {
        return menuname;
    }

    public String getMenuintro() {
        return menuintro;
    }

    public String getMenuicon() {
        return menuicon;
    }

    public String getFontstyle() {
        return fontstyle;
    }

    public String getIsnewmenu() {
        return isnewmenu;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getMenutype() {
        return menutype;
    }
}
