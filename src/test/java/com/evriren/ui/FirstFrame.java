package com.evriren.ui;

import android.app.Activity;
import android.content.Intent;

import com.evriren.http.OkHttpUtil;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import testsupport.Screens;

/**
 * Host adaptation for screens whose answers fill pager fragments: the host's clock stands still
 * while a screen is built, so the stand-in's answers would reach it before the first frame that
 * creates those fragments, which no device does. The requests wait until that frame has run.
 */
public final class FirstFrame {

    private FirstFrame() {
    }

    public static <T extends Activity> T open(Intent intent) {
        final CountDownLatch gate = new CountDownLatch(1);
        ExecutorService held = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
            @Override
            protected void beforeExecute(Thread t, Runnable r) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        Object before = swap(held);
        try {
            T activity = Screens.open(intent);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return activity;
        } finally {
            swap(before);
            gate.countDown();
            held.shutdown();
        }
    }

    private static Object swap(Object executor) {
        try {
            Field client = OkHttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
            Field field = Dispatcher.class.getDeclaredField("executorService");
            field.setAccessible(true);
            Object previous = field.get(dispatcher);
            field.set(dispatcher, executor);
            return previous;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
