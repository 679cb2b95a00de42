package com.lanrimex.hab.utils;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Replaces AlertController.mHandler (installed by reflection) so that a button click runs its
 * listener but no longer dismisses the dialog; the caller dismisses it itself.
 */
public class ButtonHandler extends Handler {

    /**
     * Held weakly so the handler does not keep the dialog alive; once it is collected, listeners
     * receive null as the dialog.
     */
    private final WeakReference<DialogInterface> mDialog;

    public ButtonHandler(DialogInterface dialog) {
        // Bound to the main looper, so listeners always run on the main thread.
        super(Looper.getMainLooper());
        mDialog = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
                break;
            default:
                // The dismiss message is dropped.
                break;
        }
    }
}
