package com.google.android.gms.auth.api.signin;

/** Stand-in for Google Play Games / sign-in: only declared as a field type, never called. */
public class GoogleSignInClient {
}
