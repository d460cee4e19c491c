package com.jalvilia.widget.dialog;

/** What a review dialog reports: a review published with its score, or closed without one. */
public interface DialogActionListener {
    void add(int score);

    void justClose();
}
