package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase: no Firebase project or server is here. */
public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        // A new object each call, unlike the real one.
        return new FirebaseApp();
    }
}
