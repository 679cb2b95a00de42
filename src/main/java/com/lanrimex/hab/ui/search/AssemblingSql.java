/*
 * Holds search filters that can travel between screens as a Serializable and turns them into a
 * SimpleSQLiteQuery over the record table. getSql starts from the records of the current book,
 * joined to classification and to both accounts. It then appends one AND clause for each filter
 * that is set and skips null or empty ones. Scalar values are bound as arguments in the same order
 * as their placeholders, while ID lists are written into the SQL text. A null or empty orderBy
 * falls back to the newest billing time first.
 */
package com.lanrimex.hab.ui.search;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.lanrimex.hab.App;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AssemblingSql implements Serializable {
    // 关键字
    public String keyword;
    // 开始时间
    public Date startTime;
    // 结束时间
    public Date endTime;
    // 分类
    public List<Long> classificationIds;
    // 账户
    public List<Long> accounts;
    // 最小金额
    public BigDecimal minAmount;
    // 最大金额
    public BigDecimal maxAmount;
    // 类型
    public Integer type;
    // 排序
    public String orderBy;
    // Limit
    public long limit;
    // Offset
    public long offset;


    /**
     * These are ready-made ORDER BY clauses; getSql pastes orderBy into the SQL as written, so it
     * must be a clause in this same form.
     */
    public final static String ORDER_BY_TIME_DESC = "record.billing_at DESC";
    public final static String ORDER_BY_TIME_ASC = "record.billing_at ASC";
    public final static String ORDER_BY_AMOUNT_DESC = "record.amount DESC";
    public final static String ORDER_BY_AMOUNT_ASC = "record.amount ASC";


    public SimpleSQLiteQuery getSql() {
        String sql = "SELECT record.* from record " +
                "LEFT JOIN classification ON record.classification_id=classification.id " +
                "LEFT JOIN account as fa ON record.from_account_id=fa.id " +
                "LEFT JOIN account as ta ON record.to_account_id=ta.id " +
                "WHERE record.book_id = ?";

        // Arguments must be added in the exact order of the ? placeholders, and the current book
        // ID always fills the first one.
        List<Object> args = new ArrayList<>();
        args.add(App.getINSTANCE().getBookId());

        // 关键字
        if (keyword != null && !keyword.equals("")) {
            // The keyword is bound as given, so any % wildcards must already be part of it; it is
            // added twice because each LIKE placeholder needs its own value.
            sql += " AND (record.remark LIKE ? OR classification.name LIKE ?)";
            args.add(keyword);
            args.add(keyword);
        }
        // 记录类型
        if (type != null) {
            sql += " AND record.type = ?";
            args.add(type);
        }
        // 关联分类ID
        if (classificationIds != null && classificationIds.size() > 0) {
            StringBuilder classificationIdsStr = new StringBuilder();
            for (Long id : classificationIds) {
                classificationIdsStr.append(id).append(",");
            }
            // Drops the trailing comma, so IDs 3 and 7 build "3,7," and become "3,7"; the size
            // check above keeps this from running on an empty builder.
            classificationIdsStr.deleteCharAt(classificationIdsStr.length() - 1);

            sql += " AND record.classification_id IN(" + classificationIdsStr.toString() + ")";
        }
        // 开始时间
        if (startTime != null) {
            sql += " AND record.billing_at >= ?";
            // Times are compared as epoch milliseconds from Date.getTime(), and both the start and
            // end bounds are inclusive.
            args.add(startTime.getTime());
        }
        // 结束时间
        if (endTime != null) {
            sql += " AND record.billing_at <= ?";
            args.add(endTime.getTime());
        }
        // 最小金额
        if (minAmount != null) {
            sql += " AND record.amount >= ?";
            // Amounts are bound as double values, and the minimum and maximum bounds are both
            // inclusive.
            args.add(minAmount.doubleValue());
        }
        // 最大金额
        if (maxAmount != null) {
            sql += " AND record.amount <= ?";
            args.add(maxAmount.doubleValue());
        }
        // 账户
        if (accounts != null && accounts.size() > 0) {
            StringBuilder accountIdsStr = new StringBuilder();
            for (Long id : accounts) {
                accountIdsStr.append(id).append(",");
            }
            accountIdsStr.deleteCharAt(accountIdsStr.length() - 1);

            // A record matches when either its source account or its target account is in the
            // list.
            sql += " AND (record.from_account_id IN(" + accountIdsStr.toString() + ")" +
                    " OR record.to_account_id IN(" + accountIdsStr.toString() + "))";
        }

        // 排序
        if (orderBy == null || orderBy.equals("")) {
            sql += " ORDER BY record.billing_at DESC";
        } else {
            sql += " ORDER BY " + this.orderBy;
        }

        // Limit
        if (limit > 0) {
            sql += " LIMIT ?";
            args.add(limit);

            // OFFSET is only added inside the LIMIT branch, so an offset without a positive limit
            // is ignored.
            if (offset > 0) {
                sql += " OFFSET ?";
                args.add(offset);
            }
        }

        return new SimpleSQLiteQuery(sql, args.toArray());
    }
}
