/*
 * Models a money goal. target_type 0 tracks one account, 1 total assets, 2 net assets and 3 total
 * liabilities. getTargetTypeStr names what is tracked, and getTargetStr wraps that name into the
 * goal sentence. getPP gives progress as a fraction from 0 to 1, and getPPInt turns it into a
 * whole percentage. Debt goals (type 3, or type 0 on a credit account) divide current by
 * starting_amount; all other goals divide by target_amount.
 */
package com.lanrimex.hab.network.entry;

import com.lanrimex.hab.database.entry.AccountEntry;
import com.lanrimex.hab.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class ResWish {

    /**
     * id : 142
     * created_at : 1654417619
     * updated_at : 1655847793
     * target_type : 0
     * current : 8244.21
     * target_amount : 100000.0
     * starting_amount : 7000.0
     * wish : 这是目标
     * account_id : 160
     * account : {"user_id":0,"id":160}
     */

    public long id;
    public long created_at;
    public long updated_at;
    public int target_type;
    public BigDecimal current;
    public BigDecimal target_amount;
    /**
     * Seconds since the epoch; getTargetAt multiplies by 1000.
     */
    public long target_at;
    public BigDecimal starting_amount;
    public String wish;
    public long account_id;
    /**
     * May be null; each type 0 branch checks it before use.
     */
    public AccountEntry account;



    public Date getTargetAt(){
        return new Date(target_at*1000);
    }

    public String getTargetStr() {
        switch (target_type){
            case 0:
                // A credit account's goal is clearing its debt, so no amount is shown; other
                // accounts show the target balance.
                if(account!=null&&account.type== AccountEntry.TYPE_CREDIT)
                    return "目标: "+getTargetTypeStr()+"欠款清零";
                else
                    return "目标: "+getTargetTypeStr()+"余额达到"+Utils.FormatBigDecimal(target_amount)+"元";
            case 1:
                return "目标: "+getTargetTypeStr()+"达到"+Utils.FormatBigDecimal(target_amount)+"元";
            // Types 1 and 2 share this sentence and differ only in the label.
            case 2:
                return "目标: "+getTargetTypeStr()+"达到"+Utils.FormatBigDecimal(target_amount)+"元";
            case 3:
                return "目标: "+getTargetTypeStr()+"清零";
            default:
                return "目标: "+ "无";
        }
    }

    /**
     * The label is the prefix inside getTargetStr. Type 0 without an account gives a placeholder
     * name, and an unknown type gives an empty string.
     */
    public String getTargetTypeStr() {
        switch (target_type){
            case 0:
                if(account!=null)
                    return account.name;
                else
                    return "未知账户";
            case 1:
                return "总资产";
            case 2:
                return "净资产";
            case 3:
                return "总负债";
            default:
                return "";
        }

    }

    public BigDecimal getPP(){
        BigDecimal pp;
        // Debt goals measure against the starting amount. For example, starting_amount 1000 and
        // current 250 give 0.2500.
        if(target_type==3|| (target_type==0&&account!=null&&account.type == AccountEntry.TYPE_CREDIT)){
            if(starting_amount.compareTo(new BigDecimal(0))==0){
                // A zero divisor gives 100, which the clamp below reduces to 1.
                pp=new BigDecimal(100);
            }else {
                pp=current.setScale(2,RoundingMode.HALF_UP).divide(starting_amount,4, RoundingMode.DOWN);
            }
        }else {
            if(target_amount.compareTo(new BigDecimal(0))==0){
                pp=new BigDecimal(100);
            }else {
                // current is rounded to cents first, and the quotient is cut to four decimals. The
                // sample's 8244.21 over 100000 gives 0.0824.
                pp=current.setScale(2,RoundingMode.HALF_UP).divide(target_amount, 4, RoundingMode.DOWN);
            }
        }

        // The clamp limits are 0 and 1, so a fraction of 1.5 becomes 1.
        if(pp.compareTo(new BigDecimal(1))>0)
            pp=new BigDecimal(1);
        if(pp.compareTo(new BigDecimal(0))<0)
            pp=new BigDecimal(0);
        return pp;
    }

    public Integer getPPInt(){
        // intValue truncates, so 0.0824 times 100 becomes 8.
        return getPP().multiply(new BigDecimal(100)).intValue();
    }
}
