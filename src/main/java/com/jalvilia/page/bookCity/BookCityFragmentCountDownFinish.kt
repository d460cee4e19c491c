/*
 * Invokes the finish callback directly, with no check or delay around it.
 */
package com.jalvilia.page.bookCity

private fun finishCountDown(onFinish: () -> Unit) = onFinish()
