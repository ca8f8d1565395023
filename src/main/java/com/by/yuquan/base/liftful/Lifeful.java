package com.by.yuquan.base.liftful;

/** Something with a life cycle, such as an activity. */
public interface Lifeful {
    boolean isAlive();
}
