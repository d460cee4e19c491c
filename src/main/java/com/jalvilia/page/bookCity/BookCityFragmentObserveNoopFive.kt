/*
 * Holds an Int listener that ignores its argument and does nothing.
 */
package com.jalvilia.page.bookCity

private val noopIntListenerFive: (Int) -> Unit = {}
