// Device stand-in (test scope): the game's GLSurfaceView starts no GL thread of Android's; events
// queued to it run on the stand-in's GL thread (GlThread), which does the rendering.
package com.weltato.frog.device;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.ConcurrentLinkedQueue;

@Implements(GLSurfaceView.class)
public class ShadowGameSurfaceView extends ShadowSurfaceView {

    final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
    }

    /**
     * Ignored, like requestRender: frames are drawn continuously, whereas Android's when-dirty
     * mode draws only on request.
     */
    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
    }
}
