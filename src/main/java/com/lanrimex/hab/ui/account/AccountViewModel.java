package com.lanrimex.hab.ui.account;

import com.lanrimex.hab.base.BaseViewModel;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.database.entry.AccountSumAmountEntry;
import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.RecordEntry;
import com.lanrimex.hab.database.entry.RecordWithClassificationEntry;
import com.lanrimex.hab.datasource.AppDataSource;

import io.reactivex.c_2;
import io.reactivex.l_2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Passes account, record and classification queries and writes through to the data source without
 * changing them. The l_2 and c_2 values it returns come straight from the data source.
 */
public class AccountViewModel extends BaseViewModel {

    public AccountViewModel(AppDataSource dataSource) {
        super(dataSource);
    }

    public l_2<List<AccountEntry>> getAccount() {
        return mDataSource.getAccount();
    }

    public l_2<List<AccountEntry>> getHideAccount() {
        return mDataSource.getHideAccount();
    }

    public l_2<List<AccountEntry>> getAccountsWithoutDebts() {
        return mDataSource.getAccountsWithoutDebts();
    }

    public l_2<List<AccountEntry>> getHideAccountsWithoutDebts() {
        return mDataSource.getHideAccountsWithoutDebts();
    }

    public l_2<List<AccountEntry>> getAccountsWithUnpaidAmount() {
        return mDataSource.getAccountsWithUnpaidAmount();
    }

    public l_2<AccountEntry> getAccountWithUnpaidAmount(long id) {
        return mDataSource.getAccountWithUnpaidAmount(id);
    }

    public l_2<List<AccountEntry>> getDebts(int type) {
        return mDataSource.getDebts(type);
    }

    public l_2<List<AccountEntry>> getHideDebts(int type) {
        return mDataSource.getHideDebts(type);
    }

    public l_2<List<AccountSumAmountEntry>> getSumAmount() {
        return mDataSource.getAccountSumAmount();
    }

    public c_2 insertAccounts(AccountEntry... account) {
        return mDataSource.insertAccounts(account);
    }

    public c_2 deleteAccounts(AccountEntry... account) {
        return mDataSource.deleteAccounts(account);
    }

    /**
     * Deletes the account together with its records in one data source call.
     */
    public c_2 deleteAccountWithRecord(AccountEntry account) {
        return mDataSource.deleteAccountWithRecord(account);
    }

    public c_2 updateAccounts(AccountEntry... account) {
        return mDataSource.updateAccounts(account);
    }

    public l_2<AccountEntry> getAccountById(long id) {
        return mDataSource.getAccountById(id);
    }

    public l_2<List<AccountEntry>> getAccountByType(int type) {
        return mDataSource.getAccountByType(type);
    }

    public l_2<ClassificationEntry> getClassificationBySystemTag(String tag) {
        return mDataSource.getClassificationBySystemTag(tag);
    }

    /**
     * The data source gets both the old and the new account, so it can work out the change in
     * records from the two.
     */
    public c_2 updateAccountWithRecord(AccountEntry oldAccount, AccountEntry newAccount) {
        return mDataSource.updateAccountWithRecord(oldAccount, newAccount);
    }

    /**
     * The record is inserted along with its amount transfer log entry, not on its own.
     */
    public c_2 insertRecord(RecordEntry record) {
        return mDataSource.insertRecordWithAmountTransferLog(record);
    }

    public c_2 insertAccountWithRecord(AccountEntry account) {
        return mDataSource.insertAccountWithRecord(account);
    }

    public l_2<List<RecordWithClassificationEntry>> accountRecordWithClassification(long accountId) {
        return mDataSource.accountRecordWithClassification(accountId);
    }

    /**
     * Returns the account's sum for the month that contains the given date.
     */
    public l_2<BigDecimal> getAccountTbrSumAmount(long accountId, Date month) {
        return mDataSource.getAccountTbrSumAmount(accountId, month);
    }

    /**
     * Saves the order of the accounts as given in the list.
     */
    public c_2 sortAccount(List<AccountEntry> accounts) {
        return mDataSource.sortAccounts(accounts);
    }
}
