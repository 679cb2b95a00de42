/*
 * Drives the app's shell screens in Robolectric against a LedgerServer from TestSupport, which is
 * started once for the whole class. Every test launches MainActivity or another screen through
 * TestSupport, clicks real views, and idles the main looper so posted work runs before it asserts.
 * Screen results are handed back by hand with receiveResult, and started services are run by
 * calling onStartCommand on instances kept in a map. AppDatabase.done runs before and after each
 * test, so no test depends on the database state another test left behind.
 */
package com.lanrimex.hab;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.database.entry.TimeChartEntry;
import com.lanrimex.hab.service.SyncBookService;
import com.lanrimex.hab.service.SyncUserService;
import com.lanrimex.hab.ui.book.BookOverviewActivity;
import com.lanrimex.hab.ui.chart.ChartActivity;
import com.lanrimex.hab.ui.chart.detail.ClassificationBillActivity;
import com.lanrimex.hab.ui.chart.detail.TimeBillActivity;
import com.lanrimex.hab.ui.classification.ClassificationActivity;
import com.lanrimex.hab.ui.common.WebViewActivity;
import com.lanrimex.hab.ui.record.RecordActivity;
import com.lanrimex.hab.ui.scan.ScanParseActivity;
import com.lanrimex.hab.ui.scheme.SchemeActivity;
import com.lanrimex.hab.ui.settings.about.AboutActivity;
import com.lanrimex.hab.ui.settings.setting.SettingsActivity;
import com.lanrimex.hab.ui.user.login.LoginActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ledgerserver.LedgerServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's shell around the main screen: privacy consent, app lock, home-screen widget, settings,
 * web pages and about, invite links, and the screens nothing links to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppShellTest {

    /**
     * Shared by every test in the class, because startServer assigns it once.
     */
    private static LedgerServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Maps a service class name to the instance TestSupport.bindable made for it. It is filled
     * before a screen starts the service, and logIn looks instances up here by the started
     * intent's component. A class that was never made bindable gives null here.
     */
    private final Map<String, Service> services = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.server();
    }

    @Before
    public void setUp() {
        AppDatabase.done();
    }

    @After
    public void tearDown() {
        AppDatabase.done();
    }

    @Test
    public void privacyConsentShowsOnEveryStartUntilAgreed() {
        // The first start shows the privacy dialog. Declining it must finish the activity and
        // leave wxApi unset.
        MainActivity first = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertNull(App.getINSTANCE().wxApi);

        // Declining stores nothing, so the next start builds a new dialog. The inequality check
        // proves it is not the old one still on screen.
        start();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Agreeing writes agree_privacy_policy to the "config" preferences and sets wxApi.
        assertTrue(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("agree_privacy_policy", false));
        assertNotNull(App.getINSTANCE().wxApi);

        // Once the consent is stored, a start shows no dialog, so the latest dialog is still the
        // one agreed to.
        start();
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void appLockAsksForTheDeviceCredentialAndAFailureCloses() {
        TestSupport.agreePrivacy();
        // The "secret" preference chooses the lock kind. Both keyguard flags are set so the device
        // counts as having a credential to confirm.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("secret", "system_password").commit();
        ShadowKeyguardManager keyguard = shadowOf(app.getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(true);
        keyguard.setIsDeviceSecure(true);

        MainActivity main = start();
        // On start, main asks for the credential with request code 105. A cancelled result must
        // finish it.
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(105, ask.requestCode);
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", ask.intent.getAction());
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void widgetShowsTodaysRecordWhenTheAppGoesToTheBackground() throws Exception {
        TestSupport.agreePrivacy();
        // Built with a controller instead of TestSupport.launch, so that the same activity can
        // later be paused and stopped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        // addOutlay needs a current book, and the default book is created asynchronously.
        TestSupport.waitUntil(() -> App.getINSTANCE().getBookId() > 0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Registers a DailyIEWidget instance; the returned id is used later to read its views.
        int widget = widgets.createWidget(DailyIEWidget.class, R.layout.daily_i_e_widget);
        addOutlay(controller.get(), "25");

        // Reports this app's own process as cached. Stopping main then happens while the app
        // counts as in the background, and that is when the widget is refreshed.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getApplicationInfo().processName, 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        controller.pause().stop();
        shadowOf(getMainLooper()).idle();

        // With one outlay of 25 and no income, the widget shows income 0.00, outlay 25.00 and
        // balance 0 − 25 = -25.00, each with two decimals.
        View view = widgets.getViewFor(widget);
        assertEquals("0.00", text(view, R.id.income));
        assertEquals("25.00", text(view, R.id.outlay));
        assertEquals("-25.00", text(view, R.id.balance));
        // The widget starts RecordActivity through the application context, so the intent is read
        // from the application's queue.
        view.findViewById(R.id.add_button).performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsChangeRecreatesMainAndRowsOpenWhatTheyName() throws Exception {
        TestSupport.agreePrivacy();
        MainActivity main = start();
        main.findViewById(R.id.settings).performClick();
        // Settings is opened from the drawer's settings button. TestSupport.next hands back the
        // screen that main started.
        SettingsActivity settings = TestSupport.next(main);
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // Each key must exist in the preference screen. The key is the assertion message, so a
        // failure names the missing preference.
        for (String key : new String[]{"record_account", "key_vibration", "first_screen_bookkeeping", "show_record_time",
                "pie_chart_color", "digital_font", "add_button_position", "thousands_format_number", "change_color", "secret"}) {
            assertNotNull(key, prefs.findPreference(key));
        }

        // Each row holds a preference key, the activity it must open, and the "Url" extra it must
        // pass, or null for screens that take none.
        String[][] rows = {
                {"edit_classification", ClassificationActivity.class.getName(), null},
                {"about", AboutActivity.class.getName(), null},
                {"help", WebViewActivity.class.getName(), "https://help.app-site.example/"},
                {"user_agreement", WebViewActivity.class.getName(), "https://www.app-site.example/user_agreement.html"},
                {"privacy_policy", WebViewActivity.class.getName(), "https://www.app-site.example/privacy_policy.html"},
                {"version", WebViewActivity.class.getName(), "https://www.app-site.example/update_log.html"}};
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // before the next click.
        for (String[] row : rows) {
            prefs.findPreference(row[0]).performClick();
            Intent opened = shadowOf(settings).getNextStartedActivity();
            assertEquals(row[0], row[1], opened.getComponent().getClassName());
            assertEquals(row[0], row[2], opened.getStringExtra("Url"));
        }
        // Feedback starts a chooser whose EXTRA_INTENT is the real mail intent with a mailto
        // address.
        prefs.findPreference("feedback").performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        // The market row sends its intent to one fixed store package.
        prefs.findPreference("market").performClick();
        assertEquals("com.huawei.appmarket", shadowOf(settings).getNextStartedActivity().getPackage());
        // wx_open starts nothing; it copies a name to the clipboard.
        prefs.findPreference("wx_open").performClick();
        assertEquals("汤圆记账", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        // Opens the list dialog for the add button position. The androidx preference library shows
        // it under the tag used below.
        prefs.findPreference("add_button_position").performClick();
        shadowOf(getMainLooper()).idle();
        DialogFragment positions = (DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) positions.getDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        // Leaving settings after a change gives RESULT_OK. The result is passed to main by hand,
        // and main then finishes and starts a new copy of itself.
        settings.findViewById(R.id.backspace).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(settings.getIntent(), Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertTrue(main.isFinishing());
        MainActivity again = TestSupport.next(main);
        // Picking list entry 0 puts the recreated main's add button at the bottom start corner.
        assertEquals(Gravity.BOTTOM | Gravity.START, ((CoordinatorLayout.LayoutParams) again.fabAdd.getLayoutParams()).gravity);
    }

    @Test
    public void webPageLoadsItsUrlAndHandsMailLinksOnAndAboutShowsTheVersion() throws Exception {
        TestSupport.agreePrivacy();
        MainActivity main = start();
        // The import entry opens the web screen on its import page, and the page title is shown in
        // the window.
        main.findViewById(R.id.func_import).performClick();
        WebViewActivity web = TestSupport.next(main);
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://www.appsite.example/import.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(TestSupport.visibleTexts(web.getWindow().getDecorView()).contains("导入账单"));

        // A mailto link is taken over (the method returns true) rather than loaded. It is handed
        // on as a SENDTO intent in a chooser, with a subject query added to the address.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:feedback@app-site.example"));
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:feedback@app-site.example?subject="));

        // About is reached through the settings row, and its window shows the version text.
        main.findViewById(R.id.settings).performClick();
        SettingsActivity settings = TestSupport.next(main);
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings))
                .findPreference("about").performClick();
        AboutActivity about = TestSupport.next(settings);
        assertTrue(TestSupport.visibleTexts(about.getWindow().getDecorView()).contains("2.3.1"));
    }

    @Test
    public void inviteLinksOpenLoginOrTheBookInvite() throws Exception {
        TestSupport.agreePrivacy();
        // The invite and login flow starts these services, so their instances must exist before
        // any screen binds them.
        bindable(SyncUserService.class);
        bindable(SyncBookService.class);
        // The manifest must send this link to SchemeActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.invite.example/code.html?action=invite_users&id=7"));
        assertEquals(SchemeActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SchemeActivity scheme = TestSupport.launch(SchemeActivity.class, link);
        // SchemeActivity forwards to main. While logged out, main opens login with the link's id
        // parameter as the "referrer" extra (7 here).
        MainActivity main = TestSupport.next(scheme);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(7L, login.getLongExtra("referrer", 0));

        // A link with no action parameter makes main start nothing.
        MainActivity plain = TestSupport.launch(MainActivity.class, new Intent(app, MainActivity.class)
                .setData(Uri.parse("https://www.app.example/code.html?from=friend")));
        assertNull(shadowOf(plain).getNextStartedActivity());

        // Once logged in, a book invite link starts ScanParseActivity for result with request code
        // 90. It passes a "Request" address built from the code parameter on the app's own host.
        logIn(plain);
        MainActivity invited = TestSupport.launch(MainActivity.class, new Intent(app, MainActivity.class)
                .setData(Uri.parse("https://www.app-site.example/code.html?action=invite_books&code=AB12")));
        ShadowActivity.IntentForResult join = shadowOf(invited).getNextStartedActivityForResult();
        assertEquals(ScanParseActivity.class.getName(), join.intent.getComponent().getClassName());
        assertEquals("https://www.app-host.example/code.html?code=AB12", join.intent.getStringExtra("Request"));
        assertEquals(90, join.requestCode);
    }

    @Test
    public void screensWithoutRouteOpenWithTheirExtras() throws Exception {
        TestSupport.agreePrivacy();
        MainActivity main = start();
        // The record is added to the current book, so its id must exist first.
        TestSupport.waitUntil(() -> App.getINSTANCE().getBookId() > 0);
        addOutlay(main, "25");
        // Room refuses queries on the main thread, so the read runs on the io scheduler and the
        // test blocks on it.
        RecordEntry record = Single.fromCallable(() -> AppDatabase.getInstance().recordDao().getRecord(App.getINSTANCE().getBookId(), 1).get(0))
                .subscribeOn(Schedulers.io()).blockingGet();

        // Day 1 of this month at 00:00:00 starts the month range. The range ends one millisecond
        // before the same time on the first day of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        SumAmountWithTypeEntry month = new SumAmountWithTypeEntry();
        month.startTime = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        month.endTime = new Date(calendar.getTimeInMillis() - 1);
        // One second on each side of the record's billing time, so the day range holds that
        // record.
        TimeChartEntry day = new TimeChartEntry();
        day.startTime = new Date(record.billingAt.getTime() - 1000);
        day.endTime = new Date(record.billingAt.getTime() + 1000);

        // The classification bill gets the record's classification and amount, together with the
        // month range.
        Activity classificationBill = TestSupport.launch(ClassificationBillActivity.class, new Intent(app, ClassificationBillActivity.class)
                .putExtra(ClassificationBillActivity.TAG, new SumAmountWithIdEntry(record.classificationId, "支出", "", 0, record.amount))
                .putExtra(ClassificationBillActivity.SUM_AMOUNT, month));
        Activity timeBill = TestSupport.launch(TimeBillActivity.class, new Intent(app, TimeBillActivity.class)
                .putExtra(TimeBillActivity.TAG, day).putExtra(TimeBillActivity.SUM_AMOUNT, month).putExtra(TimeBillActivity.Type, 0));
        // Both bill screens load their data asynchronously, so the test waits until the 25.00
        // amount is shown.
        for (Activity bill : new Activity[]{classificationBill, timeBill}) {
            TestSupport.waitUntil(() -> TestSupport.visibleTexts(bill.getWindow().getDecorView()).contains("25.00"));
        }
        // These screens take no extras. Staying open shows that they start without one.
        for (Class<? extends Activity> screen : new Class[]{ChartActivity.class, BookOverviewActivity.class}) {
            assertFalse(TestSupport.launch(screen, new Intent(app, screen)).isFinishing());
        }
    }

    // ---- helpers ----

    private MainActivity start() {
        return TestSupport.launch(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /**
     * Assumes the id belongs to a TextView; any other view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Adds an outlay of the given amount today, through the add button and the record keyboard. */
    private static void addOutlay(MainActivity main, String amount) throws Exception {
        // Opens the record screen from main's add button.
        main.fabAdd.performClick();
        RecordActivity record = TestSupport.next(main);
        // The keyboard sits in the fragment tagged "f0", not in the activity's own layout.
        View page = record.getSupportFragmentManager().findFragmentByTag("f0").getView();
        int[] digits = {R.id.keyboard_num_0, R.id.keyboard_num_1, R.id.keyboard_num_2, R.id.keyboard_num_3, R.id.keyboard_num_4,
                R.id.keyboard_num_5, R.id.keyboard_num_6, R.id.keyboard_num_7, R.id.keyboard_num_8, R.id.keyboard_num_9};
        // c - '0' maps each character to its digit button, so "25" taps 2 and then 5. Any
        // character other than 0–9 indexes outside the array.
        for (char c : amount.toCharArray()) page.findViewById(digits[c - '0']).performClick();
        page.findViewById(R.id.keyboard_confirm).performClick();
        // Saving finishes the record screen. Its result is not passed back to main here.
        TestSupport.waitUntil(record::isFinishing);
    }

    /** Logs in through the drawer's user box and the login screen, and runs the user sync it starts. */
    private void logIn(MainActivity main) throws Exception {
        String phone = "13900000056";
        main.findViewById(R.id.user_box).performClick();
        LoginActivity login = TestSupport.next(main);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        login.findViewById(R.id.send_code).performClick();
        // The send button turns disabled once the code request is under way. Only after that is
        // the code read from the server.
        TestSupport.waitUntil(() -> !login.findViewById(R.id.send_code).isEnabled());
        ((EditText) login.findViewById(R.id.code_edit)).setText(server.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        login.findViewById(R.id.login_with_phone_btn).performClick();
        TestSupport.waitUntil(login::isFinishing);
        // Robolectric does not pass results between activities, so the login result is handed to
        // main directly.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(getMainLooper()).idle();
        Intent last = null;
        // This drains the started-service queue. Each distinct intent is run once on the instance
        // registered for its component.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; last = intent) {
            // Robolectric lists a bound service as started too; MainActivity binds and starts with one intent.
            if (intent != last) services.get(intent.getComponent().getClassName()).onStartCommand(intent, 0, 1);
        }
        // SyncUserService stopping itself marks the end of the user sync that login starts.
        TestSupport.waitUntil(() -> shadowOf(services.get(SyncUserService.class.getName())).isStoppedBySelf());
        assertTrue(App.getINSTANCE().isLogin());
    }

    private void bindable(Class<? extends Service> c) {
        // Registers the instance TestSupport makes under the service's class name for logIn to
        // find.
        services.put(c.getName(), TestSupport.bindable(c));
    }
}
