package com.jalvilia.net.response;

import java.io.Serializable;

/** The result of answering a chapter question. */
public class AnswerResponse implements Serializable {
    public int count;
    /** 1 when the answer was right, and the points it earned. */
    public int rightAnswer;
    public int gold;
}
