/*
 * Walks the personal screens under Robolectric: settings, password change, logout, about,
 * messages, profile editing, avatar upload, feedback, recommending a friend and sharing. Most
 * tests build a StandIn through hub(), which also keeps its server in the field, then click
 * through screens with StandIn.next. Replies are handled asynchronously, so the tests poll with
 * await(), which idles the main looper and returns the first non-null value a check produces. They
 * then assert on toasts, view text, finishing state or the parameters the server last recorded for
 * a request. cameraPhotoIntoAFullGallery and FullMediaStore are public and static, so other tests
 * can reuse the camera path.
 */
package com.fenrenix.golf.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.StandIn;
import com.fenrenix.golf.ui.activity.AboutGolfActivity;
import com.fenrenix.golf.ui.activity.ChangPhoneActivity;
import com.fenrenix.golf.ui.activity.ChangeKeyActivity;
import com.fenrenix.golf.ui.activity.MessagDetailActivity;
import com.fenrenix.golf.ui.activity.MainActivity;
import com.fenrenix.golf.ui.activity.MessageActivity;
import com.fenrenix.golf.ui.activity.ModifyUserNameActivity;
import com.fenrenix.golf.ui.activity.MoreActivity;
import com.fenrenix.golf.ui.activity.MySetActivity;
import com.fenrenix.golf.ui.activity.NearbySiteSettingActivity;
import com.fenrenix.golf.ui.activity.OpinionFeedbackActivity;
import com.fenrenix.golf.ui.activity.PersonModifyUserInfoActivity;
import com.fenrenix.golf.ui.activity.PersonalEditInfoActivity;
import com.fenrenix.golf.ui.activity.PersonalInformationActivity;
import com.fenrenix.golf.ui.activity.RecommendToFriendsActivity;
import com.fenrenix.golf.ui.activity.ShareQrCodeActivity;
import com.fenrenix.golf.ui.activity.VersionNumActivity;
import com.fenrenix.golf.ui.activity.VoteActivity;

