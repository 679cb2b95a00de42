/*
 * Builds the starter accounts for a new setup: three cash-type AccountEntry objects with labels
 * from string resources, each made with the same zero amounts, flag and trailing numbers.
 */
package com.lanrimex.hab.datasource;

import android.content.res.Resources;

import com.lanrimex.hab.R;
import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户初始化标签创建类：主要用于账户初始化标签
 */
public class AccountInitCreator {

    /**
     * 创建初始账户列表
     */
    public static List<AccountEntry> Create(){
        // A new list on each call, so the caller owns it and may change it freely.
        List<AccountEntry> list = new ArrayList<>();
        Resources resources = Utils.getContext().getResources();

        // This uses the longer constructor (two zero BigDecimal amounts, true, two empty strings,
        // then 0, 0, 1), whose argument positions are defined in AccountEntry, so keep that order
        // when adding accounts.
        list.add(new AccountEntry(resources.getString(R.string.ic_ac_cash), "ic_ac_cash", AccountEntry.TYPE_CASH,
                new BigDecimal(0), true, "", "", new BigDecimal(0), 0, 0, 1));
        list.add(new AccountEntry(resources.getString(R.string.ic_ac_alipay), "ic_ac_alipay", AccountEntry.TYPE_CASH,
                new BigDecimal(0), true, "", "", new BigDecimal(0), 0, 0, 1));
        list.add(new AccountEntry(resources.getString(R.string.ic_ac_wechat), "ic_ac_wechat", AccountEntry.TYPE_CASH,
                new BigDecimal(0), true, "", "", new BigDecimal(0), 0, 0, 1));

        return list;
    }

}
