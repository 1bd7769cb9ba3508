/*
 * Either call throws UnsatisfiedLinkError if it runs before the native library is loaded.
 */
package com.evvolia.util;

/**
 * JNI bridge into the game's native library, which AppActivity's static block loads.
 */
public class NativeMethods {
    public static native void NativeSetSoundResume();

    public static native void NativeSetPause();
}
