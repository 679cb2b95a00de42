package com.lanrimex.hab.database.entry;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Entity(
        tableName = "record_log",
        indices = {
                @Index({"book_id", "user_id", "uuid"})
        }
)
public class RecordLogEntry implements Serializable {
    // These are the same codes as RecordEntry's constants, so values copied from a record keep
    // their meaning here.
    @Ignore public static int TYPE_OUTLAY = 0; // 支出
    @Ignore public static int TYPE_INCOME = 1; // 收入
    @Ignore public static int TYPE_TRANSFER = 2;// 转账

    @Ignore public static int REIMBURSABLE = 1; // 可报销
    @Ignore public static int REIMBURSED = 2; // 已报销

    // Action codes written into the action column by the three factories.
    @Ignore public static int NEW = 0; // insert
    @Ignore public static int UPD = 1; // update
    @Ignore public static int DEL = 2; // delete

    // Left at 0 by every constructor here, so Room assigns the next id on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NonNull public int id;
    // This is not unique here: it repeats the uuid of the record that this row logs.
    @NonNull @ColumnInfo(name = "uuid") public String uuid;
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
    @ColumnInfo(name = "action") public int action; // 0 添加 1 更新 2 删除 日志操作类型

    // Sets refundAmount to zero, which the factories then overwrite with the record's own value.
    // createdAt and updatedAt are taken as given and are not stamped, so the log keeps the
    // record's own times.
    public RecordLogEntry(String uuid,
                          long userId,
                          long bookId,
                          Date billingAt,
                          BigDecimal amount,
                          long fromAccountId,
                          long toAccountId,
                          long classificationId,
                          int type,
                          String remark,
                          String tag,
                          String photo,
                          Date createdAt,
                          Date updatedAt
                       ){
        this.uuid = uuid;
        this.billingAt = billingAt;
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
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Copies the record as it was just inserted. The BigDecimal and Date fields are assigned by
    // reference, so the log row points at the same objects as the record.
    public static RecordLogEntry insert(RecordEntry recordEntry) {
        RecordLogEntry log = new RecordLogEntry(
                recordEntry.uuid,
                recordEntry.userId,
                recordEntry.bookId,
                recordEntry.billingAt,
                recordEntry.amount,
                recordEntry.fromAccountId,
                recordEntry.toAccountId,
                recordEntry.classificationId,
                recordEntry.type,
                recordEntry.remark,
                recordEntry.tag,
                recordEntry.photo,
                recordEntry.createdAt,
                recordEntry.updatedAt
        );
        // The constructor has no action parameter, so each factory must set it; for insert,
        // leaving it out would still give 0, which equals NEW.
        log.action = NEW;
        log.refundAccountId = recordEntry.refundAccountId;
        log.refundAmount = recordEntry.refundAmount;
        log.reimbursement = recordEntry.reimbursement;
        log.handlingFee = recordEntry.handlingFee;
        log.updateUserId = recordEntry.updateUserId;
        return log;
    }

    // Called for an edit, it takes a snapshot of the record's fields; updatedAt and updateUserId
    // reflect the edit only if the caller ran Update() first.
    public static RecordLogEntry update(RecordEntry recordEntry) {
        RecordLogEntry log = new RecordLogEntry(
                recordEntry.uuid,
                recordEntry.userId,
                recordEntry.bookId,
                recordEntry.billingAt,
                recordEntry.amount,
                recordEntry.fromAccountId,
                recordEntry.toAccountId,
                recordEntry.classificationId,
                recordEntry.type,
                recordEntry.remark,
                recordEntry.tag,
                recordEntry.photo,
                recordEntry.createdAt,
                recordEntry.updatedAt
        );
        log.refundAccountId = recordEntry.refundAccountId;
        log.refundAmount = recordEntry.refundAmount;
        log.reimbursement = recordEntry.reimbursement;
        log.handlingFee = recordEntry.handlingFee;
        log.updateUserId = recordEntry.updateUserId;
        // This is set last here, unlike in the other two factories; the order has no effect
        // because nothing reads action before the method returns.
        log.action = UPD;
        return log;
    }

    // Takes a snapshot of the record as it was when deleted, so the log keeps the full row even
    // after the record row is removed.
    public static RecordLogEntry delete(RecordEntry recordEntry) {
        RecordLogEntry log = new RecordLogEntry(
                recordEntry.uuid,
                recordEntry.userId,
                recordEntry.bookId,
                recordEntry.billingAt,
                recordEntry.amount,
                recordEntry.fromAccountId,
                recordEntry.toAccountId,
                recordEntry.classificationId,
                recordEntry.type,
                recordEntry.remark,
                recordEntry.tag,
                recordEntry.photo,
                recordEntry.createdAt,
                recordEntry.updatedAt
        );
        log.action = DEL;
        log.refundAccountId = recordEntry.refundAccountId;
        log.refundAmount = recordEntry.refundAmount;
        log.reimbursement = recordEntry.reimbursement;
        log.handlingFee = recordEntry.handlingFee;
        log.updateUserId = recordEntry.updateUserId;
        return log;
    }
}
