// Stand-in for BRV (com.github.liangjingkanji:BRV), which no registry here serves: a model that may hover.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
