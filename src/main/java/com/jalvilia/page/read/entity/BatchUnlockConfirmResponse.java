/*
 * A Serializable type with no fields, so it carries no data.
 */
package com.jalvilia.page.read.entity;

import java.io.Serializable;

public class BatchUnlockConfirmResponse implements Serializable {
}
