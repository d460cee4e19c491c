package com.jalvilia.page.me

import androidx.lifecycle.Observer

/**
 * Observer that discards every value it receives.
 */
class MeFragmentObserveInlined1<T> : Observer<T> {
    override fun onChanged(t: T) {
        // The observed value is ignored
    }
}
