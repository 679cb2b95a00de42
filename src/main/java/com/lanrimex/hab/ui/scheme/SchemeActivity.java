/*
 * Forwards the launching intent's data URI to MainActivity and then finishes, so the URI is
 * handled there and this screen does not stay in the back stack.
 */
package com.lanrimex.hab.ui.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanrimex.hab.MainActivity;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;


public class SchemeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }
}
