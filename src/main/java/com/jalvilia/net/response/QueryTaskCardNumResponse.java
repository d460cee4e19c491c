package com.jalvilia.net.response;

import java.io.Serializable;

/** How many cards the user may open. */
public class QueryTaskCardNumResponse implements Serializable {
    public int cardCount;
}
