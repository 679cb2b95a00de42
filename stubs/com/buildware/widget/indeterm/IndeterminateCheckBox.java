// Stand-in for the indeterminate-checkbox library (com.buildware.widget.indeterm), written for this app:
// a check box with a third, indeterminate state (null). It shows unchecked while indeterminate, and a
// tap on it checks it. The state listener hears every change of state.
package com.buildware.widget.indeterm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

public class IndeterminateCheckBox extends AppCompatCheckBox {

    private boolean mIndeterminate;
    private OnStateChangedListener mListener;

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** state: true checked, false unchecked, null indeterminate. */
    public void setState(@Nullable Boolean state) {
        if (state != null) {
            setChecked(state);
        } else if (!mIndeterminate) {
            mIndeterminate = true;
            super.setChecked(false);
            if (mListener != null) mListener.onStateChanged(this, null);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = mIndeterminate || checked != isChecked();
        mIndeterminate = false;
        super.setChecked(checked);
        if (changed && mListener != null) mListener.onStateChanged(this, checked);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public interface OnStateChangedListener {
        void onStateChanged(IndeterminateCheckBox checkBox, @Nullable Boolean state);
    }
}
