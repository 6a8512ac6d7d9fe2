// Device stand-in (test scope): Robolectric has no GPU, so the backend's OpenGL ES 2.0 check is
// answered yes.
package com.weltato.frog.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
