/*
 * A Robolectric test of the pay side of face-to-face tipping. It encodes a QR code into a 200 by
 * 200 grey frame and hands the frame to CameraManager before the capture screen opens. It then
 * polls until the decoded result starts CaddyRewardScanActivity and checks the caddy name shown
 * there.
 */
package com.fenrenix.golf.caddy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.CaddyRewardScanActivity;
import com.fenrenix.golf.ui.activity.CaddyRewardSelectActivity;
import com.fenrenix.golf.ui.activity.CaptureActivity;
import com.fenrenix.golf.util.widget.barcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scanning a caddy's tip code (the caddies' 面对面赞赏, paying): the camera frame is decoded and the tip screen opens for that caddy. */
@RunWith(RobolectricTestRunner.class)
public class CaddyScanTest {

    private StandIn standIn;

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void decodesAFrameAndOpensTheTipScreen() throws Exception {
        // The text is encoded as a 200 by 200 module matrix.
        BitMatrix matrix = new QRCodeWriter().encode("golf&Li&a.jpg&Site", BarcodeFormat.QR_CODE, 200, 200);
        // One byte per pixel, row by row: pixel (x 3, y 2) is byte 2*200+3 = 403; dark modules are
        // 0 and light ones 255.
        byte[] frame = new byte[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame[y * 200 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT); // no beep player on a silent phone
        // CameraManager is set up with the frame before the capture screen exists, so decoding
        // reads this frame.
        CameraManager.init(RuntimeEnvironment.getApplication());
        CameraManager.get().setPreviewFrame(frame, 200, 200);

        standIn = new StandIn("{" + StandIn.MEMBER + "," + CaddyMainTest.CADDIES + "}");
        CaddyRewardSelectActivity select = CaddyMainTest.openRewardSelect(standIn);
        select.findViewById(R.id.reward_pay).performClick();
        CaptureActivity activity = StandIn.next(select, CaptureActivity.class);
        // Robolectric does not create the preview surface, so surfaceCreated is called by hand
        // with the view's holder.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 s; each round idles the main looper so a decoded
        // result can start the next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // If nothing started in time, next is still null and this line throws.
        assertEquals(CaddyRewardScanActivity.class.getName(), next.getComponent().getClassName());
        CaddyRewardScanActivity scan = Robolectric.buildActivity(CaddyRewardScanActivity.class, next).setup().get();
        // "Li" is the text between the first two & of the encoded string.
        assertEquals("Li", ((TextView) scan.findViewById(R.id.caddy_name)).getText().toString());
    }
}
