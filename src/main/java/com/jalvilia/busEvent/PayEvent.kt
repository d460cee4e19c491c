package com.jalvilia.busEvent

/**
 * Posted on "Refresh_Pay" when a purchase ends: state 1 when it went through. showToast marks a store purchase, whose
 * currency and amount are then given; other purchases (points, a page's own) give "" and 0.0.
 */
class PayEvent(val state: Int, val showToast: Boolean, val currency: String, val revenue: Double)
