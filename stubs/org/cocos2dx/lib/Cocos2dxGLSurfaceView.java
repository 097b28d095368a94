package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's GL view. There is no renderer thread here, so each queued
 * event runs on the main looper. An engine whose libraries didn't load runs no GL thread and no
 * JS, so then nothing queued ever runs.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean engineLoaded;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    void setEngineLoaded(boolean engineLoaded) {
        this.engineLoaded = engineLoaded;
    }

    @Override
    public void queueEvent(Runnable event) {
        if (engineLoaded) {
            handler.post(event);
        }
    }
}
