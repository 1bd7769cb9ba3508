/*
 * Win, draw and loss counts that round-trip through Gson JSON; toBytes encodes that JSON with the
 * platform default charset.
 */
package com.ralretix.defense;

import android.util.Log;

import com.google.gson.Gson;

public class SaveData {
    public static final boolean DEBUG_ON = true;
    public static final String TAG = "SaveData";
    int m_win = 0;
    int m_draw = 0;
    int m_lose = 0;

    SaveData() {
    }

    public byte[] toBytes() {
        return toJsonString().getBytes();
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public void setData(SaveData data) {
        Log.d(TAG, "setData data:" + data);
        if (data != null) {
            this.m_win = data.m_win;
            this.m_draw = data.m_draw;
            this.m_lose = data.m_lose;
        }
    }

    /**
     * A JSON null literal parses to null, which the other overload ignores, so the counters keep
     * their current values.
     */
    public void setData(String jsonstring) {
        Log.d(TAG, "setData data:" + jsonstring);
        setData(new Gson().fromJson(jsonstring, SaveData.class));
    }
}
