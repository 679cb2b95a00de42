/*
 * Keeps account balances, bookkeeping records and a per-record change log consistent inside Room
 * transactions. Abstract methods supply raw inserts, updates, deletes and balance arithmetic in
 * SQL. The concrete @Transaction methods combine them: creating or editing an account turns its
 * balance change into a type 2 record, and the WithAmount methods move balances on a record's
 * from, to and refund accounts by amount, handling fee and refund amount. Each Log variant then
 * writes a record_log row only when the App's current user id is above zero, and updates first
 * remove the earlier UPD log for the same uuid.
 */
package com.lanrimex.hab.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lanrimex.hab.App;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordLogEntry;
import com.lanrimex.hab.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Dao
public abstract class EditDao {

    /**
     * With REPLACE, a conflicting account row is overwritten instead of failing.
     * insertAccountWithRecord uses the returned row id as the new account's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertAccount(AccountEntry data);

    @Insert
    public abstract void insertRecord(RecordEntry data);
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateAccounts(AccountEntry... data);
    @Update
    public abstract void updateRecords(RecordEntry... data);

    @Delete
    public abstract void deleteAccounts(AccountEntry... data);
    @Delete
    public abstract void deleteRecord(RecordEntry data);

    @Query("UPDATE account SET amount=:amount WHERE id=:accountId")
    public abstract void updateAmount(long accountId, BigDecimal amount);
    /**
     * Add and Minus shift the stored balance by the given value inside SQL without reading it
     * first. A negative value reverses the direction, and updateRecordWithAmountChange relies on
     * that when it passes deltas.
     */
    @Query("UPDATE account SET amount=amount+:amount WHERE id=:accountId")
    public abstract void updateAmountAdd(long accountId, BigDecimal amount);
    @Query("UPDATE account SET amount=amount-:amount WHERE id=:accountId")
    public abstract void updateAmountMinus(long accountId, BigDecimal amount);
    /* ROOM start */
        @Transaction
        public void insertAccountWithRecord(AccountEntry data){
            // The entered balance is set aside and the account is stored at zero. The opening
            // balance then reaches the account only through the record below and its balance
            // update, so it is not counted twice.
            BigDecimal extraAmount = data.amount;

            data.amount = new BigDecimal(0);
            long accountId = insertAccount(data);

            // A non-zero opening balance becomes a type 2 record dated borrowAt when set, else
            // today. With 500, the record moves 500 from data.extraAccountId into the new account.
            // With -500, it moves 500 out of the new account to extraAccountId. The classification
            // comes from the system tag for the account type, or 0 when no classification has that
            // tag.
            if(extraAmount.compareTo(new BigDecimal(0)) != 0){
                RecordEntry recordEntry;

                // 2 = 转账类型
                recordEntry = new RecordEntry(
                        App.getINSTANCE().getCurrentUserId(),
                        App.getINSTANCE().getBookId(),
                        data.borrowAt > 0 ? new Date(data.borrowAt) : DateUtils.getTodayDate(),
                        extraAmount.abs(),
                        extraAmount.compareTo(new BigDecimal(0))<0? accountId : data.extraAccountId,
                        extraAmount.compareTo(new BigDecimal(0))>0? accountId : data.extraAccountId,
                        getClassificationIdBySystemTag(getSystemTag(data.type)),
                        2,
                        "",
                        "",
                        ""
                );

                // The handling fee must be a non-null zero, because insertRecordWithAmountTransfer
                // adds it to the amount debited from the from account.
                recordEntry.handlingFee = new BigDecimal(0);

                insertRecordWithAmountTransferLog(recordEntry);
            }
        }
        //update
        @Transaction
        public void updateAccountWithRecord(AccountEntry oldData, AccountEntry data){
            // The edited balance is held back and the old balance is written with the other
            // fields. The change then reaches the stored amount only through the record's balance
            // update, so it is not overwritten directly.
            BigDecimal extraAmount = data.amount;
            data.amount = oldData.amount;
            updateAccounts(data);
            if(oldData.amount.compareTo(extraAmount) != 0){
                // detaAmount = old minus new. Old 300 and new 200 gives a record of 100 out of
                // this account (from = data.id, to = 0). Old 200 and new 300 gives 100 into it (to
                // = data.id, from = 0). The balance updates skip account id 0.
                BigDecimal detaAmount = oldData.amount.subtract(extraAmount);
                RecordEntry recordEntry;
                recordEntry = new RecordEntry(
                        App.getINSTANCE().getCurrentUserId(),
                        App.getINSTANCE().getBookId(),
                        DateUtils.getTodayDate(),
                        detaAmount.abs(),
                        detaAmount.compareTo(new BigDecimal(0))>0? data.id : 0,
                        detaAmount.compareTo(new BigDecimal(0))<0? data.id : 0,
                        getClassificationIdBySystemTag(getSystemTag(oldData.type)),
                        2,
                        "",
                        "",
                        ""
                );
                recordEntry.handlingFee = new BigDecimal(0);
                insertRecordWithAmountTransferLog(recordEntry);
            }
        }
        //删除账户：相关转账记录一并删除，其他记录解除与账户的关联
        @Transaction
        public void deleteAccountWithRecord(AccountEntry data){
            // Related records are matched on any of their three account columns, within the
            // deleted account's user and book.
            deleteAccounts(data);
            List<RecordEntry> relatedRecordList = getRecordWithAccountId(
                    data.userId,
                    data.bookId,
                    data.id
            );
            List<RecordEntry> relatedTransferRecordList = new ArrayList<>();
            if(relatedRecordList.size()>0){
                for (RecordEntry eachRecord:relatedRecordList) {
                    // Type 2 records are collected and deleted afterwards with their balance
                    // effects reversed, which also changes the other account in each transfer.
                    // Records of other types are kept but lose every account link, and they get an
                    // update log.
                    if(eachRecord.type == 2){
                        relatedTransferRecordList.add(eachRecord);
                    }else{
                        eachRecord.fromAccountId = 0L;
                        eachRecord.toAccountId = 0L;
                        eachRecord.refundAccountId = 0L;
                        updateRecordWithLog(eachRecord);
                    }
                }
                if(relatedTransferRecordList.size()>0){
                    for (RecordEntry eachRecord:relatedTransferRecordList) {
                        deleteRecordWithAmountChangeLog(eachRecord);
                    }
                }
            }
        }
        //删除分类
        //先查询该分类以及子分类，构成一个ID集合存于内存，之后直接删除
        @Transaction
        public void deleteClassification(ClassificationEntry data){
            // Collects the classification's id. When it is top-level (parentId 0), the ids of its
            // direct children in the same book are added too. Only one level of children is looked
            // up.
            ArrayList<Long> classificationIds = new ArrayList<>();
            classificationIds.add(data.id);

            //for children
            if(data.parentId == 0){
                List<ClassificationEntry> relatedClassifications = getClassificationWithParentId(
                        data.bookId,
                        data.id
                );
                for (ClassificationEntry eachRelatedClassification:relatedClassifications) {
                    classificationIds.add(eachRelatedClassification.id);
                }
            }

            //delete all
            deleteClassificationsWithIds(data.bookId, classificationIds);

            //for relatedCRecords
            List<RecordEntry> relatedClassificationRecords = getRecordWithClassificationsId(
                    data.bookId,
                    classificationIds
            );
            // Records under any removed classification are deleted one at a time, so each one
            // reverses its account balances and writes its own log.
            for (RecordEntry eachRecord:relatedClassificationRecords) {
                deleteRecordWithAmountChangeLog(eachRecord);
            }
        }

/* ROOM end */
/* LOG start */
    @Query("SELECT * FROM `record_log` WHERE `uuid` = :uuid AND `action` = :action")
    public abstract RecordLogEntry getRecordLogByUuid(String uuid, int action);
    @Insert
    public abstract void insertRecordLog(RecordLogEntry data);
    /**
     * Removes only the log for one action on a uuid, and is used to replace an earlier UPD log.
     * The overload below removes every logged action for the uuid.
     */
    @Query("DELETE FROM `record_log` WHERE `uuid` = :uuid AND `action` = :action")
    public abstract void deleteRecordLog(String uuid, int action);
    @Query("DELETE FROM `record_log` WHERE `uuid` = :uuid")
    public abstract void deleteRecordLog(String uuid);

