package com.jalvilia.net.response;

import java.io.Serializable;

/** The nonce a Play Integrity request must carry. */
public class GetPlayIntegrityNonceResponse implements Serializable {
    public String nonce;
}
