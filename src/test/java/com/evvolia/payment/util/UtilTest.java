/*
 * Checks Util's file helpers against Robolectric's app storage. A saved file exists and loads back
 * byte for byte until removeFile returns true. After that, existFile is false and loadFile returns
 * null rather than throwing. byte2File must also create folders that do not exist yet.
 */
package com.evvolia.payment.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] data = {1, 2, 3};

    @Test
    public void savedFileLoadsUntilRemoved() {
        Util.saveFile(context, "save.bin", data);
        assertTrue(Util.existFile(context, "save.bin"));
        assertArrayEquals(data, Util.loadFile(context, "save.bin"));
        assertTrue(Util.removeFile(context, "save.bin"));
        assertFalse(Util.existFile(context, "save.bin"));
        assertNull(Util.loadFile(context, "save.bin"));
    }

    @Test
    public void byte2FileCreatesMissingFolders() throws Exception {
        // Two nested folders that do not exist before the call, so the write succeeds only if
        // byte2File creates both.
        File dir = new File(context.getFilesDir(), "patch/stage1");
        Util.byte2File(data, dir.getPath(), "map.bin");
        // The file is read back with java.nio, not Util, so the check does not depend on loadFile.
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "map.bin").toPath()));
    }
}
