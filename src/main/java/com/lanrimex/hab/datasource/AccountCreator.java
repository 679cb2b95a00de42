/*
 * Builds the catalogue of account presets, each an AccountEntry holding a type constant, a label
 * read from string resources and an icon resource name as a plain string. Four private helpers
 * each append one type's presets to a list the caller passes in, and the public List method picks
 * which helpers run from a type id, where -1 selects all four. Every helper reads resources
 * through the context from Utils, so that context must be ready before List is called. A new list
 * is built on each call and nothing is cached between calls.
 */
package com.lanrimex.hab.datasource;

import android.content.res.Resources;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户标签创建类：主要用于账户标签
 */
public class AccountCreator {

    /**
     * 获取现金账户类型标签
     */
    private static void listCash(List<AccountEntry> list){
        // Resources are looked up on every call rather than kept in a field, so labels come from
        // whatever configuration the context has at that moment.
        Resources resources = Utils.getContext().getResources();
        
        // Entries are appended in the order written here and List keeps that order; the label and
        // the icon name are passed separately, so changing one does not change the other.
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ac_cash), "ic_ac_cash"));
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ac_savings_card), "ic_ac_savings_card"));
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ac_wechat), "ic_ac_wechat"));
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ac_alipay), "ic_ac_alipay"));
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ac_qq_wallet), "ic_ac_qq_wallet"));
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ac_jd_finance), "ic_ac_jd_finance"));
        // Every group (cash, credit, financial and recharge) ends with the same ic_ca_other label
        // and icon as its catch-all entry.
        list.add(new AccountEntry(AccountEntry.TYPE_CASH, resources.getString(R.string.ic_ca_other), "ic_ca_other"));
    }

    /**
     * 获取信用账户类型标签
     */
    private static void listCredit(List<AccountEntry> list){
        Resources resources = Utils.getContext().getResources();
        
        list.add(new AccountEntry(AccountEntry.TYPE_CREDIT, resources.getString(R.string.ic_ac_credit_card), "ic_ac_credit_card"));
        list.add(new AccountEntry(AccountEntry.TYPE_CREDIT, resources.getString(R.string.ic_ac_huabei), "ic_ac_huabei"));
        list.add(new AccountEntry(AccountEntry.TYPE_CREDIT, resources.getString(R.string.res), "ic_ac_jd_finance"));
        list.add(new AccountEntry(AccountEntry.TYPE_CREDIT, resources.getString(R.string.ic_ca_other), "ic_ca_other"));
    }

    /**
     * 获取金融账户类型标签
     */
    private static void listFinancial(List<AccountEntry> list){
        Resources resources = Utils.getContext().getResources();
        
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_fund), "ic_ac_fund"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_stock), "ic_ac_stock"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_futures), "ic_ac_futures"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_bonds), "ic_ac_bonds"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_trust), "ic_ac_trust"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_foreign_exchange), "ic_ac_foreign_exchange"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ac_insurance), "ic_ac_insurance"));
        list.add(new AccountEntry(AccountEntry.TYPE_FINANCIAL, resources.getString(R.string.ic_ca_other), "ic_ca_other"));
    }

    /**
     * 获取储值账户类型标签
     */
    private static void listRecharge(List<AccountEntry> list){
        Resources resources = Utils.getContext().getResources();

        // In this group the icon strings do not always match the label resource names, so when
        // editing an entry the icon string has to be changed on its own.
        list.add(new AccountEntry(AccountEntry.TYPE_RECHARGE, resources.getString(R.string.ic_ac_recharge_shopping), "ic_ca_shopping"));
        list.add(new AccountEntry(AccountEntry.TYPE_RECHARGE, resources.getString(R.string.ic_ac_recharge_bus), "ic_ca_bus"));
        list.add(new AccountEntry(AccountEntry.TYPE_RECHARGE, resources.getString(R.string.ic_ac_recharge_meal), "ic_ac_recharge_meal"));
        list.add(new AccountEntry(AccountEntry.TYPE_RECHARGE, resources.getString(R.string.ic_ac_deposit), "ic_ca_living_expenses"));
        list.add(new AccountEntry(AccountEntry.TYPE_RECHARGE, resources.getString(R.string.ic_ca_other), "ic_ca_other"));
    }

    /**
     * 根据类型ID获取账户列表
     * @param typeId 账户类型ID
     */
    public static List<AccountEntry> List(int typeId){
        // With a typeId that matches none of the checks below, no helper runs and this list comes
        // back empty.
        List<AccountEntry> list = new ArrayList<>();

        // The checks are separate ifs, not else-if, so -1 passes all four and gives cash, credit,
        // financial, then recharge in one list: 7 + 4 + 8 + 5 = 24 entries; a single type such as
        // TYPE_CREDIT gives just its 4.
        if(typeId == -1 || typeId == AccountEntry.TYPE_CASH)
            listCash(list);

        if(typeId == -1 || typeId == AccountEntry.TYPE_CREDIT)
            listCredit(list);

        if(typeId == -1 || typeId == AccountEntry.TYPE_FINANCIAL)
            listFinancial(list);

        if(typeId == -1 || typeId == AccountEntry.TYPE_RECHARGE)
            listRecharge(list);

        return list;
    }

}
