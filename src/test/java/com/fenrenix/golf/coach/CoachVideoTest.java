package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachMyVideoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Coach side: my videos are loaded from the server, and a chosen one is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CoachVideoTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void loadsTheVideosAndDeletesTheChosenOne() throws Exception {
        standIn = new StandIn("{\"CoachListRequest2\":[{\"code\":200,\"coachArray\":[{\"video_img\":\"http://127.0.0.1/v.png\","
                + "\"video_url\":\"http://127.0.0.1/v.png\",\"add_date\":\"2024-01-01\",\"\":\"v1\",\"coachid\":\"c1\"}]}],"
                + "\"CoachVideoRequest\":[{\"code\":200}]}");
        try (FileOutputStream png = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "v.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CoachMyVideoActivity activity = Robolectric.buildActivity(CoachMyVideoActivity.class).setup().get();
        standIn.await("CoachListRequest2", 2);

        activity.findViewById(R.id.right_button).performClick();
        ((CheckBox) activity.findViewById(R.id.iv_delete_1)).setChecked(true);
        activity.findViewById(R.id.bt_shangchuan).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        standIn.await("CoachVideoRequest");

        assertEquals("v1", standIn.server.lastParams("CoachVideoRequest").get("videoid"));
        assertEquals("c1", standIn.server.lastParams("CoachVideoRequest").get("coachid"));
    }
}