    /**
     * Deletes the row without changing any account balance, and writes a delete log whatever the
     * login state.
     */
    public void deleteRecordLog(RecordEntry record){
        this.deleteRecord(record);
        this.insertRecordLog(RecordLogEntry.delete(record));
    }

/* LOG end */


/* ROOM with LOG start */
    /**
     * @param record 只更新，类似更新账户时
     */
    @Transaction
    public void updateRecordWithLog(RecordEntry record){
        // updatedAt is stamped before the write, so the stored row and the log built from it carry
        // the same new time.
        record.updatedAt = new Date();
        this.updateRecords(record);
        //判断是否为登录状态，登录则记录log
        if(App.getINSTANCE().getCurrentUserId() > 0){
            //删除使用UPD的操作记录
            this.deleteRecordLog(record.uuid, RecordLogEntry.UPD);
            // Dropping the previous UPD log first leaves one pending update entry per uuid rather
            // than one per edit.
            this.insertRecordLog(RecordLogEntry.update(record));
        }
    }

    /**
     * @param records 只更新，类似更新分类或者账户时
     */
    public void updateRecordsWithChangeLog(RecordEntry ...records){
        // Same steps as updateRecordWithLog but for many records. This method has no @Transaction
        // annotation, so whether the batch update and its logs commit together depends on the
        // caller.
        for (RecordEntry each:records){
            each.updatedAt = new Date();
        }
        this.updateRecords(records);
        //判断是否为登录状态，登录则记录log
        if(App.getINSTANCE().getCurrentUserId() > 0){
            for (RecordEntry each:records){
                //删除使用UPD的操作记录
                this.deleteRecordLog(each.uuid, RecordLogEntry.UPD);
                this.insertRecordLog(RecordLogEntry.update(each));
            }
        }
    }
/* ROOM with LOG end */


