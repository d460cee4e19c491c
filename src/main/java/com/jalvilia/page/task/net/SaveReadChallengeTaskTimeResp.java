/*
 * An empty Serializable shape for this call's reply, without fields.
 */
package com.jalvilia.page.task.net;

import java.io.Serializable;

public class SaveReadChallengeTaskTimeResp implements Serializable {
}
