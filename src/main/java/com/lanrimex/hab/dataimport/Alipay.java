/*
 * Turns a comma-separated bill file into a list of AlipayBean, one per well-formed row. proto
 * reads the lines at path through utils.readFromTextFile and hands them to parse, which maps
 * sixteen columns by position and drops rows it cannot convert.
 */
package com.lanrimex.hab.dataimport;

import com.lanrimex.hab.dataimport.bean.AlipayBean;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Alipay {

    public String path;

    /**
     * Package-private, so instances are created from inside com.lanrimex.hab.dataimport.
     */
    Alipay(String path) {
        this.path = path;
    }
    public ArrayList<AlipayBean> parse(ArrayList<String> bills){
        ArrayList<AlipayBean> ret = new ArrayList<>();
        for(int i = 0;i < bills.size();i++){
            String bill = bills.get(i);
            String[] obj = bill.split(",");
            // A line with only 10 commas splits into 11 fields and is skipped. split also drops
            // trailing empty strings, so a row ending in empty columns counts fewer than 16 and is
            // skipped as well.
            if(obj.length < 16){
                continue;
            }
            // A bad date in columns 2 to 4, or a bad number in columns 9, 12 or 13, throws, and
            // the catch below leaves only that row out.
            try{
                AlipayBean ab = new AlipayBean(
                                obj[0].trim(),
                                obj[1].trim(),
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(obj[2].trim()),
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(obj[3].trim()),
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(obj[4].trim()),
                                obj[5].trim(),
                                obj[6].trim(),
                                obj[7].trim(),
                                obj[8].trim(),
                                new BigDecimal(obj[9].trim()),
                                obj[10].trim(),
                                obj[11].trim(),
                                new BigDecimal(obj[12].trim()),
                                new BigDecimal(obj[13].trim()),
                                obj[14].trim(),
                                obj[15].trim());
                ret.add(ab);
            }catch (Exception e){
            }
        }
        return ret;


    }
    public ArrayList<AlipayBean> proto() {
        ArrayList<String> bills = new ArrayList<>();
        try{
            // If reading fails, bills stays empty and parse returns an empty list.
            bills = utils.readFromTextFile(path);
        }catch (IOException e){

        }
        return parse(bills);

    }


}
