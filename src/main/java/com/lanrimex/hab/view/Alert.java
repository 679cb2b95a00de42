/*
 * Declares the Alert type, which holds no fields or methods.
 */
package com.lanrimex.hab.view;

public class Alert {
}
