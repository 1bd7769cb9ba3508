/*
 * Round-trips the three counters through toJsonString and setData, then shows that setData with
 * null or an empty string leaves the loaded counters as they were instead of resetting them.
 */
package com.ralretix.defense;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
    @Test
    public void countersRoundTripThroughJsonAndEmptyJsonKeepsThem() {
        SaveData saved = new SaveData();
        saved.m_win = 3;
        saved.m_draw = 1;
        saved.m_lose = 2;
        SaveData loaded = new SaveData();
        loaded.setData(saved.toJsonString());
        loaded.setData((String) null);
        loaded.setData("");
        assertEquals(3, loaded.m_win);
        assertEquals(1, loaded.m_draw);
        assertEquals(2, loaded.m_lose);
    }
}
