/*
 * Android layout resource ids for this module's three layouts, used when inflating views.
 */
package com.welderia.publish_module;

public final class R$layout {
    public static final int welderia_detail_fragment = 2131558911;
    public static final int welderia_play_detail_item = 2131558912;
    public static final int welderia_view_error = 2131558913;

    private R$layout() {
    }
}
