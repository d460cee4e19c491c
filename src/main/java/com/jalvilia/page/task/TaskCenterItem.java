package com.jalvilia.page.task;

/** One fixed row of the task centre; taskItemType picks the delegate that draws it (1 to 6). */
public class TaskCenterItem {
    public int taskItemType;

    public TaskCenterItem(int taskItemType) {
        this.taskItemType = taskItemType;
    }
}
