package com.fenrenix.golf.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CircuseeMatchActivity;

import golfserver.GolfServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Watching matches: the live list asks for all matches and shows created and joined ones as two groups. */
@RunWith(RobolectricTestRunner.class)
public class MatchWatchTest {
	private GolfServer server;

	@Before
	public void startServer() throws Exception {
		File data = File.createTempFile("matches", ".json");
		Files.write(data.toPath(), ("{\"GetMatchListProtocol\":[{\"code\":200,"
				+ "\"createdMatches\":[{\"_id\":\"m1\",\"users\":[]}],\"joinedMatches\":[{\"_id\":\"m2\",\"users\":[]}]}]}").getBytes("UTF-8"));
		server = new GolfServer(80, data, data.getParentFile());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void listsMatches() throws Exception {
		CircuseeMatchActivity activity = Robolectric.buildActivity(CircuseeMatchActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.MatchAdapter_list);
		for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		assertEquals("2", String.valueOf(server.lastParams("GetMatchListProtocol").get("isPublic")));
	}
}
