/*
 * A Serializable reply type that declares no fields to read.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;

public class IsJoinReadChallengeTaskResp implements Serializable {
}
