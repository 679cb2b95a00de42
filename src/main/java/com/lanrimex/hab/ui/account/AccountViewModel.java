/*
 * Gives account screens one object for reading accounts, debts, sums, records and classifications
 * as Flowables, and for inserting, updating, deleting and sorting accounts as Completables. A few
 * methods forward to a data source method with a different name, and those are noted where they
 * appear.
 */
package com.lanrimex.hab.ui.account;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Passes account, record and classification queries and writes through to the data source without
 * changing them. The Flowable and Completable values it returns come straight from the data source.
 */
public class AccountViewModel extends BaseViewModel {

    /**
     * The data source is stored by BaseViewModel and read here as mDataSource.
     */
    public AccountViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public Flowable<List<AccountEntry>> getAccount() {
        return mDataSource.getAccount();
    }

    public Flowable<List<AccountEntry>> getHideAccount() {
        return mDataSource.getHideAccount();
    }

    public Flowable<List<AccountEntry>> getAccountsWithoutDebts() {
        return mDataSource.getAccountsWithoutDebts();
    }

    public Flowable<List<AccountEntry>> getHideAccountsWithoutDebts() {
        return mDataSource.getHideAccountsWithoutDebts();
    }

    public Flowable<List<AccountEntry>> getAccountsWithUnpaidAmount() {
        return mDataSource.getAccountsWithUnpaidAmount();
    }

    public Flowable<AccountEntry> getAccountWithUnpaidAmount(long id) {
        return mDataSource.getAccountWithUnpaidAmount(id);
    }

    /**
     * type is passed on unchanged, and its allowed values are set by the data source.
     */
    public Flowable<List<AccountEntry>> getDebts(int type) {
        return mDataSource.getDebts(type);
    }

    public Flowable<List<AccountEntry>> getHideDebts(int type) {
        return mDataSource.getHideDebts(type);
    }

    /**
     * Forwards to getAccountSumAmount.
     */
    public Flowable<List<AccountSumAmountEntry>> getSumAmount() {
        return mDataSource.getAccountSumAmount();
    }

    /**
     * Varargs: one call can carry any number of accounts, which are handed on as one array.
     */
    public Completable insertAccounts(AccountEntry... account) {
        return mDataSource.insertAccounts(account);
    }

    public Completable deleteAccounts(AccountEntry... account) {
        return mDataSource.deleteAccounts(account);
    }

    /**
     * Takes a single account, unlike the varargs deleteAccounts.
     */
    public Completable deleteAccountWithRecord(AccountEntry account) {
        return mDataSource.deleteAccountWithRecord(account);
    }

    public Completable updateAccounts(AccountEntry... account) {
        return mDataSource.updateAccounts(account);
    }

    public Flowable<AccountEntry> getAccountById(long id) {
        return mDataSource.getAccountById(id);
    }

    public Flowable<List<AccountEntry>> getAccountByType(int type) {
        return mDataSource.getAccountByType(type);
    }

    public Flowable<ClassificationEntry> getClassificationBySystemTag(String tag) {
        return mDataSource.getClassificationBySystemTag(tag);
    }

    public Completable updateAccountWithRecord(AccountEntry oldAccount, AccountEntry newAccount) {
        return mDataSource.updateAccountWithRecord(oldAccount, newAccount);
    }

    /**
     * Forwards to insertRecordWithAmountTransferLog, not to a data source method named
     * insertRecord.
     */
    public Completable insertRecord(RecordEntry record) {
        return mDataSource.insertRecordWithAmountTransferLog(record);
    }

    public Completable insertAccountWithRecord(AccountEntry account) {
        return mDataSource.insertAccountWithRecord(account);
    }

    public Flowable<List<RecordWithClassificationEntry>> accountRecordWithClassification(long accountId) {
        return mDataSource.accountRecordWithClassification(accountId);
    }

    /**
     * month is passed as a Date; how it bounds the sum is decided by the data source.
     */
    public Flowable<BigDecimal> getAccountTbrSumAmount(long accountId, Date month) {
        return mDataSource.getAccountTbrSumAmount(accountId, month);
    }

    /**
     * Forwards the whole list to sortAccounts.
     */
    public Completable sortAccount(List<AccountEntry> accounts) {
        return mDataSource.sortAccounts(accounts);
    }
}
