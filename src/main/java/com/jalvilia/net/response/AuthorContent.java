/*
 * Wraps a single list of Content, which is null until it is assigned.
 */
package com.jalvilia.net.response;

import java.io.Serializable;
import java.util.List;

/** An author's books. */
public class AuthorContent implements Serializable {
    public List<Content> novelList;
}
