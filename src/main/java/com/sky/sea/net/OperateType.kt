/*
 * Defines two operation kinds, each mapped to a serializable string code.
 */
package com.sky.sea.net

import java.io.Serializable

/**
 * Because value is a var, an entry's code can be reassigned at runtime.
 */
enum class OperateType(var value: String) : Serializable {
    SEND(value = "1"),
    CHECK(value = "2")
}
