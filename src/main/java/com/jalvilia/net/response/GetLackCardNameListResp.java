/*
 * Holds one list of missing card names, which is public and also reached through a getter and
 * setter; the list starts as null.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The card names the user still lacks. */
public class GetLackCardNameListResp implements Serializable {
    public List<String> lackCardNameList;

    public List<String> getLackCardNameList() {
        return lackCardNameList;
    }

    public void setLackCardNameList(List<String> lackCardNameList) {
        this.lackCardNameList = lackCardNameList;
    }
}
