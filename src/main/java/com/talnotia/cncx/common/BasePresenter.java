package com.talnotia.cncx.common;

/**
 * mvp 的 presenter 基类
 * 持有 view 和 module
 */
public class BasePresenter<V, M> {

    protected V mView;
    protected M mModule;

    /**
     * Both are kept as given; subclasses use the protected fields directly.
     */
    public BasePresenter(V mView, M mModule) {
        this.mView = mView;
        this.mModule = mModule;
    }
}
