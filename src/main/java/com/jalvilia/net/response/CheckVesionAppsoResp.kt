package com.jalvilia.net.response

import java.io.Serializable

/** The state of this app version: 1 while it is under store review (task entries hidden), 2 otherwise. */
class CheckVesionAppsoResp : Serializable {
    var state: Int = 1
}
