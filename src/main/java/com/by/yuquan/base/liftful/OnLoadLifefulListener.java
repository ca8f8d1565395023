package com.by.yuquan.base.liftful;

/** Passes calls on to the wrapped listener only while its Lifeful is alive. */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final Lifeful lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = lifeful;
    }

    @Override
    public void success(T msg) {
        if (lifeful.isAlive()) {
            listener.success(msg);
        }
    }

    @Override
    public void fail(T msg) {
        if (lifeful.isAlive()) {
            listener.fail(msg);
        }
    }
}
