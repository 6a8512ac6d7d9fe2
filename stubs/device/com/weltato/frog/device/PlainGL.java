// Device stand-in (test scope): the renderer. A GL20 (and the GL10 the backend hands to
// onSurfaceChanged) that draws nothing, answers that shaders compile and link, and hands out
// non-zero ids for everything it is asked to create.
package com.weltato.frog.device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

final class PlainGL {
    private static final AtomicInteger ids = new AtomicInteger();

    private PlainGL() {
    }

    static Object create() {
        return Proxy.newProxyInstance(PlainGL.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
                (proxy, method, args) -> answer(method, args));
    }

    private static Object answer(Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        // Compile and link status always read success here, whatever the shader source; real GL
        // reports the actual outcome.
        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
            ((IntBuffer) args[2]).put(0, 1);
        }
        if (type == int.class) {
            return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
        }
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        return null;
    }
}
