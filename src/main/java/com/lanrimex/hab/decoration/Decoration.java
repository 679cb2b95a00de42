/*
 * Declares an empty final class that has no members and cannot be extended.
 */
package com.lanrimex.hab.decoration;

public final class Decoration {
}
