package com.lanrimex.hab.database.converter;

import androidx.room.TypeConverter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Room type converters: money is stored as REAL and dates as epoch milliseconds; null stays null
 * both ways.
 */
public class Converter {
    /**
     * Stored through double, so digits beyond its precision are lost, for example
     * 12345678901234567.89 reads back as 12345678901234568.
     */
    @TypeConverter
    public static Double bigToString(BigDecimal value) {
        return value == null ? null : value.doubleValue();
    }

    @TypeConverter
    public static BigDecimal stringToBig(Double value) {
        // valueOf goes through Double.toString, so 0.1 reads back as 0.1 and not as its binary expansion.
        return value == null ? null : BigDecimal.valueOf(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        // Epoch milliseconds, independent of the time zone.
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
