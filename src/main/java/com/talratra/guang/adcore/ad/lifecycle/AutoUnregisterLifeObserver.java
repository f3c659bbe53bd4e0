/*
 * A lifecycle observer that passes every event to the onEvent hook and detaches itself on
 * ON_DESTROY, so it does not outlive its host.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 宿主销毁时自动从其 {@link Lifecycle} 注销的观察者; 子类在 {@link #onEvent} 处理其余事件
 */
public class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The hook runs before removal, so subclasses still receive ON_DESTROY.
        onEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            (lifecycle != null ? lifecycle : source.getLifecycle()).removeObserver(this);
            // Clearing the field drops the reference to the destroyed host's lifecycle.
            lifecycle = null;
        }
    }

    protected void onEvent(@NonNull Lifecycle.Event event) {
    }
}
