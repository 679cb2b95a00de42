/*
 * Command-line entry point that runs both importers on fixed local CSV paths and prints each
 * parsed record through its toString.
 */
package com.lanrimex.hab.dataimport;

import com.lanrimex.hab.dataimport.bean.AlipayBean;
import com.lanrimex.hab.dataimport.bean.WxBean;

import java.util.ArrayList;

public class imp {
    public static void main(String[] args) {
        Alipay alipay = new Alipay("/Users/demo/Downloads/alipay.csv");
        ArrayList<AlipayBean> as = alipay.proto();
        for(int i = 0 ;i <as.size();i++){
            System.out.println(as.get(i));
        }

        // The same read-and-print steps for Wx, whose result is a list of WxBean.
        Wx wx = new Wx("/Users/demo/Downloads/wx.csv");
        ArrayList<WxBean> ws = wx.proto();
        for(int i = 0 ;i <ws.size();i++){
            System.out.println(ws.get(i));
        }
    }
}
