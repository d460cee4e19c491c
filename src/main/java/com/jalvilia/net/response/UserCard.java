/*
 * Serializable card holder whose fields are public and also have getters and setters, so both ways
 * read and write the same state.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** One collected card. */
public class UserCard implements Serializable {
    /**
     * cardType is an int and reads 0 when never set; the string fields read null.
     */
    public int cardType;
    public String cardName;
    public String novelId;
    public String itemImage;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getNovelId() {
        return novelId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }
}
