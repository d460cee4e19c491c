/*
 * Sets up process-wide state when the app starts: onCreate publishes this instance in a static
 * field, installs a no-op RxJava error handler and creates a thread pool sized to the processor
 * count. The static helpers read that instance, so they work only after onCreate has run.
 */
package com.sky.novel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import androidx.multidex.MultiDexApplication;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends MultiDexApplication {
    public static MyApplication instance;
    public ExecutorService executor;

    static {
        new Handler();
    }


    public static Context getContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }


    public static int getVersionCode() {
        try {
            PackageManager packageManager = instance.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(instance.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Counts a null, finishing or destroyed activity as dead, so callers can skip UI work on it.
     */
    public static boolean isActivityDead(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        if (activity.isDestroyed()) {
            return true;
        }

        return false;
    }

    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            // If submission throws, for example after shutdownExecutor, a new pool of the same
            // size replaces the old one and the task is tried once more; a second failure reaches
            // the caller.
            executor =
                    Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            executor.execute(runnable);
        }
    }

    public void shutdownExecutor() {
        executor.shutdownNow();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        // The empty consumer discards RxJava errors that no subscriber can receive, instead of
        // passing them to RxJava's default handling.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());

        executor =
                Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    }

}
