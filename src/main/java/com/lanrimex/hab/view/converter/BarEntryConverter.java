/*
 * Turns per-position sums into a dense bar series with one entry for each x from 1 to maxXValue,
 * and uses zero wherever no sum matches.
 */
package com.lanrimex.hab.view.converter;

import com.github.mikephil.charting.data.BarEntry;
import com.lanrimex.hab.database.entry.SumAmountEntry;

import java.util.ArrayList;
import java.util.List;

public class BarEntryConverter {

    public static List<BarEntry> getBarEntryList(int maxXValue, List<SumAmountEntry> list){
        List<BarEntry> barEntries = new ArrayList<>();
        // A null or empty list yields an empty result rather than a row of zero bars.
        if(list!=null&&list.size()>0){
            for(int i = 0; i<maxXValue;i++){
                boolean flag = false;
                for (int j=0;j<list.size();j++){
                    // The subscript is parsed as an integer, and the first match wins, so a later
                    // duplicate subscript is ignored.
                    if((i+1)==Integer.valueOf(list.get(j).subscript)){
                        barEntries.add(new BarEntry((i+1),list.get(j).sumAmount.floatValue()));
                        flag = true;
                        break;
                    }
                }
                if(!flag){
                    barEntries.add(new BarEntry((i+1),0));
                }
            }
        }
        return barEntries;
    }
}
