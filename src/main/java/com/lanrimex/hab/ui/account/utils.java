/*
 * Declares an empty class in the account UI package, without members.
 */
package com.lanrimex.hab.ui.account;

public class utils {
}
