/*
 * Robolectric tests that run the application's onCreate a second time over the same on-disk state.
 * The first test checks that a stored MMKV flag and a box-store row survive that restart, that the
 * install id is kept and that a new session id is drawn. The second test points the application's
 * sourceDir at a hand-built zip and checks that the channel name comes from the zip's comment.
 */
package com.evvator.xxbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.ActHotEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import analytics.Analytics;
import app.util2.ApkUtils;
import io.objectbox.BoxStore;

@RunWith(RobolectricTestRunner.class)
public class BaseAppTest {
    @Test
    public void restartReadsBackStoredValuesAndKeepsInstallId() {
        // Both ids are captured before the restart so they can be compared with what onCreate sets
        // the second time.
        String installId = Analytics.deviceInfo.installId;
        String sessionId = Analytics.deviceInfo.sessionId;
        MMKV.defaultMMKV().encode("AGREE", true);
        ObjectBoxUtil.addActivityHot(3);
        BoxStore firstStore = BaseApp.boxStore;

        // A second start on the same files: MMKV and the box store are read back from disk.
        ((BaseApp) RuntimeEnvironment.getApplication()).onCreate();

        // A different BoxStore object shows that onCreate opened the store again, so the row
        // checked below really was read back from disk.
        assertNotSame(firstStore, BaseApp.boxStore);
        assertTrue(MMKV.defaultMMKV().decodeBool("AGREE"));
        List<ActHotEntity> rows = BaseApp.boxStore.boxFor(ActHotEntity.class).query().build().find();
        assertEquals(1, rows.size());
        // addActivityHot(3) leaves a single row whose hot value is 20, and that row is still there
        // after the restart.
        assertEquals(20, rows.get(0).hot);
        assertEquals(36, installId.length());
        assertEquals(installId, Analytics.deviceInfo.installId);
        assertNotEquals(sessionId, Analytics.deviceInfo.sessionId);
    }

    @Test
    public void channelComesFromTheApksZipCommentWhenItHasNoSignatureBlock() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // The file is a zip with one entry, no signing block and a comment, so the channel can
            // only be taken from the comment.
            zip.setComment("huawei");
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        // Both channel caches are cleared so that onCreate reads the file again instead of
        // returning a channel found by an earlier start.
        ApkUtils.channelName = null;
        ApkUtils.channelCache = null;

        ((BaseApp) RuntimeEnvironment.getApplication()).onCreate();

        assertEquals("huawei", Analytics.deviceInfo.appChannel);
    }
}
