// Stand-in for BRV (com.github.liangjingkanji:BRV), which no registry here serves: RecyclerView helpers.
@file:JvmName("RecyclerUtils")

package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * Here this is a plain LinearLayoutManager, and grid below is a plain GridLayoutManager. BRV uses
 * its hover layout managers and offers scrollEnabled and stackFromEnd options, so ItemHover rows
 * do not stick here.
 */
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    return this
}

/** Sets a new BindingAdapter on this list and configures it. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView without BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

@JvmName("modelsOf")
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.getModels(): List<T>? = (adapter as? BindingAdapter)?.models as List<T>?

@JvmName("putModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
