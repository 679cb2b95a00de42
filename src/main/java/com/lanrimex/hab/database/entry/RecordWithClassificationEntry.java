/*
 * Extends RecordEntry with Room @Relation lists that load the record's classification and its
 * from, to and refund accounts, then turns them into display strings. Each list is read at index 0
 * only, and an empty or null list counts as missing. accountName and detail branch on the record's
 * type, and detail adds a photo marker and the remark after the account text.
 */
package com.lanrimex.hab.database.entry;

import androidx.room.Relation;
import androidx.room.TypeConverters;

import com.lanrimex.hab.database.converter.Converter;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 关联查询 账单+分类
 */
@TypeConverters(Converter.class)
public class RecordWithClassificationEntry extends RecordEntry {
    /**
     * Passes its arguments straight to RecordEntry, so a new instance also gets a fresh uuid and
     * both timestamps.
     */
    public RecordWithClassificationEntry(long userId, long bookId, Date billingAt, BigDecimal amount, long fromAccountId, long toAccountId, long classificationId, int type, String remark, String tag, String photo) {
        super(userId, bookId, billingAt, amount, fromAccountId, toAccountId, classificationId, type, remark, tag, photo);
    }

    @Relation(
            entity = ClassificationEntry.class,
            entityColumn = "id",
            parentColumn = "classification_id"
    )
    public List<ClassificationEntry> classificationEntry;

    @Relation(
            entity = AccountEntry.class,
            entityColumn = "id",
            parentColumn = "from_account_id"
    )
    public List<AccountEntry> fromAccountEntry;// 扣款方

    @Relation(
            entity = AccountEntry.class,
            entityColumn = "id",
            parentColumn = "to_account_id"
    )
    public List<AccountEntry> toAccountEntry;// 收款方

    @Relation(
            entity = AccountEntry.class,
            entityColumn = "id",
            parentColumn = "refund_account_id"
    )
    public List<AccountEntry> refundAccountEntry;// 退款方

    /**
     * Outlay shows the from account, income shows the to account, and transfer shows both around
     * an arrow; any other type value gives an empty string.
     */
    public String accountName() {
        String v = "";
        if (type == TYPE_OUTLAY) {// 支出
            if (fromAccountEntry != null && fromAccountEntry.size() > 0) {
                v += fromAccountEntry.get(0).name.equals("") ? "" : fromAccountEntry.get(0).name;
            }
        } else if (type == TYPE_INCOME) {// 收入
            if (toAccountEntry != null && toAccountEntry.size() > 0) {
                v += toAccountEntry.get(0).name.equals("") ? "" : toAccountEntry.get(0).name;
            }
        } else if (type == TYPE_TRANSFER) {// 转账
            if (fromAccountEntry != null && fromAccountEntry.size() > 0) {
                v += fromAccountEntry.get(0).name.equals("") ? "" : fromAccountEntry.get(0).name;
            }
            // For a transfer with from "Cash" and no to account this gives "Cash → "; the bare
            // arrow is cleared to empty only when both names are missing.
            v += " → ";
            if (toAccountEntry != null && toAccountEntry.size() > 0) {
                v += toAccountEntry.get(0).name.equals("") ? "" : toAccountEntry.get(0).name;
            }
            if (v.equals(" → ")) v="";
        }
        return v;
    }

    /**
     * Puts 至 in front of the refund account name, or returns empty when no refund account was
     * loaded.
     */
    public String refundAccountName() {
        String v = "";
        if (refundAccountEntry != null && refundAccountEntry.size() > 0) {
            v += "至" + refundAccountEntry.get(0).name;
        }
        return v;
    }

    public String classificationName() {
        String v = "";
        if (classificationEntry != null && classificationEntry.size() > 0) {
            v = classificationEntry.get(0).name;
        }
        return v;
    }

    /**
     * 0 stands for no icon when no classification row was loaded.
     */
    public int classificationIcon() {
        return classificationEntry != null && classificationEntry.size() > 0 ? Utils.getResId(classificationEntry.get(0).icon) : 0;
    }

    /**
     * Builds the account text the same way as accountName, then joins the remark and, when photo
     * is non-empty, the [图片] marker. equals is called on remark and photo, so both must be
     * non-null for these three types.
     */
    public String detail() {
        String v = "";
        String images = "[图片] ";
        if (type == TYPE_OUTLAY) {// 支出
            if (fromAccountEntry != null && fromAccountEntry.size() > 0) {
                v += fromAccountEntry.get(0).name.equals("") ? "" : fromAccountEntry.get(0).name;
            }
            if (!remark.equals("") || !photo.equals("")) {
                // With account "Card", a photo and remark "lunch" this gives "Card · [图片] lunch";
                // with no account it gives "[图片] lunch", without the separator.
                v += v.equals("") ? (photo.equals("") ? "" : images) + remark : " · " + (photo.equals("") ? "" : images) + remark;
            }
        } else if (type == TYPE_INCOME) {// 收入
            if (toAccountEntry != null && toAccountEntry.size() > 0) {
                v += toAccountEntry.get(0).name.equals("") ? "" : toAccountEntry.get(0).name;
            }
            if (!remark.equals("") || !photo.equals("")) {
                v += v.equals("") ? (photo.equals("") ? "" : images) + remark : " · " + (photo.equals("") ? "" : images) + remark;
            }
        } else if (type == TYPE_TRANSFER) {// 转账
            if (fromAccountEntry != null && fromAccountEntry.size() > 0) {
                v += fromAccountEntry.get(0).name.equals("") ? "" : fromAccountEntry.get(0).name;
            }
            v += " → ";
            if (toAccountEntry != null && toAccountEntry.size() > 0) {
                v += toAccountEntry.get(0).name.equals("") ? "" : toAccountEntry.get(0).name;
            }
            if (v.equals(" → ")) {
                v = "";
            }
            if ((!remark.equals("") || !photo.equals(""))) {
                v += v.equals("") ? (photo.equals("") ? "" : images) + remark : " · " + (photo.equals("") ? "" : images) + remark;
            }
        }

        return v;
    }
}
