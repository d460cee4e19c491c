/*
 * Uses public fields only; authonId is a long here, while AuthorFollow and AuthorBean keep it as a
 * String.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** An author's page header. */
public class Author implements Serializable {
    public long authonId;
    public String homePageName;
    public String penName;
    public String homePageIntro;
    public String photo;
    public int fansNum;
    public int isFans;
}
