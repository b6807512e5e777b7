// Stand-in for the photo library's record of one intercepted call
// (com.jph.takephoto.model.InvokeParam), which no registry serves. TakePhotoInvocationHandler makes
// one per call; a call held for a permission prompt is replayed from it.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private Object proxy;
    private Method method;
    private Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
