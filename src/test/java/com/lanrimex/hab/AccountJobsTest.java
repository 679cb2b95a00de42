/*
 * Drives the app's account screens end to end under Robolectric against one LedgerServer shared by
 * all tests: phone and WeChat login, profile edits, phone binding, logout, account deletion, VIP
 * purchase, invites and the member preview. Each test launches MainActivity, clicks through the
 * screens, and checks toasts, LoginPreferences, the App singleton and visible texts. WeChat's
 * IWXAPI is swapped per test for a dynamic proxy that records each sent request in wxSent;
 * answerAuth and buyVip then build the WeChat callback activities and hand them responses. A
 * finished screen's result reaches its starter only through backTo, which also runs
 * SyncUserService by hand on the instance loggedIn creates, so loggedIn must set syncUser before
 * calling it.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.service.SyncUserService;
import com.lanrimex.hab.ui.user.info.InfoActivity;
import com.lanrimex.hab.ui.user.info.UserPreviewActivity;
import com.lanrimex.hab.ui.user.login.LoginActivity;
import com.lanrimex.hab.ui.user.logout.LogoutActivity;
import com.lanrimex.hab.ui.user.logout.LogoutNoticeActivity;
import com.lanrimex.hab.ui.vip.VipActivity;
import com.lanrimex.hab.utils.LoginPreferences;
import com.lanrimex.hab.wxapi.WXEntryActivity;
import com.lanrimex.hab.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ledgerserver.LedgerServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs from the drawer's user panel: phone and WeChat login, profile, bind phone,
 * logout, account deletion, VIP purchase, invited friends and the member preview, against the
 * server stand-in. WeChat is played by the test: it keeps the requests the app sends and hands the
 * callback activities the answers the SDK would deliver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AccountJobsTest {

    /**
     * Static and started once in startServer. Every test signs in with its own phone number, from
     * 13700090043 to 13700090052, so no two tests share an account on it.
     */
    private static LedgerServer server;
    /**
     * Holds every request the app hands to the proxy's sendReq, in order. JUnit builds a new test
     * instance per method, so each test starts with an empty list; answerAuth reads the last
     * entry, while buyVip and inviteFriends read the first.
     */
    private final List<BaseReq> wxSent = new ArrayList<>();
    /**
     * Null until loggedIn sets it just before backTo, which calls onStartCommand on this instance.
     */
    private Service syncUser;
    /**
     * Time of the last tap on each view; tap reads it to keep taps on one button more than a
     * second apart.
     */
    private final Map<View, Long> lastTaps = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    /**
     * Runs before every test, so each one begins with AppDatabase.done() called, privacy consent
     * given and a fresh recording WeChat proxy on the App singleton.
     */
    @Before
    public void setUp() {
        AppDatabase.done();
        TestSupport.agreePrivacy();
        // The WeChat app is not on this machine: this one is installed and keeps what it is sent.
        App.getINSTANCE().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (proxy, method, args) -> {
                    // Only sendReq is recorded; the proxy answers every other call without keeping
                    // it.
                    if (method.getName().equals("sendReq")) wxSent.add((BaseReq) args[0]);
                    // Methods returning boolean answer true, so checks and sends report success;
                    // all other methods get null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    @After
    public void tearDown() {
        AppDatabase.done();
    }

    @Test
    public void phoneLogin() throws Exception {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        sendCode(login, "13700090043");
        String code = server.smsCode("13700090043");
        // Picks a code sure to be wrong: if the server's real code is 000000 the test types
        // 111111, otherwise 000000.
        type(login, R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.login_with_phone_btn);
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The right code alone is not enough: with the agree box unticked the app refuses with a
        // toast and leaves the token empty.
        type(login, R.id.code_edit, code);
        tap(login, R.id.login_with_phone_btn);
        TestSupport.waitUntil(() -> "请先阅读并同意《隐私条款》和《用户协议》".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", LoginPreferences.getToken());

        ((CompoundButton) login.findViewById(R.id.agree)).setChecked(true);
        // tap waits out the one-second gap since the previous tap on this same button.
        tap(login, R.id.login_with_phone_btn);
        TestSupport.waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // loggedIn returns to MainActivity and waits for the user sync to stop, and only then are
        // the login state and the user box checked.
        loggedIn(main, login);

        assertTrue(App.getINSTANCE().isLogin());
        assertTrue(LoginPreferences.isLogged());
        assertEquals("13700090043", App.getINSTANCE().getUserInfo().phone);
        assertTrue(texts(main.findViewById(R.id.user_box)).contains("13700090043"));
    }

    @Test
    public void weChatBindThenLogin() throws Exception {
        MainActivity main = start();
        long id = login(main, "13700090044");
        ActivityController<InfoActivity> info = openInfo(main);
        // The bind click sends a SendAuth request into wxSent. Pausing the profile screen mirrors
        // WeChat taking the foreground while its callback activity runs.
        info.get().findViewById(R.id.bind_wx).performClick();
        info.pause();
        answerAuth("wx-openid-44");
        info.resume();
        // The openid lands in the stored user info asynchronously, so the test waits rather than
        // asserting at once.
        TestSupport.waitUntil(() -> "wx-openid-44".equals(LoginPreferences.getUserInfo().wx_openid));
        TestSupport.waitUntil(() -> texts(info.get().getWindow().getDecorView()).contains("已绑定"));
        logout(main, info.get());

        // Logged out now, the user box opens LoginActivity, reached through open so that its pause
        // and resume stay in the test's hands.
        tap(main, R.id.user_box);
        ActivityController<LoginActivity> login = open(main);
        ((CompoundButton) login.get().findViewById(R.id.agree)).setChecked(true);
        login.get().findViewById(R.id.login_with_wx_btn).performClick();
        login.pause();
        answerAuth("wx-openid-44");
        login.resume();
        TestSupport.waitUntil(login.get()::isFinishing);
        loggedIn(main, login.get());

        // Signing in with the same openid must land on the account bound above, with the same id
        // and phone.
        assertEquals(id, App.getINSTANCE().getCurrentUserId());
        assertEquals("13700090044", App.getINSTANCE().getUserInfo().phone);
    }

    @Test
    public void profile() throws Exception {
        MainActivity main = start();
        login(main, "13700090045");
        InfoActivity info = openInfo(main).get();
        info.findViewById(R.id.nickname).performClick();
        // The nickname click shows an AlertDialog, which the shadow picks up as the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_edit)).setText("小汤圆");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> texts(info.getWindow().getDecorView()).contains("小汤圆"));
        assertEquals("小汤圆", LoginPreferences.getUserInfo().nickname);

        // The photo picker gives an image and the system's cropper returns it cut to 240x240.
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        // Registers an activity that answers the crop action for images, so the app's crop intent
        // resolves under Robolectric.
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        crop.addDataType("image/*");
        ComponentName cropper = new ComponentName("com.android.camera", "CropImage");
        shadowOf(info.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(info.getPackageManager()).addIntentFilterForActivity(cropper, crop);
        info.findViewById(R.id.avatar).performClick();
        // The avatar click first starts a pick intent; feeding back an image content URI makes the
        // app start the crop next.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent cut = shadowOf(info).getNextStartedActivity();
        // The crop request asks for 240 pixels across, matching the 240x240 bitmap returned below
        // under the extra "data".
        assertEquals(240, cut.getIntExtra("outputX", 0));
        Bitmap photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        shadowOf(info).receiveResult(cut, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The avatar becomes a URL under the server's files path only once the upload and the
        // profile update have both finished.
        TestSupport.waitUntil(() -> LoginPreferences.getUserInfo().avatar.startsWith(server.baseUrl() + "files/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindPhone() throws Exception {
        MainActivity main = start();
        // Signed in by WeChat alone, so the profile lists the phone as unbound.
        loginWithWx(main, "wx-openid-46");
        InfoActivity info = openInfo(main).get();
        assertTrue(texts(info.getWindow().getDecorView()).contains("未绑定"));
        info.findViewById(R.id.bind_phone).performClick();
        // Binding reuses LoginActivity: the same send-code and submit steps bind the phone instead
        // of logging in.
        LoginActivity bind = TestSupport.next(info);
        sendCode(bind, "13700090046");
        type(bind, R.id.code_edit, server.smsCode("13700090046"));
        tap(bind, R.id.login_with_phone_btn);
        TestSupport.waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Hands the bind screen's result to the profile screen, which then shows the new phone.
        backTo(info, bind);

        TestSupport.waitUntil(() -> texts(info.getWindow().getDecorView()).contains("13700090046"));
        assertEquals("13700090046", LoginPreferences.getUserInfo().phone);
    }

    @Test
    public void logout() throws Exception {
        MainActivity main = start();
        long id = login(main, "13700090047");
        // Before logout the current book belongs to the signed-in user.
        assertEquals(id, App.getINSTANCE().getBook().userId);
        logout(main, openInfo(main).get());

        assertFalse(App.getINSTANCE().isLogin());
        assertFalse(LoginPreferences.isLogged());
        assertEquals("", LoginPreferences.getToken());
        // After logout the current book is the local default, named from the string resource, and
        // its id equals that of the first book in the first list the DAO stream emits.
        assertEquals(getDefaultBookName(), App.getINSTANCE().getBook().name);
        assertEquals(App.getINSTANCE().getBookId(), AppDatabase.getInstance().bookDao().getBooks().blockingFirst().get(0).id);
        assertTrue(texts(main.findViewById(R.id.user_box)).contains("登录之后数据更安全"));
    }

    @Test
    public void deleteAccount() throws Exception {
        MainActivity main = start();
        long id = login(main, "13700090048");
        ActivityController<InfoActivity> info = openInfo(main);
        info.get().findViewById(R.id.bind_wx).performClick();
        info.pause();
        answerAuth("wx-openid-48");
        info.resume();
        TestSupport.waitUntil(() -> "wx-openid-48".equals(LoginPreferences.getUserInfo().wx_openid));
        info.get().findViewById(R.id.delete_user).performClick();
        LogoutNoticeActivity notice = TestSupport.next(info.get());
        // The notice covers the profile screen, so the profile is paused and stopped here; it is
        // started again at the end, when it finishes on its own.
        info.pause().stop();
        notice.findViewById(R.id.confirm).performClick();
        ActivityController<LogoutActivity> delete = open(notice);
        View screen = delete.get().getWindow().getDecorView();
        // Two checks are pending at first, one for WeChat and one for phone, each showing the same
        // prompt text, so that text appears twice.
        assertEquals(2, Collections.frequency(texts(screen), "去验证"));

        delete.get().findViewById(R.id.verify_wx).performClick();
        delete.pause();
        answerAuth("wx-openid-48");
        delete.resume();
        delete.get().findViewById(R.id.verify_phone).performClick();
        // The phone check dialog appears asynchronously and is told apart from any earlier dialog
        // by its code field.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.code_edit) != null);
        AlertDialog verify = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.code_edit)).setText(server.smsCode("13700090048"));
        verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> !verify.isShowing());
        // With both checks done, no prompt remains on the screen.
        assertFalse(texts(screen).contains("去验证"));
        delete.get().findViewById(R.id.logout_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(delete.get()::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());

        // The restarted profile screen finishes by itself, and its result goes back to
        // MainActivity.
        info.start().resume();
        TestSupport.waitUntil(info.get()::isFinishing);
        backTo(main, info.get());
        // The main screen has returned to a book whose userId is 0, as after a plain logout.
        TestSupport.waitUntil(() -> App.getINSTANCE().getBook().userId == 0);
        assertFalse(App.getINSTANCE().isLogin());
        // The server forgot the account: the same phone signs up anew.
        assertNotEquals(id, login(main, "13700090048"));
    }

    @Test
    public void buyVip() throws Exception {
        MainActivity main = start();
        login(main, "13700090049");
        InfoActivity info = openInfo(main).get();
        info.findViewById(R.id.vip).performClick();
        ActivityController<VipActivity> vip = open(info);
        // The product list loads from the server, so the test waits for the yearly item to show.
        TestSupport.waitUntil(() -> texts(vip.get().findViewById(R.id.rv)).contains("VIP会员（年）"));

        // Alipay's stand-in never takes the money.
        tap(vip.get(), R.id.pay_btn);
        // The first option in the payment chooser is expected to report a cancelled payment and
        // leave VIP off.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
        TestSupport.waitUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(App.getINSTANCE().isVip());

        tap(vip.get(), R.id.pay_btn);
        // The second option is WeChat pay, which sends a PayReq through the proxy.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
        TestSupport.waitUntil(() -> !wxSent.isEmpty());
        PayReq pay = (PayReq) wxSent.get(0);
        // The order is marked paid on the server under its prepay id before WeChat answers, so the
        // server already counts it paid when the app hears ERR_OK.
        server.markOrderPaid(pay.prepayId);
        vip.pause();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The pay callback activity is built and set up as a real launch would do, then handed the
        // success response.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        wx.onResp(paid);
        vip.resume();
        // Advances the main looper clock by one second, so tasks the app posted with a delay of up
        // to a second get to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitUntil(vip.get()::isFinishing);
        assertTrue(App.getINSTANCE().isVip());
        // The VIP screen's result reaches the profile, which then shows the member label.
        backTo(info, vip.get());
        TestSupport.waitUntil(() -> texts(info.getWindow().getDecorView()).contains("VIP会员"));
    }

    @Test
    public void inviteFriends() throws Exception {
        MainActivity main = start();
        long inviter = login(main, "13700090050");
        InfoActivity info = openInfo(main).get();
        info.findViewById(R.id.vip).performClick();
        VipActivity vip = TestSupport.next(info);
        vip.findViewById(R.id.share).performClick();
        // The share click's message is the first request recorded in this test; its web page URL
        // is the invite link.
        String link = ((WXWebpageObject) ((SendMessageToWX.Req) wxSent.get(0)).message.mediaObject).webpageUrl;
        // For example, an inviter with id 7 yields a link ending in "action=invite_users&id=7";
        // the link itself is the failure message.
        assertTrue(link, link.endsWith("action=invite_users&id=" + inviter));
        logout(main, info);

        // The friend opens the shared link, which brings the login with the referrer handed in.
        MainActivity linked = TestSupport.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(link)));
        // Launched with the link as its data, MainActivity opens LoginActivity straight away, and
        // signIn completes the phone login there.
        signIn(linked, TestSupport.next(linked), "13700090051");
        // The friend's account records the inviter's id as its referrer.
        assertEquals(inviter, (long) LoginPreferences.getUserInfo().referrer);
        logout(linked, openInfo(linked).get());

        // The inviter signs in again on the same main screen to see the friend in the list.
        login(linked, "13700090050");
        InfoActivity again = openInfo(linked).get();
        again.findViewById(R.id.vip).performClick();
        VipActivity vipAgain = TestSupport.next(again);
        vipAgain.findViewById(R.id.friend_list).performClick();
        Activity friends = TestSupport.next(vipAgain);
        TestSupport.waitUntil(() -> texts(friends.getWindow().getDecorView()).contains("13700090051"));
    }

    @Test
    public void memberPreview() throws Exception {
        MainActivity main = start();
        login(main, "13700090052");
        main.findViewById(R.id.func_share_book).performClick();
        Activity share = TestSupport.next(main);
        RecyclerView members = share.findViewById(R.id.rv);
        // The member list binds asynchronously, so the test waits until the first row has a view
        // holder.
        TestSupport.waitUntil(() -> members.findViewHolderForAdapterPosition(0) != null);
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.con).performClick();
        UserPreviewActivity preview = TestSupport.next(share);
        assertTrue(texts(preview.getWindow().getDecorView()).contains("13700090052"));
        // An account created within this test shows a count of zero days.
        assertTrue(texts(preview.getWindow().getDecorView()).contains("已坚持记账 0 天"));
    }

    // ---- helpers ----

    private static MainActivity start() {
        // A plain launch intent with no data, unlike the invite link used in inviteFriends.
        return TestSupport.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static String getDefaultBookName() {
        return RuntimeEnvironment.getApplication().getString(R.string.default_book);
    }

    /** Opens the activity the given one started last and keeps its lifecycle in hand. */
    private static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so the started intent must name an
        // explicit component.
        @SuppressWarnings("unchecked")
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume with the very intent the app sent, so the new
        // screen sees its extras; idle() then runs what those callbacks posted.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /**
     * While logged out, the user box starts LoginActivity, taken here with TestSupport.next;
     * openInfo taps the same box once logged in and gets the profile through open.
     */
    private LoginActivity openLogin(MainActivity main) throws Exception {
        tap(main, R.id.user_box);
        return TestSupport.next(main);
    }

    private ActivityController<InfoActivity> openInfo(MainActivity main) throws Exception {
        tap(main, R.id.user_box);
        return open(main);
    }

    /** Logs in through the drawer's user panel with phone and SMS code; returns the user id. */
    private long login(MainActivity main, String phone) throws Exception {
        return signIn(main, openLogin(main), phone);
    }

    /**
     * Each step waits before the next: sendCode until the countdown shows, then the submit until
     * the login screen finishes, then loggedIn until the sync ends.
     */
    private long signIn(MainActivity main, LoginActivity login, String phone) throws Exception {
        sendCode(login, phone);
        type(login, R.id.code_edit, server.smsCode(phone));
        ((CompoundButton) login.findViewById(R.id.agree)).setChecked(true);
        tap(login, R.id.login_with_phone_btn);
        TestSupport.waitUntil(login::isFinishing);
        return loggedIn(main, login);
    }

    /**
     * The code argument becomes the auth code in the WeChat response given by answerAuth.
     */
    private void loginWithWx(MainActivity main, String code) throws Exception {
        tap(main, R.id.user_box);
        ActivityController<LoginActivity> login = open(main);
        ((CompoundButton) login.get().findViewById(R.id.agree)).setChecked(true);
        login.get().findViewById(R.id.login_with_wx_btn).performClick();
        login.pause();
        answerAuth(code);
        login.resume();
        TestSupport.waitUntil(login.get()::isFinishing);
        loggedIn(main, login.get());
    }

    /** Back in MainActivity after a login: the user sync runs to its end. */
    private long loggedIn(MainActivity main, Activity login) throws Exception {
        // Must come before backTo, which hands the SyncUserService start intent to this instance;
        // without it the sync would not run.
        syncUser = TestSupport.bindable(SyncUserService.class);
        backTo(main, login);
        // The sync is over once the service has stopped itself; the idle after it runs what it
        // posted to the main thread.
        TestSupport.waitUntil(() -> shadowOf(syncUser).isStoppedBySelf());
        shadowOf(getMainLooper()).idle();
        // The id of the account just signed in, used by the tests to compare accounts across
        // logins.
        return App.getINSTANCE().getCurrentUserId();
    }

    /** 退出登录 on the profile screen, confirmed, and MainActivity back on the local default book. */
    private void logout(MainActivity main, InfoActivity info) throws Exception {
        // Clicking logout opens a confirmation dialog, and its positive button performs the
        // logout.
        info.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(info::isFinishing);
        backTo(main, info);
        // The switch back to the local book happens after MainActivity gets the result, so it is
        // awaited.
        TestSupport.waitUntil(() -> App.getINSTANCE().getBook().userId == 0);
    }

    /** WeChat answers the auth request the app sent last, with the user's consent and this code. */
    private void answerAuth(String code) throws Exception {
        // The last recorded request must be a SendAuth.Req, or the cast fails.
        SendAuth.Req req = (SendAuth.Req) wxSent.get(wxSent.size() - 1);
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Echoes the request's state, so the response matches the request the app sent.
        resp.state = req.state;
        resp.code = code;
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        wx.onResp(resp);
        // The callback activity finishes once it has passed the response on.
        TestSupport.waitUntil(wx::isFinishing);
    }

    /** Types the phone and taps 发送; the countdown shows once the server gave a verification id. */
    private static void sendCode(LoginActivity login, String phone) throws Exception {
        type(login, R.id.phone_edit, phone);
        login.findViewById(R.id.send_code).performClick();
        // The button text ends in the seconds suffix only when the countdown runs, and the
        // countdown starts after the server answers.
        TestSupport.waitUntil(() -> ((TextView) login.findViewById(R.id.send_code)).getText().toString().endsWith("秒"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a button; the app's buttons drop a tap that comes within a second of their last one. */
    private void tap(Activity activity, int id) throws InterruptedException {
        View button = activity.findViewById(id);
        // Sleeps until 1100 ms past the last tap: a last tap at 1000 ms and a time of 1500 ms now
        // give a 600 ms sleep, while a first tap, counted from 0, sleeps for no time.
        Thread.sleep(Math.max(0, lastTaps.getOrDefault(button, 0L) + 1100 - System.currentTimeMillis()));
        button.performClick();
        // Stamped after the click, so the click's own run time also counts toward the next gap.
        lastTaps.put(button, System.currentTimeMillis());
    }

    private static List<String> texts(View view) {
        return TestSupport.visibleTexts(view);
    }

    /** Hands the finished screen's result to the one that started it, and runs the services it started. */
    private void backTo(Activity to, Activity from) {
        // The screen's own starting intent serves as the request to match, and its result code and
        // data are delivered to the starter's onActivityResult; idle() then runs what that posted.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        // Drains the queue of started services, with last holding the previous intent so a repeat
        // of the same object can be spotted.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; last = intent) {
            // Robolectric lists a bound service as started too; MainActivity binds and starts with one intent.
            if (intent == last) continue;
            // Only SyncUserService is run, by hand through onStartCommand with flags 0 and start
            // id 1; every other started service is taken off the queue and left alone.
            if (intent.getComponent().getClassName().equals(SyncUserService.class.getName())) {
                syncUser.onStartCommand(intent, 0, 1);
            }
        }
    }
}
