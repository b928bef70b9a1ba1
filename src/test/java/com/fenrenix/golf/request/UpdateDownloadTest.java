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
import com.fenrenix.golf.ui.activity.AboutGolfActivity;
import com.fenrenix.golf.ui.util.NumberProgressBar;

import golfserver.GolfServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check and download of the about screen against the golf-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GolfServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateDownloadsTheFileTheCheckNamesAndOpensTheInstaller() throws Exception {
        File files = tmp.newFolder();
        Files.write(new File(files, "golf.apk").toPath(), "APK".getBytes(StandardCharsets.UTF_8));
        ServerSocket free = new ServerSocket(0);
        GolfHousekeeper.protocolHost = "http://127.0.0.1:" + free.getLocalPort();
        free.close();
        File data = tmp.newFile();
        Files.write(data.toPath(), ("{\"CheckUpdateRequest\":[{\"code\":200,\"updateInfo\":{\"download_url\":\""
                + GolfHousekeeper.protocolHost + "/golf.apk\",\"force\":\"0\",\"versionCode\":\"2\","
                + "\"versionName\":\"2.0\",\"versions_info\":\"new\"}}]}").getBytes(StandardCharsets.UTF_8));
        server = new GolfServer(Integer.parseInt(GolfHousekeeper.protocolHost.substring(17)), data, files);

        AboutGolfActivity about = Robolectric.buildActivity(AboutGolfActivity.class).setup().get();
        about.findViewById(R.id.update_golf_ra).performClick();
        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            dialog = latest != null && latest.findViewById(R.id.bt_ok) != null ? latest : null;
        }
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_load_linear).getVisibility());
        Intent installer = null;
        for (int i = 0; i < 100 && installer == null; i++) {
            idle();
            installer = shadowOf(about).getNextStartedActivity();
        }
        assertNotNull(installer);
        idle();
        assertEquals(100, ((NumberProgressBar) dialog.findViewById(R.id.update_pro)).getProgress());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("APK", new String(Files.readAllBytes(new File(installer.getData().getPath()).toPath()),
                StandardCharsets.UTF_8));
    }
}
