package com.lanrimex.hab.view.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;

import java.text.DecimalFormat;

public class ValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

	private final DecimalFormat mFormat;
	private String suffix;

	public ValueFormatter(String suffix) {
		// Always one decimal with thousands grouping, e.g. 1234.56 becomes "1,234.6".
		mFormat = new DecimalFormat("###,###,###,##0.0");
		this.suffix = suffix;
	}

	@Override
	public String getAxisLabel(float value, AxisBase axis) {
		// Labels on an XAxis never get the suffix. Other axes add it only to positive values, so
		// zero and negatives stay bare.
		if(axis instanceof XAxis){
			return mFormat.format(value);
		}else{
			if(value>0){
				return mFormat.format(value)+suffix;
			}else{
				return mFormat.format(value);
			}
		}
	}

	@Override
	public String getFormattedValue(float value) {
		return mFormat.format(value)+suffix;
	}
	
}
