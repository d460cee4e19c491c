package com.jalvilia.page.read.entity;

import java.io.Serializable;

/** A reading card the user was given. */
public class IssueCardItem implements Serializable {
    public String cardTitle;
}
