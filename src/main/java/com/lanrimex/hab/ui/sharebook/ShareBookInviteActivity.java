/*
 * Requests an invite for the current book from the server, shows the returned QR image and code,
 * and lets the user send the invite as a webpage card through the wxApi held by App. getInvite
 * stores the code in a field when the response arrives, and the share button reads that field.
 * Tapping share before the response, or after a failed request, does nothing.
 */
package com.lanrimex.hab.ui.sharebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.database.entry.BookEntry;
import com.lanrimex.hab.databinding.ActivityShareBookInviteBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.MyBitmapUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.disposables.Disposable;

public class ShareBookInviteActivity extends BaseActivity {

    public static final String TAG = ShareBookInviteActivity.class.getSimpleName();

    private ActivityShareBookInviteBinding mBinding;
    private BookEntry book;
    private String code;

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {

        mBinding = (ActivityShareBookInviteBinding) getDataBinding();

        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        mBinding.titleBox.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        // Besides being bound to the layout, the book supplies its name for the share card title.
        book = App.getINSTANCE().getBook();
        mBinding.setBook(book);

        initBackBtn();
        getInvite();
        initShareWx();
    }

    private void initShareWx() {
        mBinding.shareWx.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (code != null && !code.isEmpty()) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    // The link carries the invite code as a query parameter, and the title joins
                    // the sharer's name with the book name.
                    webpage.webpageUrl = "https://www.app.example/code.html?action=invite_books&code=" + code;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = App.getINSTANCE().getUserInfo().getName() + "邀请您加入 " + book.name;
                    msg.description = "快来和我一起记账吧";

                    String avatarUrl = App.getINSTANCE().getUserInfo().avatar;
                    // Starts from the bundled default avatar. Any avatar value other than the
                    // empty string replaces it with whatever MyBitmapUtils.getCache returns for
                    // that URL, and the bitmap is then turned into bytes for the card thumbnail.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
                    if (!TextUtils.equals(avatarUrl, "")) {
                        MyBitmapUtils bitmapUtils = new MyBitmapUtils();
                        bmp = bitmapUtils.getCache(avatarUrl);
                    }
                    byte[] thumb = Utils.bitmapToBiteArray(bmp);

                    msg.thumbData = thumb;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the card into a chat rather than to any other share
                    // target.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    req.userOpenId = "";
                    App.getINSTANCE().wxApi.sendReq(req);
                }
            }
        });
    }

    private void getInvite() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }
        Disposable d = NetWorkManager.getRequest().inviteBookUser(App.getINSTANCE().getBookId())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(res -> {
                    // The QR arrives as a data URI. Cutting off the 22-character
                    // "data:image/png;base64," prefix leaves only the Base64 payload for decoding,
                    // and the code is both bound for display and kept for sharing.
                    mBinding.qrcode.setImageBitmap(Utils.base64ToBitmap(res.qrcode.substring("data:image/png;base64,".length())));
                    mBinding.setCode(res.code);
                    code = res.code;
                }, ee -> {
                    Tips.show(ee.getMessage());
                });
        mDisposable.add(d);
    }

    private void initBackBtn() {
        mBinding.backspace.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_book_invite;
    }
}
