package com.google.android.gms.games;

/** Stand-in for Google Play Games / sign-in: only declared as a field type, never called. */
public class EventsClient {
}
