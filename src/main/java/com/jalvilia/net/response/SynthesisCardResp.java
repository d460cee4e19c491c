/*
 * Serializable reply naming the synthesized card, with the user's cards as a list of lists.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** The card a synthesis produced. */
public class SynthesisCardResp implements Serializable {
    public String concatCardName;
    public String cardCode;
    public String type;
    public List<List<UserCard>> userCardList;
}
