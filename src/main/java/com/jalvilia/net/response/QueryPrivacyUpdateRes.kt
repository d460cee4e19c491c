package com.jalvilia.net.response

import java.io.Serializable

class QueryPrivacyUpdateRes : Serializable {
}
