package com.sky.sea.net;

/** The two sides of a PK vote. */
public enum PKType {
    POSITIVE,
    REVERSE
}
