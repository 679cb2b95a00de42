package com.lanrimex.hab.dataimport;

import com.lanrimex.hab.dataimport.bean.WxBean;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Wx {

    public String path;

    /**
     * Package-private: instances come only from classes in this package.
     */
    Wx(String path) {
        this.path = path;
    }

    /**
     * WeChat bill export: 交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,
     * 商户单号,备注. Lines are split on plain commas; lines with fewer than 11 fields (the summary
     * lines and the header) are skipped, and so is a line whose date or amount fails to parse. The
     * amount loses its "¥" sign.
     */
    public ArrayList<WxBean> parse(ArrayList<String> bills) {
        ArrayList<WxBean> ret = new ArrayList<>();
        for (int i = 0; i < bills.size(); i++) {
            // String.split drops trailing empty strings, so a row whose last columns are blank
            // yields fewer than 11 fields and is skipped; a comma inside a field shifts every
            // later column.
            String[] obj = bills.get(i).split(",");
            if (obj.length < 11) {
                continue;
            }
            try {
                // Times are read in the device's default time zone. Both half- and full-width yen
                // signs are removed, so "¥12.50" becomes 12.50.
                WxBean wb = new WxBean(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(obj[0].trim()),
                        obj[1].trim(),
                        obj[2].trim(),
                        obj[3].trim(),
                        obj[4].trim(),
                        new BigDecimal(obj[5].trim().replaceAll("[¥￥]", "")),
                        obj[6].trim(),
                        obj[7].trim(),
                        obj[8].trim(),
                        obj[9].trim(),
                        obj[10].trim());
                ret.add(wb);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * An unreadable file gives an empty list rather than an exception.
     */
    public ArrayList<WxBean> proto() {
        ArrayList<String> bills = new ArrayList<>();
        try {
            bills = utils.readFromTextFile(path);
        } catch (IOException e) {
        }
        return parse(bills);
    }
}
