/*
 * Drives the about screen's update check end to end under Robolectric. It writes a temporary file
 * and builds a StandIn whose CheckUpdateRequest reply points download_url at that file. It then
 * clicks from the hub through settings and about to the update row. It polls the main looper until
 * a dialog with an ok button appears and confirms it. It polls again until the about activity
 * starts an intent, which must carry the package-archive type and name a file holding the written
 * bytes.
 */
package com.fenrenix.golf.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.AboutGolfActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.MySetActivity;
import com.fenrenix.golf.ui.util.NumberProgressBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check and download of the about screen against the golf-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    /**
     * Assigned inside the test; stopServer reads it once the test is over.
     */
    private StandIn standIn;

    @After
    public void stopServer() {
        standIn.server.stop();
    }

    /**
     * Gives background threads 50 ms of real time, then runs what they posted to the paused main
     * looper; callers repeat it because one pass may be too early.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateDownloadsTheFileTheCheckNamesAndOpensTheInstaller() throws Exception {
        // the stand-in serves files from the folder of its replies, the temporary folder
        File apk = File.createTempFile("golf", ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), "APK".getBytes(StandardCharsets.UTF_8));
        // The download_url joins GolfHousekeeper.protocolHost with the temp file's name, so the
        // download fetches exactly the file written above.
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CheckUpdateRequest\":[{\"code\":200,\"updateInfo\":{\"download_url\":\""
                + GolfHousekeeper.protocolHost + "/" + apk.getName() + "\",\"force\":\"0\",\"versionCode\":\"2\","
                + "\"versionName\":\"2.0\",\"versions_info\":\"new\"}}]}");
        // the hub's settings, their about page
        MainActivity main = standIn.hub();
        main.findViewById(R.id.my_set_lin).performClick();
        MySetActivity set = StandIn.next(main, MySetActivity.class);
        set.findViewById(R.id.about_golf_ra).performClick();
        AboutGolfActivity about = StandIn.next(set, AboutGolfActivity.class);
        about.findViewById(R.id.update_golf_ra).performClick();
        // Polls up to 100 times, at least 5 s of sleeps, and accepts the latest dialog only once
        // it has bt_ok, so an earlier dialog without that button is passed over.
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            dialog = latest != null && latest.findViewById(R.id.bt_ok) != null ? latest : null;
        }
        dialog.findViewById(R.id.bt_ok).performClick();
        // Clicking ok must show the progress row at once, while the download is still under way.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_load_linear).getVisibility());
        // A second poll of up to 100 rounds waits for the about activity to start the installer
        // intent.
        Intent installer = null;
        for (int i = 0; i < 100 && installer == null; i++) {
            idle();
            installer = shadowOf(about).getNextStartedActivity();
        }
        assertNotNull(installer);
        // One more idle lets posted progress updates land before the bar is read as 100.
        idle();
        assertEquals(100, ((NumberProgressBar) dialog.findViewById(R.id.update_pro)).getProgress());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The path in the installer's data URI is read back from disk, so the saved download must
        // hold the three "APK" bytes written above.
        assertEquals("APK", new String(Files.readAllBytes(new File(installer.getData().getPath()).toPath()),
                StandardCharsets.UTF_8));
    }
}
