// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): only hands out the running
// Application, which it finds itself (the app never calls an init). No screen adaptation is done.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Application application;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running Application", e);
            }
            if (application == null) throw new IllegalStateException("no running Application");
        }
        return application;
    }
}
