package com.lanrimex.hab;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ledgerserver.LedgerServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the tests: the server stand-in the app is pointed at, the visible texts of a
 * view tree, and a PNG of a screen.
 */
public final class TestSupport {

    /**
     * One server per JVM, shared by every test class.
     */
    private static LedgerServer server;

    private TestSupport() {
    }

    /** Starts the server stand-in once and points the app's base URL at it (read in App.onCreate). */
    public static LedgerServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = LedgerServer.start(0);
        }
        // Set on every call, so each class also points at the shared server when it is reused.
        System.setProperty("hab.host", server.baseUrl());
        return server;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the view onto a bitmap and writes it as a PNG under target/, returning the file. */
    public static File screenshot(View view, String name) throws IOException {
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must exist, because FileOutputStream does not create it.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Stores the privacy consent, so that the screens open without the consent dialog. */
    public static void agreePrivacy() {
        // commit writes synchronously, so the next screen reads the consent.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("agree_privacy_policy", true).commit();
    }

    /** Creates, starts and resumes the activity, and runs what it posted. */
    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null means the activity started nothing.
        assertTrue("no activity started", intent != null);
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Plays the system's part for a service: binding hands out the binder of one new instance. */
    public static <T extends Service> T bindable(Class<T> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        T service = Robolectric.setupService(serviceClass);
        Intent intent = new Intent(app, serviceClass);
        // Later bindService calls with this intent receive this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, serviceClass), service.onBind(intent));
        return service;
    }

    /** Runs the main looper while background work (Rx io threads, the server) goes on, until done. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The 30-second limit is wall-clock time, since the background threads run in real time.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Runs main-thread callbacks posted by the background work. Without this, a condition
            // that depends on them never turns true.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
