// Stand-in for BRV (com.github.liangjingkanji:BRV), which no registry here serves: the global settings.
package com.drake.brv

object BRV {
    /** The data-binding variable id an item layout's model is set under (the app sets it to its BR id); -1 sets none. */
    @JvmField
    var modelId: Int = -1
}
