package com.lanrimex.hab.view.converter;

import com.github.mikephil.charting.data.PieEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;

import java.util.ArrayList;
import java.util.List;

public class PieEntryConverter {

    /**
     * One slice per sum, valued by its amount and labelled with its subscript, in list order. A
     * null list yields no slices.
     */
    public static ArrayList<PieEntry> getPieEntryList(List<SumAmountWithIdEntry> list){
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        if(list!=null){
            for (SumAmountWithIdEntry sum : list){
                // floatValue narrows the amount to about 7 significant digits, so 12345678.91
                // shows as 12345679. A null element or a null sumAmount throws.
                pieEntries.add(new PieEntry(sum.sumAmount.floatValue(), sum.subscript));
            }
        }
        return pieEntries;
    }
}
