package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.SplashActivity;
import com.fenrenix.golf.ui.activity.WelcomeActivity;

import golfserver.GolfServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * The golf-server stand-in with one test's replies, a logged-in member, the hub as the member reaches
 * it, and waits for the screens' threads.
 */
public class StandIn {

    /**
     * The logged-in member (auth1) the launcher fetches and the hub shows, a reply to join to a test's
     * replies: 张三 (m1), handicap 12, balance 0, invoice limit 500, tee colour 3.
     */
    public static final String MEMBER = "\"MemberInfoRequest\":[{\"code\":200,\"memberInfo\":{\"mId\":\"m1\",\"auth\":\"auth1\","
            + "\"name\":\"张三\",\"memberNickName\":\"张三\",\"memberSex\":\"男\",\"memberPhoneNum\":\"13800000000\","
            + "\"memberDifferencePoint\":\"12\",\"icon\":\"\",\"balance\":\"0\",\"billNum\":500,\"teecolor\":3}}]";

    /**
     * No member logged in, a reply to join to a logged-out test's replies: the hub fetches the
     * member with an empty auth, which the server refuses (404, token invalid).
     */
    public static final String NO_MEMBER = "\"MemberInfoRequest\":[{\"code\":404}]";

    public final GolfServer server;

    /** The stand-in with these replies, the member (auth1) logged in. */
    public StandIn(String replies) throws Exception {
        this(replies, "auth1");
    }

    private StandIn(String replies, String auth) throws Exception {
        File data = File.createTempFile("replies", ".json");
        Files.write(data.toPath(), replies.getBytes("UTF-8"));
        server = new GolfServer(80, data, data.getParentFile());
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", auth).commit();
    }

    /**
     * The stand-in with these replies (with {@link #NO_MEMBER}) and no member logged in: the hub
     * asks for a login.
     */
    public static StandIn loggedOut(String replies) throws Exception {
        return new StandIn(replies, null);
    }

    /**
     * The app as the member launches it: the manifest's launch intent opens SplashActivity, which
     * fetches a logged-in member (MemberInfoRequest) and routes the first run to the guide, whose
     * start button opens the hub; the hub once it has fetched the member (again; logged out it asks
     * once, with no auth).
     */
    public MainActivity hub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent guide = started(splash);
        assertEquals(WelcomeActivity.class.getName(), guide.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, guide).setup().get();
        welcome.findViewById(R.id.start_Button).performClick();
        MainActivity main = next(welcome, MainActivity.class);
        await("MemberInfoRequest", GolfHousekeeper.isLoggedIn() ? 2 : 1);
        return main;
    }

    /** The screen a thread of the given one starts, once it has started it. */
    public static Intent started(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("no screen started from " + from);
        }
        return next;
    }

    /** Builds the screen that the given one started last, which must be of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the stand-in got the request, then runs the main looper. */
    public void await(String request) throws Exception {
        await(request, 1);
    }

    /** Waits until the stand-in got the request count times in all, then runs the main looper. */
    public void await(String request, int count) throws Exception {
        for (int i = 0; i < 200 && received(request) < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of a list's own adapter, without the headers and footers a pull list adds. */
    public static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }

    public int received(String request) {
        int n = 0;
        for (GolfServer.Received r : server.received()) {
            if (r.name.equals(request)) {
                n++;
            }
        }
        return n;
    }
}
