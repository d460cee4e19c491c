package com.example.mvvm;

/**
 * The data-binding mapper of the mvvm base module. The module has no data-binding layouts of its
 * own, so it binds none (as BRV's module, com.drake.brv.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends com.drake.brv.DataBinderMapperImpl {
}
