/*
 * Data class of four required String fields with generated equals, hashCode and copy.
 */
package com.jalvilia.net.response

data class GetNovelCatalogListResp(
    var catalogid:String,
    var catalogname:String,
    var recommend:String,
    var isLoadHotComment:String
)
