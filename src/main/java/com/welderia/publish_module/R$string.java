package com.welderia.publish_module;

/**
 * Android string resource ids for retry, load-failure and video-error text, plus detail title and
 * description strings and two process-state strings.
 */
public final class R$string {
    public static final int welderia_click_retry = 2131887528;
    public static final int welderia_load_fail = 2131887529;
    public static final int welderia_video_error = 2131887530;
    public static final int psssdk_detail_desc = 2131887531;
    public static final int psssdk_detail_title = 2131887532;
    public static final int psssdk_process_state_end = 2131887533;
    public static final int psssdk_process_state_not_end = 2131887534;

    private R$string() {
    }
}
