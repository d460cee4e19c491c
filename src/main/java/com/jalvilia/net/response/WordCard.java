package com.jalvilia.net.response;

/**
 * One word card of the collect task: its code and name, image, whether it was given (giftStatus 0
 * means not yet), how it came (cardMode "gift" from giftUserName at giftTime) and whether its
 * back is shown.
 */
public class WordCard {
    public String cardCode;
    public String cardName;
    public String itemImage;
    public int giftStatus;
    public String cardMode;
    public String giftUserName;
    public String giftTime;
    public boolean mIsShowBack;
}
