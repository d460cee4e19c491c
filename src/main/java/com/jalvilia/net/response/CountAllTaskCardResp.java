/*
 * Wraps a list of CardPackage entries. Each implements MultiItemEntity, whose getItemType returns
 * the itemType field, so an adapter chooses a row layout from that stored value.
 */
package com.jalvilia.net.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** The user's card packages. */
public class CountAllTaskCardResp implements Serializable {
    public List<CardPackage> cardList;

    public static class CardPackage implements Serializable, MultiItemEntity {
        public String cardName;
        public int cardType;
        public int count;
        public String itemImage;
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