    /* ROOM with LOG start*/
    /**
     * 仅插入转账模式
     */
    @Transaction
    public void insertRecordWithAmountTransfer(RecordEntry record){
        // The record is inserted first, then balances move. The from account loses amount plus
        // handling fee, the to account gains amount, and the refund account gains refundAmount.
        // For example, 100 with fee 2 from A to B debits A by 102 and credits B by 100. Any id of
        // 0 skips that side.
        this.insertRecord(record);
        if(record.fromAccountId>0) this.updateAmountMinus(record.fromAccountId, record.amount.add(record.handlingFee));
        if(record.toAccountId>0) this.updateAmountAdd(record.toAccountId, record.amount);
        if(record.refundAccountId>0) this.updateAmountAdd(record.refundAccountId, record.refundAmount);
    }

    /**
     * 转账模式插入，记录变更日志
     */
    public void insertRecordWithAmountTransferLog(RecordEntry record){
        // Only an insert log is written here, and no earlier log for the uuid is cleared.
        this.insertRecordWithAmountTransfer(record);
        //判断是否为登录状态，登录则记录log
        if(App.getINSTANCE().getCurrentUserId() > 0){
            this.insertRecordLog(RecordLogEntry.insert(record));
        }
    }
/* ROOM with LOG end */
/* ROOM with LOG and amount change start */
    @Transaction
    public void deleteRecordWithAmountChange(RecordEntry record){
        // Exact inverse of insertRecordWithAmountTransfer. The passed object must still hold the
        // values the row was stored with, because those values, not the deleted row, drive the
        // reversal.
        this.deleteRecord(record);
        if(record.fromAccountId>0) this.updateAmountAdd(record.fromAccountId, record.amount.add(record.handlingFee));
        if(record.toAccountId>0) this.updateAmountMinus(record.toAccountId, record.amount);
        if(record.refundAccountId>0) this.updateAmountMinus(record.refundAccountId, record.refundAmount);
    }

    @Transaction
    public void deleteRecordWithAmountChangeLog(RecordEntry record){
        this.deleteRecordWithAmountChange(record);
        //判断是否为登录状态，登录则记录log
        if(App.getINSTANCE().getCurrentUserId() > 0){
            //如果已录日志是新增则不需要同步云端，直接删除日志
            RecordLogEntry newLog = this.getRecordLogByUuid(record.uuid, RecordLogEntry.NEW);
            // When a NEW log is pending, every action logged for the uuid is removed, including
            // UPD, and no delete log is added. Otherwise only the UPD log is replaced by a delete
            // log, and other logged actions stay.
            if(newLog != null){
                this.deleteRecordLog(record.uuid);
            }else{
                this.deleteRecordLog(record.uuid, RecordLogEntry.UPD);
                this.insertRecordLog(RecordLogEntry.delete(record));
            }
        }
    }

    @Transaction
    public void insertRecordWithAmountAdd(RecordEntry record){
        // Credits only toAccountId, with no handling fee, no check for id 0 and no log.
        this.insertRecord(record);
        this.updateAmountAdd(record.toAccountId, record.amount);
    }

    @Transaction
    public void insertRecordWithAmountMinus(RecordEntry record){
        // Debits only fromAccountId by amount. Unlike the transfer insert, the handling fee is
        // ignored, there is no check for id 0 and no log is written.
        this.insertRecord(record);
        this.updateAmountMinus(record.fromAccountId, record.amount);
    }

