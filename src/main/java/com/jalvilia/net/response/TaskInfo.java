/*
 * Serializable first-week task entry; remainSecond is its only long field, and the state, reward
 * and jump type arrive as strings.
 */
package com.jalvilia.net.response;

import java.io.Serializable;

/** A first-week task: state "3" means done. */
public class TaskInfo implements Serializable {
    public String taskTitle;
    public String taskIntro;
    public String taskState;
    public long remainSecond;
    public String rewardGold;
    public String jumpType;
}
