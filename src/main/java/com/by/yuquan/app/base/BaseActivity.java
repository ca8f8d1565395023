/*
 * Base screen that receives clicks and reports liveness to lifeful listeners: it is alive until it
 * is finishing or destroyed. onDestroy releases the view binding only when a subclass stored one.
 */
package com.by.yuquan.app.base;

import android.app.Activity;
import android.view.View;

import butterknife.Unbinder;

import com.by.yuquan.base.liftful.Lifeful;

public abstract class BaseActivity extends Activity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;

    @Override
    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
