// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout), which no registry here serves: the
// layouts every StateLayout shows unless it is given its own (the app sets them at start).
package com.drake.statelayout

import android.view.View

object StateConfig {
    @JvmField var emptyLayout: Int = View.NO_ID
    @JvmField var errorLayout: Int = View.NO_ID
    @JvmField var loadingLayout: Int = View.NO_ID
}