    /* modify record */
    @Transaction
    public void updateRecordWithAmountChange(RecordEntry oldRecord, RecordEntry newRecord){
        // The three account columns are handled one by one. If the account is the same, only the
        // difference is applied. If the account changed, the old effect is undone on the old id
        // and the new effect is applied on the new id.
        this.updateRecords(newRecord);
        if(oldRecord.fromAccountId == newRecord.fromAccountId){
            // Old 100 plus fee 2 and new 150 plus fee 2 on the same from account debits 50 more.
            // New 80 plus fee 2 passes -20, which updateAmountMinus turns into a credit of 20.
            if(oldRecord.amount.add(oldRecord.handlingFee).compareTo(newRecord.amount.add(newRecord.handlingFee)) != 0 && newRecord.fromAccountId>0){
                this.updateAmountMinus(
                        newRecord.fromAccountId,
                        newRecord.amount.add(newRecord.handlingFee).subtract(oldRecord.amount.add(oldRecord.handlingFee))
                );
            }
        }else{
            if (oldRecord.fromAccountId>0) this.updateAmountAdd(oldRecord.fromAccountId, oldRecord.amount.add(oldRecord.handlingFee));
            if (newRecord.fromAccountId>0) this.updateAmountMinus(newRecord.fromAccountId, newRecord.amount.add(newRecord.handlingFee));
        }
        // Same rule on the credit side. Old 100 and new 150 adds 50. Moving the record from B to C
        // subtracts 100 from B and adds 150 to C.
        if(oldRecord.toAccountId == newRecord.toAccountId){
            if(oldRecord.amount.compareTo(newRecord.amount) != 0 && newRecord.toAccountId>0){
                this.updateAmountAdd(
                        newRecord.toAccountId,
                        newRecord.amount.subtract(oldRecord.amount)
                );
            }
        }else{
            if (oldRecord.toAccountId>0) this.updateAmountMinus(oldRecord.toAccountId, oldRecord.amount);
            if (newRecord.toAccountId>0) this.updateAmountAdd(newRecord.toAccountId, newRecord.amount);
        }
        // Refund amounts follow the credit-side rule, using refundAmount instead of amount.
        if(oldRecord.refundAccountId == newRecord.refundAccountId){
            if(oldRecord.refundAmount.compareTo(newRecord.refundAmount) != 0 && newRecord.refundAccountId>0){
                this.updateAmountAdd(
                        newRecord.refundAccountId,
                        newRecord.refundAmount.subtract(oldRecord.refundAmount)
                );
            }
        }else{
            if (oldRecord.refundAccountId>0) this.updateAmountMinus(oldRecord.refundAccountId, oldRecord.refundAmount);
            if (newRecord.refundAccountId>0) this.updateAmountAdd(newRecord.refundAccountId, newRecord.refundAmount);
        }
    }

    public void updateRecordWithAmountChangeLog(RecordEntry oldRecord, RecordEntry newRecord){
        this.updateRecordWithAmountChange(oldRecord, newRecord);
        //判断是否为登录状态，登录则记录log
        if(App.getINSTANCE().getCurrentUserId() > 0){
            this.deleteRecordLog(newRecord.uuid, RecordLogEntry.UPD);
            this.insertRecordLog(RecordLogEntry.update(newRecord));
        }
    }

/* ROOM with LOG and amount change end */

/* private start */
    private long getClassificationIdBySystemTag(String systemTag){
        // Looks in the App's current book, not the account's own book, and returns 0 when no
        // classification has the tag.
        long bookId = App.getINSTANCE().getBookId();
        ClassificationEntry classificationEntry = this.getClassificationBySystemTag(bookId, systemTag);
        return classificationEntry != null ? classificationEntry.id : 0;
    }

    /**
     * Borrow and lend account types map to their debt tags. Every other type maps to
     * balance_change.
     */
    private String getSystemTag(int debtType){
        if(debtType == AccountEntry.TYPE_BORROW){
            return "debt_borrow";
        }
        if(debtType == AccountEntry.TYPE_LEND) {
            return "debt_lend";
        }
        return "balance_change";
    }
/* private end */

    @Query("SELECT * FROM record WHERE  user_id = :userId AND book_id = :bookId AND (from_account_id = :accountId OR to_account_id = :accountId OR refund_account_id = :accountId)")
    public abstract List<RecordEntry> getRecordWithAccountId(long userId,long bookId,Long accountId);

    /**
     * Room expands :ids into one placeholder per list element.
     */
    @Query("DELETE from classification WHERE book_id = :bookId AND id IN(:ids)")
    public abstract void deleteClassificationsWithIds(long bookId, List<Long> ids);

    /**
     * Used by deleteClassification to find direct children only.
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  parent_id = :parentId")
    abstract List<ClassificationEntry> getClassificationWithParentId(long bookId,long parentId);

    @Query("SELECT * FROM record WHERE book_id = :bookId AND classification_id IN(:classificationIds)")
    public abstract List<RecordEntry> getRecordWithClassificationsId(long bookId,List<Long> classificationIds);

    /**
     * Returns a single entry, so if several classifications in a book share a tag, only the first
     * row read is used.
     */
    @Query("SELECT * FROM classification WHERE book_id = :bookId AND  system_tag = :systemTag")
    public abstract ClassificationEntry getClassificationBySystemTag(long bookId,String systemTag);
}
