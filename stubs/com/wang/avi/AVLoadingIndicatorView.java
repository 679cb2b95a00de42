// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), written for this app: a plain view
// in place of the animated loading indicator of the loading layouts; it draws nothing.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
