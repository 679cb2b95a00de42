/*
 * Exercises the database layer directly, without screens: each test writes through EditDao,
 * LocalAppDataSource or an in-memory ConverterRecords, then reads account balances, record rows or
 * record_log rows back and compares them with a 0.001 tolerance. The @Before and @After hooks both
 * call AppDatabase.done(), and the EditDao field is taken again after it in every test. Writes and
 * reads go through run and get, which block the test thread until the io thread finishes, so each
 * assertion sees the state the previous write left. Whether record_log rows appear depends on the
 * "login" preferences a test stores before writing.
 */
package com.lanrimex.hab;

import android.content.Context;

import com.lanrimex.hab.database.AppDatabase;
import com.lanrimex.hab.database.converter.ConverterRecords;
import com.lanrimex.hab.database.dao.EditDao;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordLogEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.database.entry.SectionEntry;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;
import com.lanrimex.hab.datasource.LocalAppDataSource;
import com.lanrimex.hab.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;

/**
 * The data layer on the real AppDatabase: balances and record_log rows moved by EditDao, the
 * opening balance of a new account, ConverterRecords' sections and totals, and a Flowable that
 * follows a write. Room refuses the main thread, so database work runs on an io thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private EditDao edit;

    @Before
    public void openDatabase() {
        // Called before getInstance() so this test does not start on the database an earlier test
        // opened.
        AppDatabase.done();
        edit = AppDatabase.getInstance().editDao();
    }

    @After
    public void closeDatabase() {
        // Closing again after the test keeps its database from carrying over into whatever test
        // runs next.
        AppDatabase.done();
    }

    @Test
    public void transferMovesBalancesAndLogsNothingWhenLoggedOut() {
        // Three empty cash accounts; c starts unused so the update below can move the destination
        // to it.
        long a = account("A"), b = account("B"), c = account("C");
        RecordEntry old = record(RecordEntry.TYPE_TRANSFER, 100, a, b);
        // The fee of 2 is charged to the source on top of the amount: a falls to -(100 + 2) = -102
        // while b gains only 100.
        old.handlingFee = new BigDecimal(2);
        run(() -> edit.insertRecordWithAmountTransferLog(old));
        assertBalances(new long[]{a, b, c}, -102, 100, 0);

        // Same source with a smaller amount, and another destination.
        RecordEntry changed = record(RecordEntry.TYPE_TRANSFER, 80, a, c);
        changed.uuid = old.uuid;
        changed.handlingFee = new BigDecimal(2);
        // The update reverses the old record and applies the new one: a goes from -102 to -(80 +
        // 2) = -82, b loses its 100, and c gains 80.
        run(() -> edit.updateRecordWithAmountChangeLog(old, changed));
        assertBalances(new long[]{a, b, c}, -82, 0, 80);

        // Deleting reverses the remaining -82 and +80, so every balance returns to zero.
        run(() -> edit.deleteRecordWithAmountChangeLog(changed));
        assertBalances(new long[]{a, b, c}, 0, 0, 0);
        // No user id is stored in the "login" preferences in this test, so none of the three
        // writes left a record_log row.
        assertEquals(0, logs().size());
    }

    @Test
    public void outlayWithRefundLogsItsChangesWhenLoggedIn() {
        // Storing id 7 under "login" is what makes this test signed in, so the writes that follow
        // are logged.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit().putLong("id", 7).commit();
        long a = account("A"), b = account("B");
        RecordEntry old = record(RecordEntry.TYPE_OUTLAY, 50, a, 0);
        run(() -> edit.insertRecordWithAmountTransferLog(old));
        RecordEntry refunded = record(RecordEntry.TYPE_OUTLAY, 50, a, 0);
        refunded.uuid = old.uuid;
        refunded.refundAccountId = b;
        refunded.refundAmount = new BigDecimal(20);
        // The refund of 20 lands in b while the outlay keeps a at -50; the insert and this update
        // leave one NEW row and then one UPD row.
        run(() -> edit.updateRecordWithAmountChangeLog(old, refunded));
        assertBalances(new long[]{a, b}, -50, 20);
        assertEquals(Arrays.asList(RecordLogEntry.NEW, RecordLogEntry.UPD), actions(logs()));

        // Deleting a record whose insert was never sent drops its logs and queues nothing.
        run(() -> edit.deleteRecordWithAmountChangeLog(refunded));
        assertBalances(new long[]{a, b}, 0, 0);
        assertEquals(0, logs().size());

        // Once its logs have been sent (and removed), a delete is queued.
        RecordEntry sent = record(RecordEntry.TYPE_INCOME, 30, 0, b);
        run(() -> edit.insertRecordWithAmountTransferLog(sent));
        // The income raised b from 0 to 30; removing its log rows by uuid means no NEW row is left
        // for the delete to cancel.
        run(() -> AppDatabase.getInstance().recordLogDao().deleteRecordLog(sent.uuid));
        run(() -> edit.deleteRecordWithAmountChangeLog(sent));
        assertEquals(Arrays.asList(RecordLogEntry.DEL), actions(logs()));
        // The delete takes the 30 back out, so b ends at 0 again.
        assertBalances(new long[]{b}, 0);
    }

    @Test
    public void openingBalanceIsBookedAsATransfer() {
        LocalAppDataSource source = new LocalAppDataSource(AppDatabase.getInstance());
        // Awaited before anything else, since the book id and its balance_change classification
        // are read right after.
        source.initBook().subscribeOn(Schedulers.io()).blockingAwait();
        long bookId = App.getINSTANCE().getBookId();
        long balanceChange = get(() -> edit.getClassificationBySystemTag(bookId, "balance_change").id);
        AccountEntry cash = new AccountEntry("测试钱包", "", AccountEntry.TYPE_CASH, new BigDecimal(500),
                true, "", "", new BigDecimal(0), 0, 0, 0);
        AccountEntry credit = new AccountEntry("测试信用卡", "", AccountEntry.TYPE_CREDIT, new BigDecimal(-250),
                true, "", "", new BigDecimal(1000), 5, 20, 0);
        // Each insert also books the opening balance: 500 into the cash account, and for the
        // credit account's -250 a transfer of 250 out of it.
        source.insertAccountWithRecord(cash).subscribeOn(Schedulers.io()).blockingAwait();
        source.insertAccountWithRecord(credit).subscribeOn(Schedulers.io()).blockingAwait();

        // Ids are found by name because the inserts above hand nothing back.
        long cashId = 0, creditId = 0;
        for (AccountEntry each : get(() -> AppDatabase.getInstance().accountDao().getAccountsSync(bookId))) {
            if ("测试钱包".equals(each.name)) cashId = each.id;
            if ("测试信用卡".equals(each.name)) creditId = each.id;
        }
        assertBalances(new long[]{cashId, creditId}, 500, -250);
        List<RecordEntry> records = get(() -> AppDatabase.getInstance().recordDao().getRecord(bookId, 10));
        assertEquals(2, records.size());
        for (RecordEntry each : records) {
            assertEquals(RecordEntry.TYPE_TRANSFER, each.type);
            assertEquals(balanceChange, each.classificationId);
        }
        // The two records' order is not relied on: each is picked by the account it touches, one
        // with no source and one with no destination.
        RecordEntry toCash = records.get(0).toAccountId == cashId ? records.get(0) : records.get(1);
        RecordEntry fromCredit = records.get(0).fromAccountId == creditId ? records.get(0) : records.get(1);
        assertEquals(500, toCash.amount.doubleValue(), 0.001);
        assertEquals(0, toCash.fromAccountId);
        assertEquals(250, fromCredit.amount.doubleValue(), 0.001);
        assertEquals(0, fromCredit.toAccountId);
    }

    @Test
    public void converterGroupsByMonthFromTheStartDayAndByDay() {
        RecordWithClassificationEntry refunded = entry(RecordEntry.TYPE_OUTLAY, 30, DateUtils.getDateWithTime(2021, 3, 12, 10, 0, 0));
        refunded.refundAmount = new BigDecimal(10);
        RecordWithClassificationEntry reimbursable = entry(RecordEntry.TYPE_OUTLAY, 50, DateUtils.getDateWithTime(2021, 3, 9, 20, 0, 0));
        reimbursable.reimbursement = RecordEntry.REIMBURSABLE;
        RecordWithClassificationEntry transfer = entry(RecordEntry.TYPE_TRANSFER, 200, DateUtils.getDateWithTime(2021, 3, 9, 8, 0, 0));
        transfer.handlingFee = new BigDecimal(3);
        // Newest first, as the queries give them.
        List<RecordWithClassificationEntry> records = Arrays.asList(refunded,
                entry(RecordEntry.TYPE_INCOME, 100, DateUtils.getDate(2021, 3, 10)), reimbursable, transfer,
                entry(RecordEntry.TYPE_OUTLAY, 5, DateUtils.getDate(2021, 2, 10)));

        // With start day 10 a period runs from the 10th to the 9th of the next month. The refunded
        // outlay (30 - 10 = 20) and the income of 100 fall in the period opening on day 10 of
        // month 3; the period before gets the transfer's fee of 3 and the outlay of 5, with the
        // reimbursable 50 left out, so 8. Two headers plus five records make seven sections.
        ConverterRecords byMonth = new ConverterRecords().setStartDay(10);
        byMonth.Converter(records);
        List<SectionEntry> sections = byMonth.getSectionEntries();
        assertEquals(7, sections.size());
        assertHeader(sections.get(0), DateUtils.getDate(2021, 3, 10), DateUtils.getDayEnd(2021, 4, 9), 20, 100);
        assertHeader(sections.get(3), DateUtils.getDate(2021, 2, 10), DateUtils.getDayEnd(2021, 3, 9), 8, 0);
        // The totals cover all five records: outlay 20 + 3 + 5 = 28, where only the transfer's fee
        // counts and the reimbursable 50 does not; income is 100.
        assertEquals(5, byMonth.getTotal().total);
        assertEquals(28, byMonth.getTotal().outlaySumAmount.doubleValue(), 0.001);
        assertEquals(100, byMonth.getTotal().incomeSumAmount.doubleValue(), 0.001);

        ConverterRecords byDay = new ConverterRecords();
        byDay.setGroupByDay(true);
        byDay.Converter(records);
        sections = byDay.getSectionEntries();
        // By day there are four days with records (days 12, 10 and 9 of month 3, day 10 of month
        // 2), so 4 headers plus 5 records. Index 4 heads day 9, whose only outlay is the fee of 3;
        // index 7 heads the lone outlay of 5.
        assertEquals(9, sections.size());
        assertHeader(sections.get(4), DateUtils.getDate(2021, 3, 9), DateUtils.getDayEnd(2021, 3, 9), 3, 0);
        assertHeader(sections.get(7), DateUtils.getDate(2021, 2, 10), DateUtils.getDayEnd(2021, 2, 10), 5, 0);

        // A start day past the month's end starts the period on its last day.
        ConverterRecords late = new ConverterRecords().setStartDay(31);
        late.Converter(Arrays.asList(entry(RecordEntry.TYPE_INCOME, 1, DateUtils.getDate(2021, 3, 5))));
        // In 2021 month 2 has only 28 days, so the period opens on its day 28 and runs to the end
        // of day 30 of month 3, the day before the next start on the 31st.
        assertHeader(late.getSectionEntries().get(0), DateUtils.getDate(2021, 2, 28), DateUtils.getDayEnd(2021, 3, 30), 0, 1);
    }

    @Test
    public void flowableEmitsAgainAfterAWrite() {
        long bookId = App.getINSTANCE().getBookId();
        TestSubscriber<List<RecordWithClassificationEntry>> records =
                AppDatabase.getInstance().recordDao().getAllRecordWithClassifications(bookId).test();
        // The first emission is the query's current result, empty on this database before any
        // write.
        records.awaitCount(1);
        assertEquals(0, records.values().get(0).size());

        RecordEntry income = record(RecordEntry.TYPE_INCOME, 30, 0, 0);
        run(() -> edit.insertRecordWithAmountTransferLog(income));
        // The insert on the io thread makes the same Flowable emit a second list, whose first row
        // is the new income.
        records.awaitCount(2);
        assertEquals(income.uuid, records.values().get(1).get(0).uuid);
        // Disposed so the query stops listening before @After closes the database.
        records.dispose();
    }

    /**
     * Inserts an empty cash account in the current book and returns the row id insertAccount gives
     * back, which the tests pass as from and to ids.
     */
    private long account(String name) {
        AccountEntry account = new AccountEntry(name, "", AccountEntry.TYPE_CASH, new BigDecimal(0),
                true, "", "", new BigDecimal(0), 0, 0, 0);
        return get(() -> edit.insertAccount(account));
    }

    private static RecordEntry record(int type, int amount, long from, long to) {
        // An account id of 0 stands for no account, used for the missing side of outlays and
        // incomes; the classification id is 0 and billingAt is now.
        RecordEntry record = new RecordEntry(App.getINSTANCE().getCurrentUserId(), App.getINSTANCE().getBookId(),
                new Date(), new BigDecimal(amount), from, to, 0, type, "", "", "");
        // The fee starts at zero so a test sets it only when it wants one.
        record.handlingFee = new BigDecimal(0);
        return record;
    }

    /**
     * Built only in memory for ConverterRecords, which reads the type, amount and billing date
     * here, so the other fields are zero or empty.
     */
    private static RecordWithClassificationEntry entry(int type, int amount, Date billingAt) {
        return new RecordWithClassificationEntry(0, 0, billingAt, new BigDecimal(amount), 0, 0, 0, type, "", "", "");
    }

    /**
     * Period boundaries are compared exactly as Date values, the sums with a tolerance of 0.001.
     */
    private static void assertHeader(SectionEntry section, Date start, Date end, double outlay, double income) {
        SumAmountWithTypeEntry header = section.getObject();
        assertEquals(start, header.startTime);
        assertEquals(end, header.endTime);
        assertEquals(outlay, header.outlaySumAmount.doubleValue(), 0.001);
        assertEquals(income, header.incomeSumAmount.doubleValue(), 0.001);
    }

    /**
     * ids and amounts pair up by position; each balance is read back on the io thread in the
     * current book, and the message names the account id that failed.
     */
    private void assertBalances(long[] ids, double... amounts) {
        long bookId = App.getINSTANCE().getBookId();
        for (int i = 0; i < ids.length; i++) {
            long id = ids[i];
            AccountEntry account = get(() -> AppDatabase.getInstance().accountDao().getAccountByIdSync(bookId, id));
            assertEquals("account " + id, amounts[i], account.amount.doubleValue(), 0.001);
        }
    }

    private static List<RecordLogEntry> logs() {
        // Reads at most 100 log rows of the current book, more than any test here writes.
        return get(() -> AppDatabase.getInstance().recordLogDao().getRecordLog(App.getINSTANCE().getBookId(), 100));
    }

    /**
     * Keeps only the action codes, in the order the rows came back, so a whole sequence compares
     * with one assertEquals.
     */
    private static List<Integer> actions(List<RecordLogEntry> logs) {
        Integer[] actions = new Integer[logs.size()];
        for (int i = 0; i < actions.length; i++) actions[i] = logs.get(i).action;
        return Arrays.asList(actions);
    }

    private static void run(Action work) {
        // subscribeOn moves the work to an io thread and blockingAwait holds the test thread until
        // it ends, rethrowing any error it raised.
        Completable.fromAction(work).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static <T> T get(Callable<T> work) {
        // Same as run, for a value: blockingGet returns the callable's result or rethrows its
        // error.
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }
}
