package com.jalrinor.fire.dao;

import android.os.Handler;
import android.os.Looper;

import com.jalrinor.fire.FireApplication;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.local.CollectionDbManager;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the favourite-point and favourite-line DAO calls one after another on a single worker
 * thread, against the same per-phone store as CollectionDbManager, and hands each result or
 * failure to its future on the main thread (the callers update views).
 */
final class CollectionStore {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "collection-store");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private CollectionStore() {
    }

    /**
     * A fresh manager per call is cheap: it opens and closes the database inside each method and
     * reads the current phone from SPUtils every time.
     */
    static CollectionDbManager manager() {
        return new CollectionDbManager(FireApplication.context);
    }

    static <T> void run(Callable<T> task, Future<T> future) {
        WORKER.execute(() -> {
            try {
                T result = task.call();
                MAIN_HANDLER.post(() -> future.onSuccess(result));
            } catch (Exception e) {
                MAIN_HANDLER.post(() -> future.onError(e));
            }
        });
    }
}
