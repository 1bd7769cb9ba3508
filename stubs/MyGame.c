/*
 * Stand-in for the game's native library (libMyGame, the cocos2d-x game itself), which is not
 * part of this project. It implements the natives that the Java side declares; each prints one
 * line with its arguments.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_evvolia_util_NativeMethods_NativeSetSoundResume(JNIEnv *env, jclass cls) {
    printf("libMyGame: NativeSetSoundResume()\n");
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_evvolia_util_NativeMethods_NativeSetPause(JNIEnv *env, jclass cls) {
    printf("libMyGame: NativeSetPause()\n");
    fflush(stdout);
}

JNIEXPORT jint JNICALL Java_com_evvolia_util_AdmobReward_NativeVideoSet(JNIEnv *env, jclass cls, jboolean ready) {
    printf("libMyGame: NativeVideoSet(%s)\n", ready ? "true" : "false");
    fflush(stdout);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_evvolia_util_AdmobReward_NativeVideoReward(JNIEnv *env, jclass cls, jint amount) {
    printf("libMyGame: NativeVideoReward(%d)\n", (int) amount);
    fflush(stdout);
    return 0;
}
