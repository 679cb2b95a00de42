/*
 * Builds line chart points for income, outlay or their difference, with one point for each x from
 * 1 to maxXValue. The x positions follow days that begin at the app's start day and wrap back to
 * 1. Each point carries its matching sum entry as data, or a zero-filled placeholder when no sum
 * matches that day.
 */
package com.lanrimex.hab.view.converter;

import com.github.mikephil.charting.data.Entry;
import com.lanrimex.hab.App;
import com.lanrimex.hab.database.entry.SumAmountWithTypeEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LineEntryConverter {

    public static final int TYPE_OUTLAY = 0;//支出类型
    public static final int TYPE_INCOME = 1;//收入类型
    public static final int TYPE_CASH_SURPLUS = -1;//盈余类型

    public static List<Entry> getLineEntryList(int maxXValue, List<SumAmountWithTypeEntry> list, int lineType){
        List<Entry> lineEntries = new ArrayList<>();
        int startDay = App.getINSTANCE().getStartDay();

        if(list!=null&&list.size()>0){
            for(int i = 0; i<maxXValue;i++){
                int realDay = 0;
                // Maps position i to a day: with maxXValue 31 and startDay 10, i from 0 to 21
                // gives days 10 to 31, then i 22 gives |21-22| = 1 and i 30 gives 9.
                if(i>maxXValue-startDay){
                    realDay = Math.abs(maxXValue-startDay-i);
                }else{
                    realDay = i+startDay;
                }
                boolean flag = false;
                for (int j=0;j<list.size();j++){
                    if(realDay==Integer.valueOf(list.get(j).subscript)){
                        float value = 0f;
                        // A lineType other than the three constants leaves value at 0.
                        switch (lineType){
                            case TYPE_CASH_SURPLUS:
                                value = list.get(j).incomeSumAmount.subtract(list.get(j).outlaySumAmount).floatValue();
                                break;
                            case TYPE_OUTLAY:
                                value = list.get(j).outlaySumAmount.floatValue();
                                break;
                            case TYPE_INCOME:
                                value = list.get(j).incomeSumAmount.floatValue();
                                break;
                        }
                        // The x value is the position, not the day; the day stays reachable
                        // through the attached entry's subscript.
                        Entry entry = new Entry((i+1),value);
                        entry.setData(list.get(j));
                        lineEntries.add(entry);
                        flag = true;
                        break;
                    }
                }
                if(!flag){
                    // The placeholder keeps the computed day as its subscript, so it reads like a
                    // real zero-sum entry.
                    SumAmountWithTypeEntry entry = new SumAmountWithTypeEntry();
                    entry.subscript = String.valueOf(realDay);
                    entry.incomeSumAmount = new BigDecimal(0);
                    entry.outlaySumAmount = new BigDecimal(0);
                    Entry lineEntry = new Entry((i+1),0);
                    lineEntry.setData(entry);
                    lineEntries.add(lineEntry);
                }
            }
        }
        return lineEntries;
    }
}
