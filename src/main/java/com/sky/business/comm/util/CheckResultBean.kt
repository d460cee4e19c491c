package com.sky.business.comm.util

/**
 * The emulator check's verdict and what it was based on (tag: the check's details as JSON).
 */
class CheckResultBean(val isEmu: Boolean, val tag: String)
