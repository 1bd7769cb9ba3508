/*
 * Checks MxGameDB's key-value rows. getData gives null for a missing key, updateData inserts and
 * then replaces, and removeData deletes. A key inserted twice still reads one value and can be
 * updated.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MxGameDBTest {
    @Test
    public void updateInsertsThenReplacesAndRemoveDeletes() {
        MxGameDB db = new MxGameDB(RuntimeEnvironment.getApplication());
        assertNull(db.getData("stage"));
        db.updateData("stage", "1");
        // The second update must replace the first, not add a row, for getData to read "2".
        db.updateData("stage", "2");
        assertEquals("2", db.getData("stage"));
        db.removeData("stage");
        assertNull(db.getData("stage"));
        db.close();
    }

    @Test
    public void keyHeldByTwoRowsStillReadsAndUpdates() {
        MxGameDB db = new MxGameDB(RuntimeEnvironment.getApplication());
        db.insertData("gold", "10");
        db.insertData("gold", "10");
        assertEquals("10", db.getData("gold"));
        db.updateData("gold", "20");
        assertEquals("20", db.getData("gold"));
        db.close();
    }
}
