/*
 * Holds no fields, so nothing can be read from this reply.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;

public class JoinReadChallengeResp implements Serializable {
}
