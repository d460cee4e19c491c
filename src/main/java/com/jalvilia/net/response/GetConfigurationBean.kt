package com.jalvilia.net.response

import java.io.Serializable

/** One app setting, kept under its key in the preference store. */
class GetConfigurationBean : Serializable {
    var configKey: String = ""
    var configValue: String? = null
}
