/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanrimex.hab.dataimport;

public class DataImport {
}
