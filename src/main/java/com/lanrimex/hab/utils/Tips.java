package com.lanrimex.hab.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示: a short toast, shown on the main thread whichever thread calls.
 */
public class Tips {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        // The main thread shows the toast at once, and any other thread posts it to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Utils.init must have run already, because the toast uses its application context.
            Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }
}
