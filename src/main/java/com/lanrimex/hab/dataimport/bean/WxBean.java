/*
 * Plain record for one row of another bill format. Its eleven public fields are set once by the
 * constructor, and toString joins most of them for printing.
 */
package com.lanrimex.hab.dataimport.bean;

import java.math.BigDecimal;
import java.util.Date;

public class WxBean {
    public Date createTime;
    public String type;
    public String tradingPartner;
    public String productName;
    public String side;
    public BigDecimal amount;
    public String paymentMethod;
    public String status;
    public String id;
    public String mId;
    public String remark;

    public WxBean(Date createTime,
                    String type,
                    String tradingPartner,
                    String productName,
                    String side,
                    BigDecimal amount,
                    String paymentMethod,
                    String status,
                    String id,
                    String mId,
                    String remark){
        this.createTime = createTime;
        this.type = type;
        this.tradingPartner = tradingPartner;
        this.productName = productName;
        this.side = side;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.status = status;
        this.id = id;
        this.mId = mId;
        this.remark = remark;
    }
    @Override
    public String toString(){
        // Joins the fields without separators, starting with id and mId even though they are
        // declared last, and leaves out paymentMethod. createTime and amount must be non-null,
        // since toString is called on them.
        return this.id + this.mId + this.createTime.toString() +
        this.type + this.tradingPartner + this.productName +
        this.amount.toString() + this.side + this.status +
        this.remark;

    }
}
