// Stand-in for BRV (com.github.liangjingkanji:BRV), which no registry here serves: the global settings.
package com.drake.brv

object BRV {
    /** The data-binding variable id a row's model is set under; -1 sets none. */
    @JvmField
    var modelId: Int = BR.m
}
