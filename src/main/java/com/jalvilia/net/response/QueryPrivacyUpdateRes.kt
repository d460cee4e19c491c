package com.jalvilia.net.response

import java.io.Serializable

/** isUpdate "1" when the privacy terms changed since the user agreed; then their title and HTML text. */
class QueryPrivacyUpdateRes : Serializable {
    var isUpdate: String? = null
    var title: String? = null
    var content: String? = null
}
