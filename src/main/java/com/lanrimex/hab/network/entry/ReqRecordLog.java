/*
 * Request body for one record change: an action code, the record uuid, amounts and fees, linked
 * account and classification ids, a reimbursement flag, type, remark, tag, photo, and billing,
 * create and update times with the updating user.
 */
package com.lanrimex.hab.network.entry;

import java.math.BigDecimal;

public class ReqRecordLog {

    public int action;

    public String uuid;

    public BigDecimal amount;

    public BigDecimal refund_amount;

    public BigDecimal handling_fee;

    public Long refund_account_id;

    public Long from_account_id;

    public Long to_account_id;

    public Long classification_id;

    public int reimbursement;

    public int type;

    public String remark;

    public String tag;

    public String photo;

    public Long billing_at;

    public Long created_at;

    public Long updated_at;

    public Long update_user_id;

    /**
     * Copies all eighteen arguments into their fields in order. The boxed Long ids and times may
     * be null, but action, reimbursement and type are primitive ints and always hold a number.
     */
    public ReqRecordLog(
            int action,
            String uuid,
            BigDecimal amount,
            BigDecimal refund_amount,
            BigDecimal handling_fee,
            Long refund_account_id,
            Long from_account_id,
            Long to_account_id,
            Long classification_id,
            int reimbursement,
            int type,
            String remark,
            String tag,
            String photo,
            Long billing_at,
            Long created_at,
            Long updated_at,
            Long update_user_id
    ) {
        this.action = action;
        this.uuid = uuid;
        this.amount = amount;
        this.refund_amount = refund_amount;
        this.handling_fee = handling_fee;
        this.refund_account_id = refund_account_id;
        this.from_account_id = from_account_id;
        this.to_account_id = to_account_id;
        this.classification_id = classification_id;
        this.reimbursement = reimbursement;
        this.type = type;
        this.remark = remark;
        this.tag = tag;
        this.photo = photo;
        this.billing_at = billing_at;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.update_user_id = update_user_id;
    }

    /**
     * Leaves every field at its default: null for objects and boxed Longs, 0 for the int fields.
     */
    public ReqRecordLog() {}
}
