/*
 * One-shot pre-draw hook: before the view's next draw it runs the runnable, then unregisters
 * itself, and returning true lets that draw go ahead.
 */
package com.weltato.frog.android;

import android.view.View;
import android.view.ViewTreeObserver;

final class RunOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final FrogActivity activity;
    final Runnable runnable;
    final View view;

    RunOnPreDrawListener(FrogActivity activity, Runnable runnable, View view) {
        this.activity = activity;
        this.runnable = runnable;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        runnable.run();

        view.getViewTreeObserver().removeOnPreDrawListener(this);

        return true;
    }
}
