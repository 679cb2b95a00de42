/*
 * Public class with no fields, constructors or methods of its own.
 */
package com.lanrimex.hab;

public class DataBindingInfo {
}
