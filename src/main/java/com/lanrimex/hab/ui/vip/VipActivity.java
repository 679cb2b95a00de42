/*
 * Runs the VIP purchase screen: it loads products into a four-column grid, lets the user pick one,
 * and pays through Alipay or WeChat. Either payment path stores the server's order id in orderId.
 * A success then enters checkOrderStatus, which polls getOrder one second apart. A paid order
 * leads to getUserInfo, which saves and broadcasts the refreshed user and finishes with RESULT_OK.
 * Alipay results arrive from a worker thread through mHandler. WeChat results are read in onResume
 * from the wx_pay_result_node preferences. Separate buttons share an invite link over WeChat and
 * open FriendsActivity.
 */
package com.lanrimex.hab.ui.vip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.lanrimex.hab.App;
import com.lanrimex.hab.R;
import com.lanrimex.hab.base.BaseActivity;
import com.lanrimex.hab.databinding.ActivityVipBinding;
import com.lanrimex.hab.network.NetWorkManager;
import com.lanrimex.hab.network.entry.ReqOrder;
import com.lanrimex.hab.network.entry.ResAlipayOrder;
import com.lanrimex.hab.network.entry.ResOrder;
import com.lanrimex.hab.network.entry.ResProduct;
import com.lanrimex.hab.network.entry.ResUserInfo;
import com.lanrimex.hab.network.entry.ResWxOrder;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.network.schedulers.SchedulerProvider;
import com.lanrimex.hab.ui.vip.friends.FriendsActivity;
import com.lanrimex.hab.utils.CustomClickListener;
import com.lanrimex.hab.utils.LoginPreferences;
import com.lanrimex.hab.utils.MyBitmapUtils;
import com.lanrimex.hab.utils.Tips;
import com.lanrimex.hab.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VipActivity extends BaseActivity {
    public final static String TAG = "VipActivity";
    public final static String REWARDED_VIDEO = "REWARDED_VIDEO";

    private List<ResProduct> data;
    private ProductAdapter adapter = new ProductAdapter();
    private ActivityVipBinding mBinding;
    /**
     * Mirrors the adapter's selection so the layout binding can show the chosen product.
     */
    private ResProduct curProduct;
    private ResUserInfo userInfo;
    /**
     * Holds the id from the latest successful create-order call. The Alipay handler compares
     * out_trade_no with it, and getOrder polls the server with it.
     */
    private String orderId;
    /**
     * Starts at 2 and is switched between 1 and 2 by the fvType buttons. It is pushed to the
     * binding each time it changes.
     */
    private Integer freeVipType = 2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    /**
     * The handler is created with the activity, so results that payTaskAlipay posts from its
     * worker thread are handled here on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" goes on to parse the result. Every other status just
                    // shows the memo, and polling never starts.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        try {
                            JSONObject jsonObj = new JSONObject(payResult.getResult());
                            JSONObject tradeJson = jsonObj.getJSONObject("alipay_trade_app_pay_response");
                            String msg_new = tradeJson.getString("msg");
                            String order_id = tradeJson.getString("out_trade_no");      // 商家网站唯一订单号
                            // Both a "Success" msg and an out_trade_no equal to the stored orderId
                            // are required, so a result for another order does not start polling.
                            // A mismatch, or a JSONException, shows nothing to the user.
                            if (msg_new.equals("Success") && order_id.equals(orderId)) {
                                showLoadingDialog("正在开通VIP...");
                                checkOrderStatus();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Tips.show(payResult.getMemo());
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityVipBinding) getDataBinding();

        // The layout is allowed to draw under the status bar, so the title box is padded down by
        // the status bar height instead.
        mBinding.coordinatorLayout.setFitsSystemWindows(false);
        int statusH = getStatusBarHeight(this);
        mBinding.titleBox.setPadding(0, statusH, 0, 0);

        userInfo = LoginPreferences.getUserInfo();
        // userInfo and its avatar must be non-null here, because avatar.equals is called on them
        // directly.
        if (!userInfo.avatar.equals("")) {
            new MyBitmapUtils().disPlay(mBinding.avatar,userInfo.avatar);
        }

        mBinding.setUserinfo(userInfo);
        mBinding.setFreeVipType(freeVipType);

        // The adapter must be attached before getProducts runs, because that method's callback
        // fills the adapter and selects the first item.
        setAdapter();
        getProducts();

        initBackBtn();
        initPayBtn();
        initFvType();
        initShareBtn();
        initFriendListBtn();
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断微信支付结果
        SharedPreferences sp = Utils.getContext().getSharedPreferences("wx_pay_result_node", Context.MODE_PRIVATE);
        // A value of 999 is the default and means nothing was stored, so the method returns before
        // anything is cleared.
        int wx_pay_result_code = sp.getInt("code", 999);
        if (wx_pay_result_code == 999) {
            // 无法获取支付结果
            return;
        }

        // The stored code is cleared before it is acted on, so the same result is not handled
        // again on a later resume.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();

        if (wx_pay_result_code == 0) {
            //购买成功
            showLoadingDialog("正在开通VIP...");
            checkOrderStatus();
        } else if (wx_pay_result_code == -2) {
            //用户取消
            Tips.show("取消支付");
        } else {
            Tips.show("未知错误");
        }
    }

    /**
     * Counts poll attempts. In the shown code it is only incremented and never reset, so one limit
     * covers every order paid during this activity's life.
     */
    private int CheckNum = 0;
    /**
     * Each call below the limit schedules one getOrder one second later. Calls with CheckNum at 0,
     * 1, 2 and 3 each poll, which gives four polls. The fifth call sees 4 > 3, closes the spinner
     * and finishes with RESULT_OK whatever the order status is.
     */
    private void checkOrderStatus() {
        if (CheckNum > 3) {
            dismissLoadingDialog();
            setResult(RESULT_OK);
            finish();
            return;
        }
        CheckNum++;
        new Handler().postDelayed(this::getOrder, 1000);
    }

    private void getOrder() {
        // When offline, no further poll is scheduled, so polling stops here.
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Disposable disposable = NetWorkManager.getRequest().getOrder(this.orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((ResOrder order) -> {
                        // Status 0 re-enters checkOrderStatus, and that counts toward the attempt
                        // limit. Any value other than 0, 1 or 2, like a request error, ends the
                        // polling chain without finishing.
                        switch (order.payment_status) {
                            case 0:     // 支付中
                                checkOrderStatus();
                                break;
                            case 1:     // 支付成功
                                dismissLoadingDialog();
                                getUserInfo();
                                break;
                            case 2:     // 支付失败
                                showAlert(this,"支付失败");
                                dismissLoadingDialog();
                                finish();
                                break;
                        }
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });

        mDisposable.add(disposable);        
    }

    /**
     * Reached only after the order reports status 1. The activity finishes only after the user
     * record has been stored and posted, and on an error it stays open.
     */
    private void getUserInfo() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Disposable disposable = NetWorkManager.getRequest().getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((ResUserInfo user) -> {
                    // save userInfo
                    LoginPreferences.setUserInfo(user);
                    // send userInfo change notice to home page
                    EventBus.getDefault().post(user);
                    setResult(RESULT_OK);
                    finish();
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });

        mDisposable.add(disposable);        
    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The alert has a single confirm button. onDismiss may be null, as the one-argument form
     * passes.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    private void getProducts() {
        // The loading view replaces the layout_empty view set in setAdapter. When offline, it
        // stays shown because the method returns before anything replaces it.
        adapter.setEmptyView(R.layout.layout_loading);
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }


        Disposable disposable = NetWorkManager.getRequest().getProducts()
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((List<ResProduct> products) -> {
                    // A non-empty list selects index 0, so getProductId stops returning -1 before
                    // the user can order. An empty list swaps in the empty layout.
                    if (products.size() > 0) {
                        data = products;

                        adapter.setNewData(data);
                        adapter.clickItem(0);
                        curProduct = data.get(0);
                        mBinding.setProduct(curProduct);
                    } else {
                        adapter.setEmptyView(R.layout.layout_empty_main);
                    }
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });

        mDisposable.add(disposable);
    }

    private void createOrderWithWx() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        // The order is built from the adapter's selected id, which is still -1 if the products
        // never loaded.
        Disposable disposable = NetWorkManager.getRequest().createOrderWithWx(new ReqOrder(adapter.getProductId()))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((ResWxOrder result) -> {
                    // orderId is stored before WeChat opens, so the polling started in onResume
                    // asks about this order.
                    this.orderId = result.order_id;
                    // Each PayReq field is copied from the server's pay_param map by key, and a
                    // missing key leaves that field null.
                    PayReq req = new PayReq();
                    req.appId = result.pay_param.get("appid");
                    req.partnerId = result.pay_param.get("partnerid");
                    req.prepayId = result.pay_param.get("prepayid");
                    req.nonceStr = result.pay_param.get("noncestr");
                    req.timeStamp = result.pay_param.get("timestamp");
                    req.packageValue = result.pay_param.get("package");
                    req.sign = result.pay_param.get("sign");

                    // The outcome does not return through this callback. It is picked up from the
                    // stored code when the activity resumes.
                    App.getINSTANCE().wxApi.sendReq(req);
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });

        mDisposable.add(disposable);
    }

    private void createOrderWithAlipay() {
        if (!Utils.isNetworkConnected()) {
            Tips.show("当前网络不通，请检查网络~");
            return;
        }

        Disposable disposable = NetWorkManager.getRequest().createOrderWithAlipay(new ReqOrder(adapter.getProductId()))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((ResAlipayOrder result) -> {
                    // orderId must be set before payment starts, because the handler accepts only
                    // a result whose out_trade_no matches it.
                    this.orderId = result.order_id;
                    payTaskAlipay(result.pay_param);
                }, throwable -> {
                    Tips.show(throwable.getMessage());
                });

        mDisposable.add(disposable);
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread. Its result
     * map is handed to mHandler as an SDK_PAY_FLAG message.
     */
    private void payTaskAlipay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.obj = result;
                msg.what = SDK_PAY_FLAG;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * This message code is shared by payTaskAlipay and mHandler, and the handler ignores any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Index 0 is Alipay and any other index is WeChat, matching the order the entries are added.
     * Item 0 appears checked, but only a tap starts an order, and the tap also closes the dialog.
     */
    private void selectPaymentMethod() {
        ArrayList<PaymentMethodEntry> methods = new ArrayList<>();
        methods.add(new PaymentMethodEntry("支付宝", "ic_payment_alipay"));
        methods.add(new PaymentMethodEntry("微信支付", "ic_payment_wx"));
        PaymentMethodAdapter dialogAdapter = new PaymentMethodAdapter(this, methods);

        AlertDialog selectDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(dialogAdapter, 0, (dialog, which) -> {
                    if (which == 0) {
                        createOrderWithAlipay();
                    } else {
                        createOrderWithWx();
                    }
                    dialog.dismiss();
                })
                .create();

        selectDialog.show();
    }

    private void initBackBtn() {
        // Leaves without setting a result, unlike the paid paths, which set RESULT_OK first.
        mBinding.backspace.setOnClickListener(v -> {
            finish();
        });
    }

    private void initPayBtn() {
        mBinding.payBtn.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                selectPaymentMethod();
            }
        });
    }

    private void initFvType() {
        mBinding.fvType1.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                freeVipType = 1;
                mBinding.setFreeVipType(freeVipType);
            }
        });

        mBinding.fvType2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                freeVipType = 2;
                mBinding.setFreeVipType(freeVipType);
            }
        });
    }

    /**
     * Products are laid out in four columns. A tap moves the check mark through clickItem and then
     * rebinds the detail area to the tapped product.
     */
    private void setAdapter() {
        mBinding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.clickItem(position);
            curProduct = this.adapter.getCurrentItem();
            mBinding.setProduct(curProduct);
        });

        adapter.setEmptyView(R.layout.layout_empty);
    }

    private void initShareBtn() {
        mBinding.share.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // 设置分享内容
                WXWebpageObject webpageObject = new WXWebpageObject();
                // The link and the description both carry the current user id, which acts as the
                // invite code.
                webpageObject.webpageUrl = "https://www.invite.example/code.html?action=invite_users&id="+App.getINSTANCE().getCurrentUserId();
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = App.getINSTANCE().getUserInfo().getName()+"送您汤圆记账月卡VIP";
                String[] suggestions = VipActivity.this.getResources().getStringArray(R.array.suggestions);
                msg.description = "输入邀请码: (" + App.getINSTANCE().getCurrentUserId() + ") 领取吧";

                // 缩略图
                String url = App.getINSTANCE().getUserInfo().avatar;
                // The bundled default avatar is used unless the user has an avatar URL. In that
                // case the bitmap is replaced with whatever MyBitmapUtils has cached for that URL.
                Bitmap bitmap = BitmapFactory.decodeResource(VipActivity.this.getResources(), R.drawable.default_avatar);
                if (!TextUtils.equals(url, "")) {
                    MyBitmapUtils myBitmapUtils = new MyBitmapUtils();
                    bitmap = myBitmapUtils.getCache(url);
                }

                // Whichever bitmap was chosen is converted to the byte array that WeChat uses as
                // the thumbnail.
                msg.thumbData = Utils.bitmapToBiteArray(bitmap);

                //	构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // WXSceneSession sends the link to a chat conversation rather than to the moments
                // feed.
                req.scene = SendMessageToWX.Req.WXSceneSession;;
                req.userOpenId = "";

                App.getINSTANCE().wxApi.sendReq(req);
            }
        });
    }

    private void initFriendListBtn() {
        mBinding.friendList.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the friend list on top of this screen without finishing it.
                Intent intent = new Intent(VipActivity.this, FriendsActivity.class);
                VipActivity.this.startActivity(intent);
            }
        });
    }
}
