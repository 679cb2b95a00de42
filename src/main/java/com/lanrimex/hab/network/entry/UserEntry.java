/*
 * Declares no fields or methods; it is only a named type.
 */
package com.lanrimex.hab.network.entry;

public class UserEntry {
}
