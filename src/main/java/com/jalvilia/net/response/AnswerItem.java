package com.jalvilia.net.response;

import java.io.Serializable;

/** One answer of a chapter question (rightAnswer 1 marks the right one), or one score of the translation vote. */
public class AnswerItem implements Serializable {
    public String answerId;
    public int answerNum;
    public String answerContent;
    public int rightAnswer;
    public int score;
    public boolean select;
    public boolean click;
}
