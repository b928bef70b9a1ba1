/*
 * Shows the details screen for a private or discussion chat, using the targetId, title and
 * ConversationType extras it was opened with. onCreate sets up the title bar and then calls
 * initViews. initViews asks the RongIM client for the conversation's notification status, then
 * either fetches the discussion or, for PRIVATE, starts FetchMembersThread under a wait dialog.
 * That thread runs FriendsSearchRequest off the main thread and posts message 1001 to the handler,
 * with the friend list attached only when the request succeeds. Changing the block checkbox calls
 * setDoNotDisturb, and FriendGridAdapter draws members in the grid with a remove control in edit
 * mode.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.FriendsSearchRequest;
import com.fenrenix.golf.ui.util.DemoGridView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CircuseeGroupSettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Read only by FriendGridAdapter.getView; when true, some cells show their remove control.
     */
    Boolean editMode = false;
    String targetId;

    DemoGridView gridView;

    List<FriendsInfo> friends = new ArrayList<FriendsInfo>();

    FriendGridAdapter adapter;
    TextView groupNameView;
    CheckBox blockCheck;
    /**
     * Passed as the memberId argument of every fetchMembers call in this class, both the first
     * load and the reload after a 521 result; it starts as an empty string.
     */
    String currentMemberId = "";
    LinearLayout memberLayout;
    private RelativeLayout nameLayout;
    private String title;
    String conversationType;
    /**
     * Set from targetId only for PRIVATE conversations, and fetchMembers passes it to the request,
     * so a fetch before that assignment would send null.
     */
    String memberTargetId;
    boolean loaded;
    private LinearLayout privateSettingLayout;
    private LinearLayout discussionVisibilityLayout;
    /**
     * FetchMembersThread posts message 1001 to this handler when its request finishes.
     */
    private Handler handler = new GroupSettingHandler(this);

    private void bindTitleViews() {
        addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button });
    }

    /**
     * The login token comes from the default preferences and is passed on unchanged, null
     * included. The thread is handed to startThreadDialog before start() is called.
     */
    final void fetchMembers(String memberId) {
        String authToken = GolfHousekeeper.defaultPrefs.getString(
                "Member-Login-Auth", null);

        Log.i("info", "aaaaaa");
        // loading

        Thread loaderThread = new FetchMembersThread(authToken, memberTargetId,
                memberId);
        startThreadDialog(R.string.common_waiting_please, loaderThread);
        loaderThread.start();
    }

    private void initViews() {
        // conversationType is compared with equals() below without a null check, so this activity
        // must be started with a ConversationType extra.
        targetId = getIntent().getStringExtra("targetId");
        title = getIntent().getStringExtra("title");
        conversationType = getIntent().getStringExtra("ConversationType");
        gridView = (DemoGridView) this
                .findViewById(R.id.circusee_group_seting_gridview);
        groupNameView = (TextView) this
                .findViewById(R.id.circusee_group_name);
        nameLayout = (RelativeLayout) this
                .findViewById(R.id.circusee_group_seting_name);
        blockCheck = (CheckBox) this.findViewById(R.id.circusee_group_block);
        memberLayout = (LinearLayout) this
                .findViewById(R.id.circusee_group_linearlayout);
        privateSettingLayout = (LinearLayout) this
                .findViewById(R.id.circusee_group_setting_linearlayout);
        discussionVisibilityLayout = (LinearLayout)findViewById(R.id.circusee_group_seting_visibititly);

        // Only PRIVATE changes the layout's visibility; for other types both layouts keep the
        // visibility set in the layout file.
        if(conversationType.equals("PRIVATE")){
            privateSettingLayout.setVisibility(View.VISIBLE);
            discussionVisibilityLayout.setVisibility(View.GONE);
        }

        // Only PRIVATE and DISCUSSION query a notification status; any other type skips the query.
        if (conversationType.equals("PRIVATE")) {

            RongIM.getInstance()
                    .getRongIMClient()
                    .getConversationNotificationStatus(
                            Conversation.ConversationType.PRIVATE, targetId,
                            new PrivateNotifyCallback(CircuseeGroupSettingActivity.this));

        } else if (conversationType.equals("DISCUSSION")) {

            RongIM.getInstance()
                    .getRongIMClient()
                    .getConversationNotificationStatus(
                            Conversation.ConversationType.DISCUSSION, targetId,
                            new DiscussionNotifyCallback(CircuseeGroupSettingActivity.this));

        }
        // From here on, any change to the checkbox's checked state, whether by touch or by
        // setChecked, reaches onCheckedChanged and sends a new status.
        blockCheck.setOnCheckedChangeListener(this);
        nameLayout.setOnClickListener(this);
        // Both the discussion fetch and the member fetch need a non-null targetId.
        if (targetId != null) {
            if (conversationType.equals("DISCUSSION")) {
                RongIM.getInstance().getRongIMClient()
                        .getDiscussion(targetId, new CircuseeGroupInfoCallback(CircuseeGroupSettingActivity.this));
            } else if (conversationType.equals("PRIVATE")) {
                memberTargetId = targetId;

                loaded = false;
                if (memberTargetId != null) {
                    fetchMembers(currentMemberId);
                }
            }

        }

    }

    private void initTitleBar() {
        setTitleText("聊天详情");

        setLeftButtonText("返回", new CircuseeGroupSettingFinishListener(this));
    }

    /**
     * Maps checked to DO_NOT_DISTURB and unchecked to NOTIFY. The checkbox is made unclickable
     * first, so a second tap cannot start another request while this one is in flight. Every type
     * other than DISCUSSION, PRIVATE included, is sent as PRIVATE.
     */
    protected void setDoNotDisturb(boolean checked) {
        blockCheck.setClickable(false);
        // 1,通知是否打开
        RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback = null;

        Conversation.ConversationNotificationStatus status = (checked == true)
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY;
        if (targetId != null) {
            if (conversationType.equals("DISCUSSION")) {
                callback = new SetDiscussionNotifyCallback(CircuseeGroupSettingActivity.this);

                RongIM.getInstance()
                        .getRongIMClient()
                        .setConversationNotificationStatus(
                                Conversation.ConversationType.DISCUSSION,
                                targetId, status, callback);
            } else {
                callback = new SetPrivateNotifyCallback(CircuseeGroupSettingActivity.this);

                RongIM.getInstance()
                        .getRongIMClient()
                        .setConversationNotificationStatus(
                                Conversation.ConversationType.PRIVATE,
                                targetId, status, callback);
            }
        }
    }

    /**
     * Copies its arguments when it is built, so later changes to memberTargetId or currentMemberId
     * do not affect a request already running.
     */
    private class FetchMembersThread extends Thread {
        private String authToken, targetId, memberId;

        public FetchMembersThread(String authToken, String targetId,
                                  String memberId) {
            this.authToken = authToken;
            this.targetId = targetId;
            this.memberId = memberId;
        }

        @Override
        public void run() {
            // The message is taken before the request runs. On failure, obj stays null, so the
            // handler receives 1001 with a null payload instead of a list.
            Message msg = handler.obtainMessage(1001);

            FriendsSearchRequest friendRequest = new FriendsSearchRequest(authToken, targetId, memberId);
            friendRequest.execute();

            if (friendRequest.isSuccess()) {
                msg.obj = friendRequest.getFriends();
            }

            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK fetches the discussion again. Request 521 reloads members only
        // when the result code is also 521, and it then falls through into default, which only
        // breaks.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    RongIM.getInstance().getRongIMClient()
                            .getDiscussion(targetId, new RefreshDiscussionCallback(CircuseeGroupSettingActivity.this));
                }
                break;

            case 521:
                if (resultCode == 521) {
                    fetchMembers(currentMemberId);
                }

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the group name row is handled. It opens CircuseeGroupChatNameActivity with targetId
        // and title, then finishes this screen, so going back from there does not return here.
        Intent in = new Intent();
        if (v.getId() == R.id.circusee_group_seting_name) {
            in.setClass(this, CircuseeGroupChatNameActivity.class);
            in.putExtra("targetId", targetId);
            in.putExtra("title", title);
            startActivity(in);
            finish();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setDoNotDisturb(isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the init methods, because they look up views by id.
        // initViews runs last because it starts the loads that use those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circusee_group_seting);

        initTitleBar();
        bindTitleViews();
        initViews();
    }

    /**
     * Keeps the list reference it is given, so changes made to that list show up at the next
     * notify or redraw. The item id is simply the position.
     */
    class FriendGridAdapter extends BaseAdapter {

        private Context context;
        List<FriendsInfo> friends;
        /**
         * One holder field is shared by every getView call and is replaced on each one, so it only
         * holds the row currently being bound.
         */
        GridItemHolder holder = null;
        final CircuseeGroupSettingActivity activity = CircuseeGroupSettingActivity.this;

        public FriendGridAdapter(Context context, List<FriendsInfo> friends) {
            this.context = context;
            this.friends = friends;
        }

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated and its child views are cached in a tag. A recycled row reuses
            // the cached holder.
            if (convertView == null) {
                holder = new GridItemHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.circusee_group_gridview_itm, parent, false);

                holder.nameView = (TextView) convertView
                        .findViewById(R.id.circusee_group_gridview_name);

                holder.avatarView = (ImageView) convertView.findViewById(R.id.circusee_group_gridview_image);
                holder.clearView = (TextView) convertView.findViewById(R.id.circusee_group_gridview_clear);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            // In edit mode, the remove control shows only for positions 1 through size-3. For
            // example, with 6 items, positions 1, 2 and 3 show it, while 0, 4 and 5 do not; with 3
            // items or fewer, none do.
            if (editMode) {
                if (position < friends.size() - 2 && position != 0) {
                    holder.clearView.setVisibility(View.VISIBLE);
                } else {
                    holder.clearView.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.clearView.setVisibility(View.INVISIBLE);
            }

            // 移除成员
            holder.clearView.setOnClickListener(new ClearMemberListener(this, position));

            // 设置名称
            holder.nameView.setText(friends.get(position).friends_name);

            // 设置头像
            if (friends.get(position).icon != null) {
                ImageLoader.load(friends.get(position).icon, friends.get(position), holder.avatarView,
                        (Activity) parent.getContext(), new AvatarLoadCallback(this));
            } else {
                holder.avatarView.setImageResource(R.drawable.content_img_user);
            }

            // 点击头像
            holder.avatarView.setOnClickListener(new MemberClickListener(this, position));

            return convertView;
        }

        /**
         * View holder for one grid cell, cached on the cell view through setTag.
         */
        public final class GridItemHolder {
            private TextView nameView;
            private ImageView avatarView;
            private TextView clearView;
        }
    }
}
