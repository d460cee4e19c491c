/*
 * Android drawable resource ids for this module. Code passes these ints to resource lookups, never
 * the names. The private constructor keeps the class a constants holder with no instances.
 */
package com.welderia.publish_module;

public final class R$drawable {
    public static final int welderia_draw_progress = 2131232110;
    public static final int welderia_draw_thumb_normal = 2131232111;
    public static final int welderia_icon_back = 2131232112;
    public static final int welderia_icon_play = 2131232113;
    public static final int welderia_icon_shortplay = 2131232114;
    public static final int welderia_progress = 2131232115;
    public static final int welderia_progress_blue = 2131232116;
    public static final int welderia_progress_drag = 2131232117;
    public static final int welderia_progress_drag_blue = 2131232118;
    public static final int welderia_shape_error_btn = 2131232119;
    public static final int welderia_thumb_dragged = 2131232120;
    public static final int welderia_thumb_normal = 2131232121;

    /**
     * Private so that no code creates instances. Only the static fields are used.
     */
    private R$drawable() {
    }
}
