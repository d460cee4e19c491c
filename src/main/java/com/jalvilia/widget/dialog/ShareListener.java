package com.jalvilia.widget.dialog;

/** Hears that a share grid's report entry opened the report page. */
public interface ShareListener {
    void onReportOpened();
}
