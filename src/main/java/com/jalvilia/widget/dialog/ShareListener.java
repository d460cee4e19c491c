package com.jalvilia.widget.dialog;

/** Told when a share list's report entry has opened the report page. */
public interface ShareListener {
    void onReportOpened();
}
