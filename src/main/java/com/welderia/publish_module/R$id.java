/*
 * Android view ids for this module. Code passes them to calls such as findViewById to reach the
 * close button, the error and loading views, the title, the video cover, the progress bar, the
 * texture view and the pager inside the module's layouts. The private constructor stops
 * instantiation.
 */
package com.welderia.publish_module;

public final class R$id {
    public static final int welderia_detail_close = 2131363090;
    public static final int welderia_detail_error_view = 2131363091;
    public static final int welderia_detail_load_view = 2131363092;
    public static final int welderia_detail_page_title = 2131363093;
    public static final int welderia_error_btn = 2131363094;
    public static final int welderia_error_tip = 2131363095;
    public static final int welderia_error_view = 2131363096;
    public static final int welderia_item_video_play = 2131363097;
    public static final int welderia_load_view = 2131363098;
    public static final int welderia_pull_refresh_view = 2131363099;
    public static final int welderia_shortplay_desc = 2131363100;
    public static final int welderia_shortplay_title = 2131363101;
    public static final int welderia_video_cover = 2131363102;
    public static final int welderia_video_cover_item = 2131363103;
    public static final int welderia_video_progress_bar = 2131363104;
    public static final int welderia_video_texture_view = 2131363105;
    public static final int welderia_vp2 = 2131363106;

    /**
     * Private so that no code creates instances. The class only carries id constants.
     */
    private R$id() {
    }
}
