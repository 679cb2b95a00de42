/*
 * Fetches the current user's info, and pull blocks until the request ends. On success the result
 * is saved to LoginPreferences and posted as a sticky EventBus event; on failure the error is kept
 * in hasError for pull to return.
 */
package com.lanrimex.hab.service.pull;

import android.annotation.SuppressLint;

import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.LoginPreferences;

import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

public class User {
    private Throwable hasError;

    @SuppressLint("CheckResult")
    private void getUserInfo(CountDownLatch cd) {
        NetWorkManager.getRequest().getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    // Saving and posting happen before countDown, so both are done by the time
                    // pull returns null.
                    LoginPreferences.setUserInfo(res);
                    EventBus.getDefault().postSticky(res);
                    cd.countDown();
                }, err -> {
                    // Counting down here too keeps pull from waiting forever on a failed request.
                    hasError = err;
                    cd.countDown();
                });
    }

    /**
     * Returns the request error, or null on success. If the wait is interrupted, the interrupt is
     * restored and returned.
     */
    public Throwable pull() {
        CountDownLatch cd = new CountDownLatch(1);
        getUserInfo(cd);
        try {
            cd.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return e;
        }
        if (hasError != null) {
            return hasError;
        }
        return null;
    }
}
