/*
 * Receives a request's outcome: success with its answer, or fail.
 */
package com.by.yuquan.base.liftful;

public interface OnLoadListener<T> {
    void success(T msg);

    void fail(T msg);
}
