/*
 * Holds direct references to the keys of a keypad layout under a TableLayout root: backspace,
 * keyboardAdd, keyboardAgain, keyboardNum0 through keyboardNum9, keyboardNumConfirm,
 * keyboardNumMius and keyboardNumPoint. inflate creates the layout and hands its root to bind,
 * which looks up every child by id and builds the holder only when all sixteen are found. A
 * missing view stops the lookup at the first absent id and throws a NullPointerException naming
 * that id's resource name.
 */
package com.lanrimex.hab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrimex.hab.R;
import com.lanrimex.hab.view.NumberTextView;

/**
 * A view binding class that implements the {@link ViewBinding} interface
 * for layout file {@code R.layout.content_record_keyboard}.
 */
public final class ContentRecordKeyboardBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the supplied view to TableLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final ImageButton backspace;

    @NonNull
    public final NumberTextView keyboardAdd;

    /**
     * keyboardAgain is a plain TextView and keyboardNumConfirm a LinearLayout, unlike the
     * NumberTextView keys, and bind looks each one up with that type.
     */
    @NonNull
    public final TextView keyboardAgain;

    @NonNull
    public final NumberTextView keyboardNum0;

    @NonNull
    public final NumberTextView keyboardNum1;

    @NonNull
    public final NumberTextView keyboardNum2;

    @NonNull
    public final NumberTextView keyboardNum3;

    @NonNull
    public final NumberTextView keyboardNum4;

    @NonNull
    public final NumberTextView keyboardNum5;

    @NonNull
    public final NumberTextView keyboardNum6;

    @NonNull
    public final NumberTextView keyboardNum7;

    @NonNull
    public final NumberTextView keyboardNum8;

    @NonNull
    public final NumberTextView keyboardNum9;

    @NonNull
    public final LinearLayout keyboardNumConfirm;

    @NonNull
    public final NumberTextView keyboardNumMius;

    @NonNull
    public final NumberTextView keyboardNumPoint;

    /**
     * Private, so instances come only from bind, which passes views it has already found.
     */
    private ContentRecordKeyboardBinding(@NonNull TableLayout rootView,
        @NonNull ImageButton backspace, @NonNull NumberTextView keyboardAdd,
        @NonNull TextView keyboardAgain, @NonNull NumberTextView keyboardNum0,
        @NonNull NumberTextView keyboardNum1, @NonNull NumberTextView keyboardNum2,
        @NonNull NumberTextView keyboardNum3, @NonNull NumberTextView keyboardNum4,
        @NonNull NumberTextView keyboardNum5, @NonNull NumberTextView keyboardNum6,
        @NonNull NumberTextView keyboardNum7, @NonNull NumberTextView keyboardNum8,
        @NonNull NumberTextView keyboardNum9, @NonNull LinearLayout keyboardNumConfirm,
        @NonNull NumberTextView keyboardNumMius, @NonNull NumberTextView keyboardNumPoint) {
        this.rootView = rootView;
        this.backspace = backspace;
        this.keyboardAdd = keyboardAdd;
        this.keyboardAgain = keyboardAgain;
        this.keyboardNum0 = keyboardNum0;
        this.keyboardNum1 = keyboardNum1;
        this.keyboardNum2 = keyboardNum2;
        this.keyboardNum3 = keyboardNum3;
        this.keyboardNum4 = keyboardNum4;
        this.keyboardNum5 = keyboardNum5;
        this.keyboardNum6 = keyboardNum6;
        this.keyboardNum7 = keyboardNum7;
        this.keyboardNum8 = keyboardNum8;
        this.keyboardNum9 = keyboardNum9;
        this.keyboardNumConfirm = keyboardNumConfirm;
        this.keyboardNumMius = keyboardNumMius;
        this.keyboardNumPoint = keyboardNumPoint;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root receives no layout params from one and is not attached anywhere.
     */
    @NonNull
    public static ContentRecordKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRecordKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the inflated root itself is
        // returned instead of the parent, then adds it by hand. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.content_record_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRecordKeyboardBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the missing view.
        int id;
        // The labeled block lets any failed lookup jump to the error path with one break; reaching
        // its end means all sixteen views were found.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the exception
            // names the first one in this order.
            id = R.id.backspace;
            // findChildViewById searches rootView's descendants and returns null when the id is
            // absent; a view of a different type fails the cast on assignment.
            ImageButton backspace = ViewBindings.findChildViewById(rootView, id);
            if (backspace == null) {
                break missingId;
            }

            id = R.id.keyboard_add;
            NumberTextView keyboardAdd = ViewBindings.findChildViewById(rootView, id);
            if (keyboardAdd == null) {
                break missingId;
            }

            id = R.id.keyboard_again;
            TextView keyboardAgain = ViewBindings.findChildViewById(rootView, id);
            if (keyboardAgain == null) {
                break missingId;
            }

            id = R.id.keyboard_num_0;
            NumberTextView keyboardNum0 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum0 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_1;
            NumberTextView keyboardNum1 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum1 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_2;
            NumberTextView keyboardNum2 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum2 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_3;
            NumberTextView keyboardNum3 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum3 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_4;
            NumberTextView keyboardNum4 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum4 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_5;
            NumberTextView keyboardNum5 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum5 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_6;
            NumberTextView keyboardNum6 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum6 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_7;
            NumberTextView keyboardNum7 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum7 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_8;
            NumberTextView keyboardNum8 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum8 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_9;
            NumberTextView keyboardNum9 = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNum9 == null) {
                break missingId;
            }

            id = R.id.keyboard_num_confirm;
            LinearLayout keyboardNumConfirm = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNumConfirm == null) {
                break missingId;
            }

            id = R.id.keyboard_num_mius;
            NumberTextView keyboardNumMius = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNumMius == null) {
                break missingId;
            }

            id = R.id.keyboard_num_point;
            NumberTextView keyboardNumPoint = ViewBindings.findChildViewById(rootView, id);
            if (keyboardNumPoint == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded.
            return new ContentRecordKeyboardBinding((TableLayout) rootView, backspace, keyboardAdd,
                keyboardAgain, keyboardNum0, keyboardNum1, keyboardNum2, keyboardNum3, keyboardNum4,
                keyboardNum5, keyboardNum6, keyboardNum7, keyboardNum8, keyboardNum9,
                keyboardNumConfirm, keyboardNumMius, keyboardNumPoint);
        }
        // getResourceName turns the numeric id into its full resource name for the message; for
        // example a layout lacking keyboard_num_5 fails on that id after the eight earlier lookups
        // succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
