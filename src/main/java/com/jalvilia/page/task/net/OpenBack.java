package com.jalvilia.page.task.net;

/** Told which gift box a reward dialog's button was pressed for. */
public interface OpenBack {
    void open(TaskCenterBoxListResponse.TaskGiftBox box);
}
