/*
 * Holds the popup's data in seven public fields, and each field also has a plain getter and
 * setter. Both routes read and write the same field, so a value set through one is seen through
 * the other, and neither route checks or converts the value.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A popup the task centre shows. */
public class AppPopupResponse implements Serializable {
    public String popid;
    public String popcontent;
    public String popurl;
    public String proptype;
    public String extra;
    /**
     * mustJumpTo and morePopup are ints, so both read 0 when never set, while the five text fields
     * above read null.
     */
    public int mustJumpTo;
    public int morePopup;

    public String getPopid() {
        return popid;
    }

    public void setPopid(String popid) {
        this.popid = popid;
    }

    public String getPopcontent() {
        return popcontent;
    }

    public void setPopcontent(String popcontent) {
        this.popcontent = popcontent;
    }

    public String getPopurl() {
        return popurl;
    }

    public void setPopurl(String popurl) {
        this.popurl = popurl;
    }

    public String getProptype() {
        return proptype;
    }

    public void setProptype(String proptype) {
        this.proptype = proptype;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getMustJumpTo() {
        return mustJumpTo;
    }

    public void setMustJumpTo(int mustJumpTo) {
        this.mustJumpTo = mustJumpTo;
    }

    public int getMorePopup() {
        return morePopup;
    }

    public void setMorePopup(int morePopup) {
        this.morePopup = morePopup;
    }
}
