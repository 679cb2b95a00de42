package com.lanrimex.hab;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ledgerserver.LedgerServer;

/**
 * Helpers shared by the tests: the server stand-in the app is pointed at, the visible texts of a
 * view tree, and a PNG of a screen.
 */
public final class TestSupport {

    private static LedgerServer server;

    private TestSupport() {
    }

    /** Starts the server stand-in once and points the app's base URL at it (read in App.onCreate). */
    public static LedgerServer server() throws IOException {
        if (server == null) {
            server = LedgerServer.start(0);
        }
        System.setProperty("hab.host", server.baseUrl());
        return server;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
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
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
