/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.lanrimex.hab.ui.user.login;

public final class LoginStub {
}
