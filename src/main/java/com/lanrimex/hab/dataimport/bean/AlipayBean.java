/*
 * Plain record for one imported row. Its public mutable fields are set by the constructor in the
 * order that Alipay.parse reads the sixteen columns, and toString joins them into one string for
 * printing.
 */
package com.lanrimex.hab.dataimport.bean;

import java.math.BigDecimal;
import java.util.Date;

public class AlipayBean {
    public String id;
    public String mId;
    public Date createTime;
    public Date payTime;
    public Date updateTime;
    public String from;
    public String type;
    public String tradingPartner;
    public String productName;
    public BigDecimal amount;
    public String side;
    public String status;
    public BigDecimal serviceFee;
    public BigDecimal refund;
    public String remark;
    public String fundStatus;

    /**
     * Argument order matters because Alipay.parse passes columns 0 to 15 by position. id is column
     * 0, the three dates are columns 2 to 4, amount is column 9, serviceFee is 12 and refund is
     * 13.
     */
    public AlipayBean(String id,
                      String mId,
                      Date createTime,
                      Date payTime,
                      Date updateTime,
                      String from,
                      String type,
                      String tradingPartner,
                      String productName,
                      BigDecimal amount,
                      String side,
                      String status,
                      BigDecimal serviceFee,
                      BigDecimal refund,
                      String remark,
                      String fundStatus){
        this.id = id;
        this.mId = mId;
        this.createTime = createTime;
        this.payTime = payTime;
        this.updateTime = updateTime;
        this.from = from;
        this.type = type;
        this.tradingPartner = tradingPartner;
        this.productName = productName;
        this.amount = amount;
        this.side = side;
        this.status = status;
        this.serviceFee = serviceFee;
        this.refund = refund;
        this.remark = remark;
        this.fundStatus = fundStatus;

    }

    @Override
    public String toString(){
        // Joins the fields with no separator and leaves out payTime and updateTime. createTime and
        // amount must be non-null, since toString is called on them, while a null serviceFee or
        // refund prints as null.
        return this.id + this.mId + this.createTime.toString() +
                this.from + this.type + this.tradingPartner + this.productName +
                this.amount.toString() + this.side + this.status +
                this.serviceFee + this.refund + this.remark + this.fundStatus ;
    }

// 交易号 商家订单号 交易创建时间 付款时间 最近修改时间 交易来源地 类型 交易对方 商品名称 金额（元）收/支 交易状态 服务费（元）成功退款（元） 备注 资金状态 
}
