package com.jalvilia.page.read;

/** A chapter request that came back without a chapter. */
public class BizException extends Exception {
}
