package com.jalvilia.page.task.net;

/** The choice made in the "keep earning" dialog after a reward video. */
public interface RrwardAdContinueBack {
    void openAD();

    void exit();
}
