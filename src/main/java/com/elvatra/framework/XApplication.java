package com.elvatra.framework;

import android.app.Application;
import android.content.Context;

import com.elvatra.framework.member.MemberManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class XApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Java memory chunks and no native loader, so Fresco starts without its .so files.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        x.action = new XAction();
        registerActivityLifecycleCallbacks(x.action);
        // Restores the user kept in SharedPreferences.
        x.user = new MemberManager(this);
    }
}
