/*
 * Displays a read-only profile from a BookUserEntry passed as a Serializable intent extra under
 * the TAG key. The avatar is loaded with Glide, or a default drawable is shown when there is none.
 * Without the extra the activity finishes.
 */
package com.lanrimex.hab.ui.user.info;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.entry.BookUserEntry;
import com.lanrimex.hab.databinding.ActivityUserPreviewBinding;

public class UserPreviewActivity extends BaseActivity {

    /**
     * Also the intent extra key that callers must use to pass the BookUserEntry.
     */
    public static final String TAG = "UserPreviewActivity";

    private ActivityUserPreviewBinding mBinding;

    private BookUserEntry data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_preview;
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityUserPreviewBinding) getDataBinding();
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, getStatusBarHeight(this), 0, 0);

        // finish() does not end onInit, so initBackBtn below still runs when the extra is missing.
        if (getIntent().getSerializableExtra(TAG) != null) {
            data = (BookUserEntry) getIntent().getSerializableExtra(TAG);

            mBinding.setData(data);
            if (data.avatar != null && !data.avatar.equals("")) {
                // While loading, the placeholder colour is shown. DiskCacheStrategy.ALL caches
                // both the original and the centre-cropped image.
                Glide.with(this)
                        .load(data.avatar)
                        .centerCrop()
                        .placeholder(R.color.color_board)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mBinding.avatar);
            } else {
                // A null or empty avatar URL falls back to the bundled default avatar.
                mBinding.avatar.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
            }
        } else {
            finish();
        }

        initBackBtn();
    }

}
