/*
 * Counts of easy, normal and hard clears and of multiplayer wins, each starting at zero.
 */
package com.ralretix.defense;

public class AchiveProgressServerData {
    public static final boolean DEBUG_ON = false;
    public static final String TAG = "AchiveProgressServerData";
    int easy_clear = 0;
    int normal_clear = 0;
    int hard_clear = 0;
    int multi_win = 0;

    AchiveProgressServerData() {
    }
}
