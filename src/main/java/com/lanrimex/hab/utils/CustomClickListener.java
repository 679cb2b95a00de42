/*
 * Click listener that passes a click to onSingleClick only when more than timeInterval
 * milliseconds (1000 by default) have passed since the last click it passed on.
 */
package com.lanrimex.hab.utils;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener{

    private long mLastClickTime;
    private long timeInterval = 1000;


    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // Dropped clicks do not move mLastClickTime. Because it starts at 0, the first click
        // passes with the default interval.
        if(nowTime - mLastClickTime > timeInterval) {
            onSingleClick();
            mLastClickTime = nowTime;
        }
    }

    protected abstract void onSingleClick();

    public CustomClickListener() {

    }



    public CustomClickListener(long interval){
        this.timeInterval = interval;
    }
}