import golfserver.GolfServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings, about and messages of the personal part. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Set by hub() and by friendIsRecommended. It is the source of server.
     */
    private StandIn standIn;

    /**
     * Stays null in tests that never start a server, such as the version and vote pages. That is
     * why stopServer checks it first.
     */
    private GolfServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** The hub of the member the launcher fetched, with these further replies (each after a comma). */
    private MainActivity hub(String more) throws Exception {
        // The replies are spliced after StandIn.MEMBER inside one JSON object, so more must be
        // empty or begin with a comma. For example, hub("") builds "{" + MEMBER + "}".
        standIn = new StandIn("{" + StandIn.MEMBER + more + "}");
        server = standIn.server;
        return standIn.hub();
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds plus the work itself. Before
     * each check it idles the main looper, so callbacks posted by a reply have run. It returns the
     * first non-null value, or null on timeout, so callers must treat null as failure, and a check
     * cannot use null as a real answer.
     */
    private static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    /** The hub's settings entry, with these further replies. */
    private MySetActivity openSettings(String more) throws Exception {
        MainActivity main = hub(more);
        // The settings entry starts MySetActivity. StandIn.next returns that started screen.
        main.findViewById(R.id.my_set_lin).performClick();
        return StandIn.next(main, MySetActivity.class);
    }

    /** The settings' about page, with these further replies. */
    private AboutGolfActivity openAbout(String more) throws Exception {
        MySetActivity set = openSettings(more);
        set.findViewById(R.id.about_golf_ra).performClick();
        return StandIn.next(set, AboutGolfActivity.class);
    }

    @Test
    public void passwordIsChanged() throws Exception {
        // No password-change reply is given here, only the member replies.
        MySetActivity set = openSettings("");
        set.findViewById(R.id.update_password_ra).performClick();
        ChangeKeyActivity change = StandIn.next(set, ChangeKeyActivity.class);
        ((EditText) change.findViewById(R.id.et_change_key_old_password)).setText("old");
        ((EditText) change.findViewById(R.id.et_change_key_new_password)).setText("new");
        ((EditText) change.findViewById(R.id.et_change_key_to_password)).setText("new");
        change.findViewById(R.id.bt_change_key_sure).performClick();
        assertEquals("密码修改成功", await(new Callable<String>() {
            // The check returns null until the latest toast is the success text, so an earlier
            // toast does not end the wait too soon.
            public String call() { return "密码修改成功".equals(ShadowToast.getTextOfLatestToast()) ? "密码修改成功" : null; }
        }));
        // After a successful change the screen must finish itself.
        assertTrue(change.isFinishing());
    }

    @Test
    public void settingsLogOut() throws Exception {
        MySetActivity set = openSettings("");
        set.findViewById(R.id.back_login).performClick();
        // The latest dialog is the confirmation shown by the logout entry. Its ok button performs
        // the logout.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_dialog_ok).performClick();
        assertFalse(GolfHousekeeper.isLoggedIn());
        assertTrue(set.isFinishing());
        // Built without an intent, straight after logout, to check that the nearby-range setting
        // is still stored.
        NearbySiteSettingActivity range = Robolectric.buildActivity(NearbySiteSettingActivity.class).setup().get();
        ((EditText) range.findViewById(R.id.nearby_site_value)).setText("100");
        range.findViewById(R.id.btn_confirm).performClick();
        // The 150 default only applies if the key is missing, so reading 100 proves the confirm
        // button wrote the typed value.
        assertEquals(100, GolfHousekeeper.defaultPrefs.getInt("nearby_site_value", 150));
    }

    @Test
    public void aboutSaysTheVersionIsCurrent() throws Exception {
        // Stubs CheckUpdateRequest with versionCode "1" and force "0". The update entry must then
        // report that no newer version exists.
        AboutGolfActivity about = openAbout(",\"CheckUpdateRequest\":[{\"code\":200,\"updateInfo\":{\"versionCode\":\"1\",\"force\":\"0\"}}]");
        about.findViewById(R.id.update_golf_ra).performClick();
        assertEquals("当前已经是最新版本", await(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        }));
    }

    /** The hub's 我的消息, with one message from the server. */
    private MessageActivity openMessages() throws Exception {
        // Same as openMessages(""), with only the message list reply.
        return openMessages("");
    }

    /** The same, with these further replies. */
    private MessageActivity openMessages(String more) throws Exception {
        // A single message, m1, with is_unread "0". The extra replies follow it inside the same
        // object.
        MainActivity main = hub(",\"MessageListRequest\":[{\"code\":200,\"messages\":[{\"_id\":\"m1\",\"title\":\"开球通知\","
                + "\"news\":\"明早八点\",\"time\":\"1700000000\",\"is_unread\":\"0\"}]}]" + more);
        main.findViewById(R.id.my_message_lin).performClick();
        return StandIn.next(main, MessageActivity.class);
    }

    @Test
    public void messagesAreListedAndOpened() throws Exception {
        final MessageActivity messages = openMessages();
        final ListView list = (ListView) messages.findViewById(R.id.message_list);
        assertNotNull(await(new Callable<Object>() {
            // The adapter may be set before the reply arrives, so the wait needs both a non-null
            // adapter and at least one row, as counted by StandIn.rows.
            public Object call() { return list.getAdapter() != null && StandIn.rows(list) > 0 ? list : null; }
        }));
        // The list's adapter is a HeaderViewListAdapter (see messageIsDeleted), so item positions
        // count any header views that come before the single message.
        shadowOf(list).performItemClick(1);
        Intent detail = await(new Callable<Intent>() {
            public Intent call() { return shadowOf(messages).getNextStartedActivity(); }
        });
        assertEquals(MessagDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("开球通知", detail.getStringExtra("title"));
        // Opening the detail also sends the message's _id to the server as newsId.
        assertEquals("m1", server.lastParams("NewsDetailRequest").get("newsId"));
    }

    /**
     * A check for await that yields null until the server has recorded the named request, and then
     * yields that request's parameter map.
     */
    private Callable<Object> received(final String request) {
        return new Callable<Object>() {
            public Object call() { return server.lastParams(request); }
        };
    }

    /** The hub's avatar: the member's own page once it has fetched the user, with these replies. */
    private PersonModifyUserInfoActivity openCenter(String more) throws Exception {
        MainActivity main = hub(more);
        main.findViewById(R.id.user_icon_ra).performClick();
        PersonModifyUserInfoActivity center = StandIn.next(main, PersonModifyUserInfoActivity.class);
        // Waits for the user fetch that the page makes on start, so callers see the loaded member.
        standIn.await("UserRequest");
        return center;
    }

    /**
     * A UserRequest reply for member u1 named 张三. It starts with a comma so it can be passed as
     * more to hub().
     */
    private static final String USER = ",\"UserRequest\":[{\"when\":{\"auth\":\"auth1\"},\"code\":200,\"user\":{\"_id\":\"u1\",\"name\":\"张三\"}}]";

    /** The member's page's base information. */
    private PersonalEditInfoActivity openBaseInfo() throws Exception {
        PersonModifyUserInfoActivity center = openCenter(USER);
        center.findViewById(R.id.user_base_info).performClick();
        return StandIn.next(center, PersonalEditInfoActivity.class);
    }

    @Test
    public void personalCenterShowsTheMembersData() throws Exception {
        PersonModifyUserInfoActivity center = openCenter(USER);
        final TextView name = (TextView) center.findViewById(R.id.person_user_name);
        assertEquals("张三", await(new Callable<String>() {
            // The name view is empty until the user reply is applied, so empty text keeps the wait
            // going.
            public String call() { return name.getText().length() > 0 ? name.getText().toString() : null; }
        }));
    }

    @Test
    public void baseInfoIsSubmitted() throws Exception {
        PersonalEditInfoActivity edit = openBaseInfo();
        ((EditText) edit.findViewById(R.id.person_dif_tv)).setText("12");
        edit.findViewById(R.id.person_sex_tv).performClick();
        // The sex field opens a chooser for a result. The test answers that request directly with
        // sel set to 女.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("sel", "女"));
        edit.findViewById(R.id.editBirthday).performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("40岁", ((TextView) edit.findViewById(R.id.editBirthday)).getText().toString());
        edit.findViewById(R.id.right_button).performClick();
        Map<?, ?> sent = (Map<?, ?>) await(received("ProfileUpdateRequest"));
        // The handicap may come back as a number, so ".0" is stripped before comparing. For
        // example, 12.0 becomes "12".
        assertEquals("12", String.valueOf(sent.get("almost")).replace(".0", ""));
        // 女 is sent as gender 0, which matches the next test, where gender 0 is displayed as 女.
        assertEquals("0", String.valueOf(sent.get("gender")));
        assertNotNull(sent.get("birth"));
    }

    @Test
    public void editingTheHandicapKeepsAWomansGender() throws Exception {
        // A member stored with gender 0. Changing only the handicap must still send gender 0, not
        // a default value.
        PersonModifyUserInfoActivity center = openCenter(",\"UserRequest\":[{\"when\":{\"auth\":\"auth1\"},\"code\":200,"
                + "\"user\":{\"_id\":\"u2\",\"name\":\"李红\",\"gender\":0}}]");
        center.findViewById(R.id.user_base_info).performClick();
        PersonalEditInfoActivity edit = StandIn.next(center, PersonalEditInfoActivity.class);
        assertEquals("女", ((TextView) edit.findViewById(R.id.person_sex_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.person_dif_tv)).setText("12");
        edit.findViewById(R.id.right_button).performClick();
        Map<?, ?> sent = (Map<?, ?>) await(received("ProfileUpdateRequest"));
        assertEquals("0", String.valueOf(sent.get("gender")));
    }

    @Test
    public void phoneChangeCallsTheServiceLine() throws Exception {
        PersonalEditInfoActivity edit = openBaseInfo();
        edit.findViewById(R.id.phone).performClick();
        ChangPhoneActivity phone = StandIn.next(edit, ChangPhoneActivity.class);
        phone.findViewById(R.id.rl_change_phone).performClick();
        Intent call = shadowOf(phone).getNextStartedActivity();
        // The service-line tap starts an intent whose data ends with the hot_phone_num string
        // resource.
        assertTrue(call.getData().toString().endsWith(phone.getString(R.string.hot_phone_num)));
    }

    @Test
    public void userNameIsChanged() throws Exception {
        PersonModifyUserInfoActivity center = openCenter(USER);
        center.findViewById(R.id.modify_user_name).performClick();
        final ModifyUserNameActivity modify = StandIn.next(center, ModifyUserNameActivity.class);
        // The edit field starts out with the current name from the user reply.
        assertEquals("张三", ((EditText) modify.findViewById(R.id.modify_user_name)).getText().toString());
        ((EditText) modify.findViewById(R.id.modify_user_name)).setText("李四");
        modify.findViewById(R.id.right_button).performClick();
        assertTrue(await(new Callable<Boolean>() {
            // The wait holds until both the name update has reached the server and the screen is
            // finishing.
            public Boolean call() { return server.lastParams("NameUpdateRequest") != null && modify.isFinishing() ? true : null; }
        }));
    }

    @Test
    public void refusedUserNameSaysWhyAndStays() throws Exception {
        // The name update is refused with code 500. The toast must show error_msg_server, and the
        // screen must stay open.
        PersonModifyUserInfoActivity center = openCenter(USER + ",\"NameUpdateRequest\":[{\"code\":500}]");
        center.findViewById(R.id.modify_user_name).performClick();
        final ModifyUserNameActivity modify = StandIn.next(center, ModifyUserNameActivity.class);
        ((EditText) modify.findViewById(R.id.modify_user_name)).setText("李四");
        modify.findViewById(R.id.right_button).performClick();
        assertEquals(modify.getString(R.string.error_msg_server), await(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        }));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        // External storage is mounted before the page opens. The UserRequest reply here carries no
        // when condition.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonModifyUserInfoActivity center = openCenter(",\"UserRequest\":[{\"code\":200,\"user\":{\"_id\":\"u1\",\"name\":\"张三\"}}],"
                + "\"AvatarRequest\":[{\"code\":200,\"avatarUrl\":\"http://img.example/a.png\"}]");
        center.findViewById(R.id.person_user_icon).performClick();
        ShadowActivity shadow = shadowOf(center);
        // Each getNextStartedActivityForResult call takes the next request the page started, so
        // the answers must follow the page's order. First the chooser answers FROM_ALBUM, then the
        // album returns a content URI, then a 4×4 bitmap comes back under data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("ButtonType", "FROM_ALBUM"));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/photo/1")));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The upload must carry a non-empty avatar parameter.
        assertTrue(String.valueOf(((Map<?, ?>) await(received("AvatarRequest"))).get("avatar")).length() > 0);
    }

    /** A media store with no room left: it takes the row but no picture. */
    public static class FullMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        /**
         * Returns the given URI unchanged, so an insert succeeds with a row URI while query still
         * yields a null cursor.
         */
        public Uri insert(Uri uri, ContentValues values) { return uri; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /**
     * With the gallery full, the picture chooser the screen just opened answers with the camera (and
     * the chosen extras), and the camera writes its photo to temp.jpg in external storage.
     */
    public static void cameraPhotoIntoAFullGallery(Activity screen, Intent chosen) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(FullMediaStore.class, "media");
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                chosen.putExtra("ButtonType", "TAKE_PICTURES"));
        // try-with-resources closes the file before the camera result is delivered, so the page
        // reads a complete JPEG from temp.jpg.
        try (FileOutputStream photo = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The camera's answer carries no data. The page has to use the temp.jpg written above.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void cameraAvatarIsUploadedWhenTheGalleryIsFull() throws Exception {
        PersonModifyUserInfoActivity center = openCenter(USER + ",\"AvatarRequest\":[{\"code\":200,\"avatarUrl\":\"http://img.example/a.png\"}]");
        center.findViewById(R.id.person_user_icon).performClick();
        cameraPhotoIntoAFullGallery(center, new Intent());
        ShadowActivity shadow = shadowOf(center);
        // After the camera, the page starts one more request for a result. Its empty answer is
        // what leads to the avatar upload.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertNotNull(await(received("AvatarRequest")));
    }

    @Test
    public void messageIsDeleted() throws Exception {
        MessageActivity messages = openMessages();
        final ListView list = (ListView) messages.findViewById(R.id.message_list);
        // The wrapped adapter counts only message rows, without header or footer views, so a count
        // of 1 means the reply has been loaded.
        final android.widget.ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertNotNull(await(new Callable<Object>() {
            public Object call() { return rows.getCount() == 1 ? rows : null; }
        }));
        // Clicking the row's menu view deletes the message. The count must drop to 0, and the
        // server must receive newsId m1.
        rows.getView(0, null, list).findViewById(R.id.ll_menu).performClick();
        assertNotNull(await(new Callable<Object>() {
            public Object call() { return rows.getCount() == 0 ? rows : null; }
        }));
        assertEquals("m1", server.lastParams("NewsDeleteRequest").get("newsId"));
    }

    @Test
    public void refusedDeleteSaysWhyAndKeepsTheMessage() throws Exception {
        // The delete is refused with code 500. The toast must show the server error, and the row
        // must stay.
        MessageActivity messages = openMessages(",\"NewsDeleteRequest\":[{\"code\":500}]");
        final ListView list = (ListView) messages.findViewById(R.id.message_list);
        final android.widget.ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertNotNull(await(new Callable<Object>() {
            public Object call() { return rows.getCount() == 1 ? rows : null; }
        }));
        rows.getView(0, null, list).findViewById(R.id.ll_menu).performClick();
        assertEquals(messages.getString(R.string.error_msg_server), await(new Callable<String>() {
            public String call() { return ShadowToast.getTextOfLatestToast(); }
        }));
        // Checked immediately after the toast appears, with no further wait.
        assertEquals(1, rows.getCount());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        AboutGolfActivity about = openAbout(",\"FeedbackRequest\":[{\"code\":200,\"reply\":\"200\"}]");
        about.findViewById(R.id.advise_back).performClick();
        OpinionFeedbackActivity feedback = StandIn.next(about, OpinionFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.opinion_edittext)).setText("很好用");
        feedback.findViewById(R.id.opinion_feedback_submit).performClick();
        // The typed text is sent unchanged as contents.
        assertEquals("很好用", ((Map<?, ?>) await(received("FeedbackRequest"))).get("contents"));
    }

    @Test
    public void friendIsRecommended() throws Exception {
        // An empty reply map with no member. The server only needs to record the request that the
        // directly built screen sends.
        standIn = new StandIn("{}");
        server = standIn.server;
        RecommendToFriendsActivity recommend = Robolectric.buildActivity(RecommendToFriendsActivity.class).setup().get();
        ((EditText) recommend.findViewById(R.id.mobile_num_enter_edit)).setText("13900000000");
        recommend.findViewById(R.id.send_btn).performClick();
        assertEquals("13900000000", ((Map<?, ?>) await(received("RecommendRequest"))).get("mobile"));
    }

    @Test
    public void shareSaysWechatIsMissing() throws Exception {
        AboutGolfActivity about = openAbout("");
        about.findViewById(R.id.share_tv).performClick();
        ShareQrCodeActivity share = StandIn.next(about, ShareQrCodeActivity.class);
        share.findViewById(R.id.btn_share_session).performClick();
        // No WeChat client is present in the Robolectric host, so sharing to a session shows this
        // toast instead of sharing.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensTheMembersInformation() throws Exception {
        // The LoginCheckRequest reply supplies the member data that the information page later
        // displays.
        hub(",\"LoginCheckRequest\":[{\"code\":200,\"memberInfo\":{\"name\":\"张三\",\"memberSex\":\"男\"}}]");
        // the tab bar's 更多 (TabActivity does not open in the host)
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.activity_more_setting_header).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(PersonalInformationActivity.class.getName(), next.getComponent().getClassName());

        final PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class, next).setup().get();
        assertEquals("张三", await(new Callable<String>() {
            public String call() {
                String name = ((TextView) info.findViewById(R.id.activity_personal_info_name_text)).getText().toString();
                // Empty text means the member reply has not been applied yet, so the check returns
                // null and the wait continues.
                return name.isEmpty() ? null : name;
            }
        }));
    }

    @Test
    public void versionPageShowsTheVersionAndShares() {
        VersionNumActivity version = Robolectric.buildActivity(VersionNumActivity.class).setup().get();
        // The version text is read straight after setup, with no server involved.
        assertEquals("高尔夫管家 版本号1.0", ((TextView) version.findViewById(R.id.tv_versionnum)).getText().toString());
        version.findViewById(R.id.right_button).performClick();
        assertEquals(ShareQrCodeActivity.class.getName(), shadowOf(version).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void votePageOpensForTheMember() {
        // The auth must be stored before the activity is built, because the loaded URL already
        // contains it as /id/auth-1/.
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "auth-1").commit();
        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class).setup().get();
        assertTrue(shadowOf((WebView) vote.findViewById(R.id.webView)).getLastLoadedUrl().contains("/id/auth-1/"));
    }
}
