/*
 * Represents one bill as a Room row keyed by a random UUID string, covering outlay, income and
 * transfer types with accounts, classification, refund, reimbursement state and handling fee. The
 * constructor fills the core fields, zeroes refundAmount and stamps both times through Create.
 * Update is meant for edits: it refreshes updatedAt and records the editing user.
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

@Entity(
        tableName = "record",
        indices = {
                @Index({"amount", "book_id", "user_id", "type", "billing_at"})
        }
)
@TypeConverters(Converter.class)
public class RecordEntry implements Serializable {
    // Type codes stored in the type column; RecordWithClassificationEntry branches on these three
    // values.
    @Ignore public static final int TYPE_OUTLAY = 0; // 支出
    @Ignore public static final int TYPE_INCOME = 1; // 收入
    @Ignore public static final int TYPE_TRANSFER = 2;// 转账

    // Values for the reimbursement column; 0, the field's default, means not reimbursable.
    @Ignore public static final int REIMBURSABLE = 1; // 可报销
    @Ignore public static final int REIMBURSED = 2; // 已报销

    // A random UUID instead of an auto-increment id, so the key exists before insert and is
    // carried into the record_log rows copied from this record.
    @PrimaryKey
    @ColumnInfo(name = "uuid")
    @NonNull public String uuid;
    @NonNull @ColumnInfo(name = "user_id") public long userId;
    @NonNull @ColumnInfo(name = "book_id") public long bookId;
    @NonNull @ColumnInfo(name = "amount") public BigDecimal amount;
    @NonNull @ColumnInfo(name = "billing_at") public Date billingAt;
    @ColumnInfo(name = "refund_amount") public BigDecimal refundAmount;
    @ColumnInfo(name = "from_account_id") public long fromAccountId;
    @ColumnInfo(name = "to_account_id") public long toAccountId;// 转账至id
    @ColumnInfo(name = "refund_account_id") public long refundAccountId;// 退款至id
    @ColumnInfo(name = "classification_id") public long classificationId;
    @ColumnInfo(name = "type") public int type;
    @ColumnInfo(name = "remark") public String remark;
    @ColumnInfo(name = "tag") public String tag;
    @ColumnInfo(name = "photo") public String photo;
    @ColumnInfo(name = "reimbursement") public int reimbursement;// 0 不可报销，1 可报销， 2 已报销
    @ColumnInfo(name = "handling_fee") public BigDecimal handlingFee;// 手续费
    @NonNull @ColumnInfo(name = "created_at") public Date createdAt;
    @ColumnInfo(name = "updated_at") public Date updatedAt;
    @ColumnInfo(name = "update_user_id") public long updateUserId;// 记录最后编辑者

    // refundAccountId, reimbursement, handlingFee and updateUserId are not parameters, so they
    // start as 0, 0, null and 0 until a caller sets them.
    public RecordEntry(long userId,
                       long bookId,
                       @NonNull Date billingAt,
                       @NonNull BigDecimal amount,
                       long fromAccountId,
                       long toAccountId,
                       long classificationId,
                       int type,
                       String remark,
                       String tag,
                       String photo){
        this.billingAt = billingAt;
        this.uuid = UUID.randomUUID().toString();
        this.userId = userId;
        this.bookId = bookId;
        this.amount = amount;
        this.refundAmount = new BigDecimal(0);
        this.fromAccountId = fromAccountId;
        this.toAccountId = toAccountId;
        this.classificationId = classificationId;
        this.type = type;
        this.remark = remark;
        this.tag = tag;
        this.photo = photo;

        Create();
    }

    // createdAt and updatedAt each get their own new Date, so the two can differ by a millisecond.
    public void Create(){
        this.createdAt = new Date();
        this.updatedAt = new Date();
    }

    // Call this before saving an edit: it leaves createdAt as it is and records App's current user
    // as the last editor.
    public void Update() {
        this.updatedAt = new Date();
        updateUserId = App.getINSTANCE().getCurrentUserId();
    }

}
