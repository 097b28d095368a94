package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Stand-in for the Cocos2d-x engine's activity: the engine is a host program that isn't rebuilt
 * here. It loads the native libraries, then shows the view that the subclass creates and tells
 * that view whether the libraries loaded.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean engineLoaded = onLoadNativeLibraries();
        Cocos2dxGLSurfaceView view = onCreateView();
        view.setEngineLoaded(engineLoaded);
        setContentView(view);
    }

    /**
     * Returns whether the engine's libraries are loaded.
     */
    protected boolean onLoadNativeLibraries() {
        return false;
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /**
     * Picks the first EGL config that has at least the given sizes of each buffer.
     */
    public static class Cocos2dxEGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
        private final int[] attributes;

        public Cocos2dxEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize,
                int depthSize, int stencilSize, int multisamplingCount) {
            attributes = new int[] {
                    EGL10.EGL_RED_SIZE, redSize, EGL10.EGL_GREEN_SIZE, greenSize,
                    EGL10.EGL_BLUE_SIZE, blueSize, EGL10.EGL_ALPHA_SIZE, alphaSize,
                    EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_STENCIL_SIZE, stencilSize,
                    EGL10.EGL_SAMPLES, multisamplingCount, EGL10.EGL_NONE};
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
                throw new IllegalArgumentException("No EGL config matches");
            }
            return configs[0];
        }
    }
}
