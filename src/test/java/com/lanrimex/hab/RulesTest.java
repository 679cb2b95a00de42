/*
 * Checks under Robolectric that app helpers give fixed results for fixed inputs: the response
 * transformer, date arithmetic, period descriptions, the bill parser and resource lookups. Each
 * test builds its input in memory or in the rule's temporary folder and compares the helper's
 * output with literal expectations. The two private helpers at the end feed
 * ResponseTransformer.handleResult a hand-built Response and pull out the ApiException it emits,
 * so the mapping test can read codes without a subscriber. The icon test gathers every unresolved
 * name before asserting, so one failure lists them all.
 */
package com.lanrimex.hab;

import com.google.gson.JsonSyntaxException;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.dataimport.Wx;
import com.lanrimex.hab.dataimport.bean.WxBean;
import com.lanrimex.hab.datasource.AccountCreator;
import com.lanrimex.hab.datasource.BackgroundCreator;
import com.lanrimex.hab.datasource.BankCreator;
import com.lanrimex.hab.datasource.ClassificationInitCreator;
import com.lanrimex.hab.datasource.IconCreator;
import com.lanrimex.hab.datasource.entry.BankEntry;
import com.lanrimex.hab.datasource.entry.ClassificationDataEntry;
import com.lanrimex.hab.network.entry.ResPeriodicTask;
import com.lanrimex.hab.network.exception.ApiException;
import com.lanrimex.hab.network.exception.CustomException;
import com.lanrimex.hab.network.response.Response;
import com.lanrimex.hab.network.response.ResponseTransformer;
import com.lanrimex.hab.ui.periodictask.edit.PeriodAdapter;
import com.lanrimex.hab.utils.DateUtils;
import com.lanrimex.hab.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/**
 * Rules the jobs rest on: the server answer's error mapping, date boundaries with a start day,
 * what each period key yields, and the WeChat bill import.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * JUnit creates a fresh directory before each test and deletes it afterwards; only the bill
     * import test writes into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void responseTransformerMapsCodesAndErrors() {
        // With the success code, handleResult unwraps the data field, so blockingFirst returns
        // "ok" itself rather than the Response.
        assertEquals("ok", Observable.just(response(ResponseTransformer.SUCCESS, "ok"))
                .compose(ResponseTransformer.<String>handleResult()).blockingFirst());
        // A non-success code is emitted as an ApiException with the server's code and msg;
        // response() sets msg to "msg " + code, so 3000 gives "msg 3000".
        ApiException expired = error(Observable.just(response(3000, null)));
        assertEquals(3000, expired.getCode());
        assertEquals("msg 3000", expired.getMessage());
        assertEquals(400, error(Observable.just(response(400, null))).getCode());
        // Transport failures are mapped by exception type: ConnectException and
        // SocketTimeoutException give NETWORK_ERROR, Gson's JsonSyntaxException gives PARSE_ERROR,
        // and a plain IOException gives UNKNOWN.
        assertEquals(CustomException.NETWORK_ERROR, error(Observable.error(new ConnectException())).getCode());
        assertEquals(CustomException.NETWORK_ERROR, error(Observable.error(new SocketTimeoutException())).getCode());
        assertEquals(CustomException.PARSE_ERROR, error(Observable.error(new JsonSyntaxException("bad"))).getCode());
        assertEquals(CustomException.UNKNOWN, error(Observable.error(new IOException())).getCode());
    }

    @Test
    public void dateBoundariesRollOverMonthsAndYears() {
        // December's end is the last millisecond before the next year.
        assertEquals(DateUtils.getYearStart(2022).getTime() - 1, DateUtils.getMonthEnd(2021, 12).getTime());
        // Last month seen from January, and a start-day period's day past December, as callers pass them.
        assertEquals(DateUtils.getDate(2020, 12, 1), DateUtils.getMonthStart(2021, 0));
        assertEquals(DateUtils.getDate(2022, 1, 5), DateUtils.getDayStart(2021, 12 + 1, 5));
        // February 2021 has 28 days, so the end of the 28th is one millisecond before 1 March.
        assertEquals(DateUtils.getDate(2021, 3, 1).getTime() - 1, DateUtils.getDayEnd(2021, 2, 28).getTime());
        // 2020 is a leap year and 2021 is not.
        assertEquals(29, DateUtils.getDayCount(2020, 2));
        assertEquals(28, DateUtils.getDayCount(2021, 2));
        // A day is one day long, a period from the 10th as many as its month has (the headers choose day or month by this).
        assertEquals(1, DateUtils.diffDays(DateUtils.getDayStart(2021, 3, 9), DateUtils.getDayEnd(2021, 3, 9)));
        // Trace: 10 to 31 January is 22 days, plus 1 to 9 February is 9, so 31 in all.
        assertEquals(31, DateUtils.diffDays(DateUtils.getDayStart(2021, 1, 10), DateUtils.getDayEnd(2021, 2, 9)));
    }

    @Test
    public void everyPeriodKeyYieldsItsScheduleAndNextRun() {
        // Each row gives a key, its schedule text and the next run date, for a task started on 31
        // January 2021 at 10:00 that has run once. A month on from 31 January clamps to 28
        // February, three months to 30 April, a week to 7 February and a year to 31 January 2022.
        String[][] expected = {
                {"once", "执行一次", "2021年1月31日"},
                {"1day", "每天执行", "2021年2月1日"},
                {"1week", "每周日执行", "2021年2月7日"},
                {"1month", "每月31日执行", "2021年2月28日"},
                {"3month", "每季度31日执行", "2021年4月30日"},
                {"6month", "每半年31日执行", "2021年7月31日"},
                {"1year", "每年1月31日执行", "2022年1月31日"}};
        // The rows must follow the list's order, and the size check fails if a period is added or
        // removed.
        List<PeriodAdapter.Period> periods = PeriodAdapter.getPeriodList();
        assertEquals(expected.length, periods.size());
        for (int i = 0; i < expected.length; i++) {
            ResPeriodicTask task = new ResPeriodicTask();
            task.period = periods.get(i).key;
            // start_at is stored in seconds, so the millisecond time is divided by 1000.
            task.start_at = DateUtils.getDateWithTime(2021, 1, 31, 10, 0, 0).getTime() / 1000;
            // Setting the last run to the start makes the next run count from 31 January.
            task.last_exec_at = task.start_at;
            task.exec_num = 1;
            assertEquals(expected[i][0], task.period);
            assertEquals(expected[i][1] + ",已执行1次", task.getProcess());
            // Only the text before the first '(' is compared, so the bracketed rest of the status
            // is not checked. The key is passed as the message so a failure names the period.
            assertEquals(task.period, "下次将于" + expected[i][2], task.getStatus().substring(0, task.getStatus().indexOf('(')));
        }
        // A new task starts monthly.
        assertEquals("1month", periods.get(3).key);
    }

    @Test
    public void wxParserReadsBillLinesAndSkipsTheRest() throws Exception {
        // The file lives in the rule's folder, so it is removed after the test.
        File csv = folder.newFile("wx.csv");
        // The text opens with a byte-order mark and several preamble lines before the column
        // header, then has three rows. The trade and merchant numbers end in a tab, and the third
        // row writes its amount as "12元" without the ¥ form. Only the first two rows are expected
        // back.
        String bill = "\uFEFF微信支付账单明细,,,,,,,,\n"
                + "微信昵称：[测试],,,,,,,,\n"
                + "共2笔记录,,,,,,,,\n"
                + "----------------------微信支付账单明细列表--------------------,,,,,,,,\n"
                + "交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,商户单号,备注\n"
                + "2021-05-02 12:30:00,商户消费,面馆,午餐,支出,¥25.50,零钱,支付成功,4200001\t,10001\t,/\n"
                + "2021-05-01 09:00:00,转账,张三,/,收入,¥100.00,/,已存入零钱,1000050001\t,/,/\n"
                + "2021-05-03 08:00:00,商户消费,早餐店,早餐,支出,12元,零钱,支付成功,4200002\t,10002\t,/\n";
        Files.write(csv.toPath(), bill.getBytes(StandardCharsets.UTF_8));
        // Reflection with setAccessible reaches the constructor that takes a file path, whatever
        // its access.
        Constructor<Wx> constructor = Wx.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);

        // Results come back in file order, so index 0 is the lunch row and index 1 the transfer.
        ArrayList<WxBean> beans = constructor.newInstance(csv.getPath()).proto();
        assertEquals(2, beans.size());
        WxBean lunch = beans.get(0);
        // The time column is expected as that local date and time, "¥25.50" as 25.5, and both
        // numbers without their trailing tab.
        assertEquals(DateUtils.getDateWithTime(2021, 5, 2, 12, 30, 0), lunch.createTime);
        assertEquals("支出", lunch.side);
        assertEquals(25.5, lunch.amount.doubleValue(), 0.001);
        assertEquals("4200001", lunch.id);
        assertEquals("10001", lunch.mId);
        assertEquals("面馆", lunch.tradingPartner);
        // The "/" fields in the transfer row do not stop it from being read.
        assertEquals("收入", beans.get(1).side);
        assertEquals(100, beans.get(1).amount.doubleValue(), 0.001);
    }

    @Test
    public void everyIconTheCreatorsNameResolves() {
        // getResId returns 0 for a name with no resource, so each such name is collected here.
        List<String> missing = new ArrayList<>();
        for (String[] icons : IconCreator.List().values()) {
            for (String icon : icons) if (Utils.getResId(icon) == 0) missing.add(icon);
        }
        // The account list is built with -1 as its argument.
        for (AccountEntry account : AccountCreator.List(-1)) {
            if (Utils.getResId(account.icon) == 0) missing.add(account.icon);
        }
        for (BankEntry bank : BankCreator.List()) if (Utils.getResId(bank.icon) == 0) missing.add(bank.icon);
        for (ClassificationDataEntry parent : ClassificationInitCreator.Create()) {
            if (Utils.getResId(parent.getData().icon) == 0) missing.add(parent.getData().icon);
            // A parent may have a null child list, so its children are skipped.
            if (parent.getChild() == null) continue;
            for (ClassificationEntry child : parent.getChild()) {
                if (Utils.getResId(child.icon) == 0) missing.add(child.icon);
            }
        }
        // Backgrounds are looked up as mipmap resources through getMipmapResId instead of
        // getResId.
        for (String background : BackgroundCreator.List().values()) {
            if (Utils.getMipmapResId(background) == 0) missing.add(background);
        }
        // Comparing against "[]" makes a failure print every unresolved name.
        assertEquals("[]", missing.toString());
    }

    private static Response<String> response(int code, String data) {
        Response<String> response = new Response<>();
        response.code = code;
        response.msg = "msg " + code;
        response.data = data;
        return response;
    }

    private static ApiException error(Observable<Response<String>> answer) {
        // materialize turns the error into a notification, so blockingFirst returns instead of
        // throwing. The cast holds only because handleResult wraps each failure shown in an
        // ApiException.
        return (ApiException) answer.compose(ResponseTransformer.<String>handleResult()).materialize().blockingFirst().getError();
    }
}
