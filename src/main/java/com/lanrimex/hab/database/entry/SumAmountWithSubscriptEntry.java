/*
 * Declares no fields or methods, so its instances carry no data of their own.
 */
package com.lanrimex.hab.database.entry;

public class SumAmountWithSubscriptEntry {
}
