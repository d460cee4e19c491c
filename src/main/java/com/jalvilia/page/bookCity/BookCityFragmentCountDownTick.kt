/*
 * Forwards one countdown value to the tick callback, unchanged and immediately.
 */
package com.jalvilia.page.bookCity

private fun notifyCountDownTick(onTick: (Int) -> Unit, i: Int) = onTick(i)
