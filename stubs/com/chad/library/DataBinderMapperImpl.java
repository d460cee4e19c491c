package com.chad.library;

/**
 * Stands for the data-binding mapper of BaseRecyclerViewAdapterHelper's module. That module has
 * no data-binding layouts, so it binds none, like BRV's (com.drake.brv.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends com.drake.brv.DataBinderMapperImpl {
}
