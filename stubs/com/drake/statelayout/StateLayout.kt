// Stand-in for StateLayout (com.github.liangjingkanji:StateLayout), which no registry here serves.
// A FrameLayout whose own children are the content; it shows the content or, in its place, an empty,
// error or loading view inflated from a layout. A tap on the error view reloads.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Status { CONTENT, EMPTY, ERROR, LOADING }

    var status: Status = Status.CONTENT
        private set

    private val stateViews = HashMap<Status, View>()
    private var layouts = HashMap<Status, Int>()
    private val onShow = HashMap<Status, View.(Any?) -> Unit>()
    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null

    fun setEmptyLayout(layout: Int) = setLayout(Status.EMPTY, layout)
    fun setErrorLayout(layout: Int) = setLayout(Status.ERROR, layout)
    fun setLoadingLayout(layout: Int) = setLayout(Status.LOADING, layout)

    private fun setLayout(status: Status, layout: Int) {
        if (layouts[status] == layout) return
        layouts[status] = layout
        stateViews.remove(status)?.let { removeView(it) }
        if (this.status == status) show(status, null)
    }

    private fun layoutOf(status: Status): Int = layouts[status] ?: when (status) {
        Status.EMPTY -> StateConfig.emptyLayout
        Status.ERROR -> StateConfig.errorLayout
        Status.LOADING -> StateConfig.loadingLayout
        Status.CONTENT -> View.NO_ID
    }

    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout = apply { onShow[Status.EMPTY] = block }
    fun onError(block: View.(tag: Any?) -> Unit): StateLayout = apply { onShow[Status.ERROR] = block }
    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout = apply { onShow[Status.LOADING] = block }
    fun onContent(block: View.(tag: Any?) -> Unit): StateLayout = apply { onShow[Status.CONTENT] = block }

    /** The block that loads the content again; it runs when loading is shown with refresh. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout = apply { onRefresh = block }

    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        if (status == Status.LOADING) return
        show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    @JvmOverloads
    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    private fun show(status: Status, tag: Any?) {
        this.status = status
        val stateView = if (status == Status.CONTENT) null else stateView(status)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = when {
                stateView == null -> if (isState) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (status == Status.CONTENT) onShow[status]?.invoke(this, tag)
        else stateView?.let { onShow[status]?.invoke(it, tag) }
    }

    private fun stateView(status: Status): View? {
        stateViews[status]?.let { return it }
        val layout = layoutOf(status)
        // A state without a layout gives null here, so the content stays shown. StateLayout itself
        // throws a not-found error instead.
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        // Any tap on the error view reloads here. StateLayout reloads only on taps on the views
        // named by its retry ids.
        if (status == Status.ERROR) view.setOnClickListener { showLoading() }
        stateViews[status] = view
        addView(view)
        return view
    }
}
