/*
 * Serializable word card that also serves as a multi-type list entry: getItemType returns
 * itemType, so the list adapter picks each card's layout from that field.
 */
package com.jalvilia.net.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** A word card of the word-collect task. */
public class WordCard implements Serializable, MultiItemEntity {
    public String taskId;
    public String taskCardId;
    public String cardCode;
    public String cardName;
    public int cardType;
    public String cardMode;
    public int giftStatus;
    public String giftUserName;
    public String giftTime;
    public String itemImage;
    public long itemId;
    public int itemType;
    public boolean mIsShowBack;
    public List<List<UserCard>> userCardList;

    /**
     * Returns the field as it is, so an unset itemType reads as 0 and selects the layout
     * registered for type 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
