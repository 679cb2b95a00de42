// Stand-in for MPAndroidChart v3.1.0 written for this app (the library is not on Maven Central);
// it has only the members the app uses, and draws plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    /**
     * Sum of the absolute slice values of all sets.
     */
    public float getYValueSum() {
        float sum = 0f;
        for (IPieDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                sum += Math.abs(set.getEntryForIndex(i).getY());
            }
        }
        return sum;
    }

    /**
     * For pie charts the highlight's x is the entry index in its data set.
     */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = mDataSets.get(highlight.getDataSetIndex());
        int index = (int) highlight.getX();
        // A past-the-end index gives null here, unlike MPAndroidChart, which throws.
        return index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
