/*
 * Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat), com.hyphenate.EMError: the error codes that the
 * app reads (206, 207) and the few that the in-memory stand-in reports itself.
 */
package com.hyphenate;

public class EMError {
    /** sign-in with an empty user name */
    public static final int INVALID_USER_NAME = 101;
    /** a send or a call that needs a signed-in user while nobody is signed in */
    public static final int USER_NOT_LOGIN = 201;
    /** the password does not match the one the account was first signed in with */
    public static final int USER_AUTHENTICATION_FAILED = 202;
    /** the same account signed in on another device; this one is signed out */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** the account was removed on the server; this one is signed out */
    public static final int USER_REMOVED = 207;
}
