/*
 * Base for request callbacks. It captures the subclass's type argument E in type, which PostEngine
 * uses to parse reply data. onFail and done default to no-ops.
 */
package com.sky.novel.net;

import java.lang.reflect.Type;

import app.core.base.utils.GenericUtils;

/**
 * 请求服务器成功后正确回调
 */

public abstract class RtReqCallBack<E> {
    /*代表父类的实际类型*/
    public Type type = GenericUtils.getSuperclassTypeArgument(getClass());

    public abstract void onSuccess(E result);

    /**
     * 网络访问失败
     */
    public void onFail() {

    }

    /**
     * 网络访问完毕
     */
    public void done() {

    }
}
