/*
 * Emits total down to zero inclusive, pausing one second after each value.
 */
package com.jalvilia.page.bookCity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.emitCountDown(total: Int) {
  for (i in total downTo 0) {
    emit(i)
    delay(1000)
  }
}
