/*
 * Serializable holder of one ranking list's code, full name and description.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A ranking list. */
public class NovelRankingMemberRespChild implements Serializable {
    public String code;
    public String fullName;
    public String description;
}
