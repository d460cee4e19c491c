// Stand-in for StarrySky (com.lzx.starrysky), not served by any registry here: the one player the app plays its
// music through.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {
    private static PlayerControl control;

    public static synchronized PlayerControl with() {
        if (control == null) {
            control = new PlayerControl();
        }
        return control;
    }
}
