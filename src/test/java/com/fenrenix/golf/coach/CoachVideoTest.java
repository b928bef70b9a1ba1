/*
 * Covers the coach's video screens: the video list with deleting a chosen video, the recorder's
 * camera preview across surface changes and a cut-off recording, and the player's comments for a
 * student. Server replies come from StandIn. Local files are written to the JVM temp directory
 * where a screen reads a file. The recorder tests call the SurfaceHolder callbacks by hand in the
 * order the surface view makes them, and read the private camera field to check it.
 */
package com.fenrenix.golf.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CoachMyVideoActivity;
import com.fenrenix.golf.ui.activity.CoachMyVideoPlayer;
import com.fenrenix.golf.ui.activity.CoachMyVideoREC;
import com.fenrenix.golf.ui.util.MySurfaceViewFrameLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Coach side: my videos are loaded from the server, and a chosen one is deleted; a student sees a video's comments. */
@RunWith(RobolectricTestRunner.class)
public class CoachVideoTest {

    /**
     * Assigned at the start of each test; tearDown stops its server.
     */
    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void loadsTheVideosAndDeletesTheChosenOne() throws Exception {
        // One video whose reply fields feed the delete request: v1 is expected back as videoid,
        // and c1 as coachid.
        standIn = new StandIn("{\"CoachListRequest2\":[{\"code\":200,\"coachArray\":[{\"video_img\":\"http://127.0.0.1/v.png\","
                + "\"video_url\":\"http://127.0.0.1/v.png\",\"add_date\":\"2024-01-01\",\"\":\"v1\",\"coachid\":\"c1\"}]}],"
                + "\"CoachVideoRequest\":[{\"code\":200}]}");
        // A 4x4 ARGB bitmap is saved as v.png in the temp directory, the same file name the
        // reply's URLs end with. try-with-resources closes the stream before the screen is built.
        try (FileOutputStream png = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), "v.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // External storage is reported as mounted before the screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CoachMyVideoActivity activity = Robolectric.buildActivity(CoachMyVideoActivity.class).setup().get();
        standIn.await("CoachListRequest2", 2);

        // The delete steps in order: the title's right button, then ticking the first video's
        // delete box, then the delete button, then the positive button of the confirmation dialog.
        activity.findViewById(R.id.right_button).performClick();
        ((CheckBox) activity.findViewById(R.id.iv_delete_1)).setChecked(true);
        activity.findViewById(R.id.bt_shangchuan).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work posted by the dialog's handler before the request is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        standIn.await("CoachVideoRequest");

        // The ids sent for deletion are those of the ticked video from the list reply.
        assertEquals("v1", standIn.server.lastParams("CoachVideoRequest").get("videoid"));
        assertEquals("c1", standIn.server.lastParams("CoachVideoRequest").get("coachid"));
    }

    @Test
    public void theRecordersPreviewKeepsItsCameraAndComesBackWhenTheAppReturns() throws Exception {
        standIn = new StandIn("{}");
        CoachMyVideoREC rec = Robolectric.buildActivity(CoachMyVideoREC.class).setup().get();
        SurfaceHolder holder = ((MySurfaceViewFrameLayout) rec.findViewById(R.id.surfaceview)).getHolder();
        // the surface view's calls: made, sized, then resized
        rec.surfaceCreated(holder);
        // First sizing at 360x600 opens the camera, and its instance is kept as first.
        rec.surfaceChanged(holder, PixelFormat.RGBA_8888, 360, 600);
        Camera first = ReflectionHelpers.getField(rec, "camera");
        // A resize must reuse the same Camera object rather than open another.
        rec.surfaceChanged(holder, PixelFormat.RGBA_8888, 360, 500);
        assertSame(first, ReflectionHelpers.getField(rec, "camera"));

        // the app goes to the background and returns
        rec.surfaceDestroyed(holder);
        // After surfaceDestroyed, a fresh create and change must leave a camera previewing again.
        rec.surfaceCreated(holder);
        rec.surfaceChanged(holder, PixelFormat.RGBA_8888, 360, 600);
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(rec, "camera")).isPreviewing());
    }

    @Test
    public void aRecordingCutOffByLeavingTheAppMayBeMadeAgain() throws Exception {
        standIn = new StandIn("{}");
        CoachMyVideoREC rec = Robolectric.buildActivity(CoachMyVideoREC.class).setup().get();
        SurfaceHolder holder = ((MySurfaceViewFrameLayout) rec.findViewById(R.id.surfaceview)).getHolder();
        // The surface is made and sized first, so the record button has a camera to use.
        rec.surfaceCreated(holder);
        rec.surfaceChanged(holder, PixelFormat.RGBA_8888, 360, 600);
        rec.findViewById(R.id.circleBar).performClick(); // records for 8 s
        rec.surfaceDestroyed(holder); // the app goes to the background
        // 90 passes of 100 ms make 9 s, more than the 8 s recording. Idling the main looper on
        // each pass runs any callbacks posted meanwhile.
        for (int i = 0; i < 90; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The record button is clickable again, so a new recording can be started.
        assertTrue(rec.findViewById(R.id.circleBar).isClickable());
    }

    @Test
    public void aStudentSeesTheVideosCommentsAndMayComment() throws Exception {
        standIn = new StandIn("{" + StandIn.MEMBER + ",\"CoachVideoCommentsRequest\":[{\"code\":200,\"comments\":"
                + "[{\"username\":\"李四\",\"comment_time\":\"1700000000\",\"review\":\"挥杆不错\"}]}]}");
        // The hub is built first with the member reply, so the player runs for a logged-in member.
        standIn.hub();
        // the player as a coach's detail (reached only from the identity tab) opens a video
        File video = new File(System.getProperty("java.io.tmpdir"), "c1,张三,swing.mp4");
        // createNewFile makes an empty file, so the path in the intent exists.
        video.createNewFile();
        Intent intent = new Intent().putExtra("path", video.getPath()).putExtra("videoUrl", "http://127.0.0.1/swing.mp4");
        CoachMyVideoPlayer player = Robolectric.buildActivity(CoachMyVideoPlayer.class, intent).setup().get();
        // The player loads the video's comments when it opens.
        standIn.await("CoachVideoCommentsRequest");

        ListView comments = (ListView) player.findViewById(R.id.student_comments);
        // One comment row for the one comment in the reply, and the comment button is shown to the
        // student.
        assertEquals(1, comments.getAdapter().getCount());
        assertEquals(View.VISIBLE, player.findViewById(R.id.comment_coach_video_btn).getVisibility());
    }
}
