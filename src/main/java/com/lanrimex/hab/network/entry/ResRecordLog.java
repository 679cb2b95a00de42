package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

/**
 * One change record of a bill, paged through ResRecordLogPage. Times such as billing_at and
 * sync_at are Unix seconds. The id fields are boxed Longs, so each may be null when the JSON omits
 * it and unboxing would then throw.
 */
public class ResRecordLog {

    /**
     * id : 2678
     * created_at : 1653627966
     * updated_at : 1655901902
     * sync_at : 1655901902
     * action : 4
     * uuid : fdb5567b-1783-4910-a75f-8e60bb0972fc
     * user_id : 17
     * update_user_id : 17
     * book_id : 18
     * classification_id : 128
     * type : 0
     * tag :
     * reimbursement : 0
     * from_account_id : 141
     * to_account_id : 0
     * amount : 15.5
     * handling_fee : 0.0
     * remark : 宝宝👶
     * photo :
     * billing_at : 1653552000
     * refund_amount : 0.0
     * refund_account_id : 0
     */

    public Long id;
    public Long created_at;
    public Long updated_at;
    public Long sync_at;
    public int action;
    public String uuid;
    public Long user_id;
    public Long update_user_id;
    public Long book_id;
    public Long classification_id;
    public int type;
    public String tag;
    public int reimbursement;
    public Long from_account_id;
    public Long to_account_id;
    public BigDecimal amount;
    public BigDecimal handling_fee;
    public String remark;
    public String photo;
    public Long billing_at;
    public BigDecimal refund_amount;
    public Long refund_account_id;

}
