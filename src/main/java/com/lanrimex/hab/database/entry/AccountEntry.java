/*
 * Room entity for the account table. It holds the balance, credit-card fields (limit, billing day,
 * repayment day), loan dates and timestamps. Every constructor takes userId and bookId from App's
 * current user and book. Fields marked @Ignore are kept in memory only. getDescription builds a
 * credit card's billing or repayment notice from amount, unpaidAmount and the current day.
 */
package com.lanrimex.hab.database.entry;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.converter.Converter;
import com.lanrimex.hab.utils.DateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The Converter class lets Room store BigDecimal columns such as amount and credits.
 */
@Entity(tableName = "account", indices = {@Index(value = {"amount","book_id","user_id","type"})})
@TypeConverters(Converter.class)
public class AccountEntry implements Serializable, Cloneable {
    // An id of 0 makes Room assign a new id on insert.
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "user_id")
    public long userId;
    @ColumnInfo(name = "book_id")
    public long bookId;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "icon")
    public String icon;
    //账户类型
    @ColumnInfo(name = "type")
    public int type;
    //现金
    @Ignore
    public static int TYPE_CASH = 0;
    //信用卡
    @Ignore
    public static int TYPE_CREDIT = 1;
    //理财
    @Ignore
    public static int TYPE_FINANCIAL = 2;
    //充值
    @Ignore
    public static int TYPE_RECHARGE = 3;

    //借入
    @Ignore
    public static int TYPE_BORROW = 4;
    //借出
    @Ignore
    public static int TYPE_LEND = 5;

    //初始化余额
    @NonNull
    @ColumnInfo(name = "amount")
    public BigDecimal amount;
    //总资产是否计入
    @ColumnInfo(name = "is_total_assets")
    public Boolean isTotalAssets;
    //备注
    @ColumnInfo(name = "remark")
    public String remark;


    //卡号
    @ColumnInfo(name = "card_number")
    public String cardNumber;
    //额度 (0 unless set: the column is NOT NULL and debts never set it)
    @NonNull
    @ColumnInfo(name = "credits")
    public BigDecimal credits = new BigDecimal(0);

    //出账日
    @ColumnInfo(name = "billing_day")
    public int billingDay;
    //还款日
    @ColumnInfo(name = "repayment_day")
    public int repaymentDay;


    //排序
    @ColumnInfo(name = "ranking")
    public long ranking;
    //隐藏
    @ColumnInfo(name = "is_hide")
    public Boolean isHide;

    //借贷时间
    @NonNull
    @ColumnInfo(name = "borrow_at")
    public long borrowAt;
    //还款时间
    @NonNull
    @ColumnInfo(name = "return_at")
    public long returnAt;

    //选中状态
    @Ignore
    public boolean selected;

    //未还金额
    @Ignore
    public BigDecimal unpaidAmount = new BigDecimal(0);

    @Ignore
    public boolean isChecked;

    // Not stored; these values live only in the in-memory object.
    @Ignore
    public boolean extraIsAppend;
    @Ignore
    public long extraAccountId;

    // The short constructor fills this from the clock; the long constructor takes it from the
    // caller.
    @NonNull
    @ColumnInfo(name = "created_at")
    public long createdAt;
    @ColumnInfo(name = "updated_at")
    public long updatedAt;
    @ColumnInfo(name = "deleted_at")
    public long deletedAt;


    // Rebuilds an account from caller values, including id and timestamps, but userId and bookId
    // still come from App. ranking is passed as an int and widened to long; isHide and deletedAt
    // are left unset.
    @Ignore
    public AccountEntry(long id, String name, String icon, int type, @NonNull BigDecimal amount, Boolean isTotalAssets, String remark, String cardNumber, @NonNull BigDecimal credits, int billingDay, int repaymentDay, int ranking, long borrowAt, long returnAt, long createdAt, long updateAt) {
        this.id = id;
        this.userId = App.getINSTANCE().getCurrentUserId();
        this.bookId = App.getINSTANCE().getBookId();

        this.name = name;
        this.icon = icon;
        this.type = type;

        this.amount = amount;
        this.isTotalAssets = isTotalAssets;
        this.remark = remark;

        this.cardNumber = cardNumber;
        this.credits = credits;
        this.billingDay = billingDay;
        this.repaymentDay = repaymentDay;
        this.ranking = ranking;

        this.borrowAt = borrowAt;
        this.returnAt = returnAt;

        this.createdAt = createdAt;
        this.updatedAt = updateAt;
    }

    // For new accounts: id stays 0 so Room assigns one on insert, and Create stamps both
    // timestamps.
    @Ignore
    public AccountEntry(String name, String icon, int type, @NonNull BigDecimal amount, Boolean isTotalAssets, String remark, String cardNumber, @NonNull BigDecimal credits, int billingDay, int repaymentDay, int ranking) {
        this.userId = App.getINSTANCE().getCurrentUserId();
        this.bookId = App.getINSTANCE().getBookId();

        this.name = name;
        this.icon = icon;
        this.type = type;

        this.amount = amount;
        this.isTotalAssets = isTotalAssets;
        this.remark = remark;

        this.cardNumber = cardNumber;
        this.credits = credits;
        this.billingDay = billingDay;
        this.repaymentDay = repaymentDay;
        this.ranking = ranking;

        Create();
    }

    private void Create() {
        // Each timestamp reads the clock separately, so the two values may differ by a
        // millisecond.
        this.createdAt = System.currentTimeMillis();
        this.updatedAt = System.currentTimeMillis();
    }


    @NonNull
    @Override
    public Object clone() {
        // This fallback is returned only if super.clone throws, which it does not for a Cloneable
        // class. The copy is shallow: object fields point to the same instances as the original.
        AccountEntry stu = new AccountEntry();
        try {
            stu = (AccountEntry) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    //描述
    @Ignore
    public String getDescription() {
        // Accounts that are not credit cards return the empty string; credit cards return null
        // when no notice applies.
        String result = "";
        //信用卡账户
        if (this.type == TYPE_CREDIT) {
            //无提示时为 null
            result = null;
            int currentDay = DateUtils.getCurrentDay();
            //消费
            if (this.amount.setScale(2, RoundingMode.HALF_UP).compareTo(new BigDecimal(0)) < 0) {
                if (this.billingDay > currentDay) {
                    // For example, billingDay 20 and currentDay 15 give "5天后出账".
                    int dt = this.billingDay - currentDay;
                    result = dt + "天后出账";
                }
                //本期未还款
                else if (this.amount.add(unpaidAmount).setScale(2, RoundingMode.HALF_UP).compareTo(new BigDecimal(0)) < 0) {
                    if (this.repaymentDay > currentDay) {
                        // For example, repaymentDay 10 and currentDay 3 give "7天后还款"; a repayment
                        // day already past leaves the result null.
                        int dt = this.repaymentDay - currentDay;
                        result = dt + "天后还款";
                    }
                    //今日还款
                    else if (this.repaymentDay == currentDay) {
                        result = "今天还款";
                    }
                }
            }
        }
        return result;
    }


    //获取简短卡号
    public String getShortCardNumber() {
        // A null number, or one shorter than 4 characters, is returned unchanged; "6222001234"
        // gives "1234".
        String result = this.cardNumber;
        if (this.cardNumber == null || this.cardNumber.length() < 4) {
            return result;
        }
        result = this.cardNumber.substring(this.cardNumber.length() - 4);
        return result;
    }


    //是否有额度
    public boolean hasCredits() {
        // credits defaults to 0, so an account with no limit set returns false; compareTo ignores
        // scale, so 0.00 also counts as no limit.
        return this.credits.compareTo(new BigDecimal(0)) > 0;
    }

    //余额是否为正
    public boolean isPositive(){
        // Zero counts as not positive. Unlike getDescription, this does not round, so 0.001
        // returns true.
        return this.amount.compareTo(new BigDecimal(0))>0;
    }

    //基础账户类型
    public AccountEntry(){
        // Room builds rows through this constructor, since the others are @Ignore, and then
        // overwrites userId and bookId with the stored values.
        this.userId = App.getINSTANCE().getCurrentUserId();
        this.bookId = App.getINSTANCE().getBookId();
    }

    //基础账户类型
    @Ignore
    public AccountEntry(int type,String name,String icon){
        // Sets only type, name and icon, so amount stays null although its column is NOT NULL;
        // amount must be set before the entry is inserted.
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.userId = App.getINSTANCE().getCurrentUserId();
        this.bookId = App.getINSTANCE().getBookId();
    }

}
