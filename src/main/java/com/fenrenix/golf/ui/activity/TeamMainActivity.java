/*
 * Home screen for teams: greets the logged-in member by nickname and avatar and lists the teams
 * the server returns. onCreate only binds views and the title bar. onResume reloads the member and
 * starts LoadTeamListThread each time, and on success that thread posts the team list to mHandler
 * as message 10001. TeamListAdapter marks each row with a role badge chosen from
 * getTeamMemberPost().
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.GetTeamListProtocol;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

public class TeamMainActivity extends BaseActivity {
    private MemberInfo member;
    ArrayList<TeamInfo> teamList = new ArrayList<TeamInfo>();
    /**
     * Receives the list that LoadTeamListThread posts, on the main thread.
     */
    private Handler mHandler = new TeamListHandler(this);
    private TextView memberNameView, createTeamView;
    ListView teamListView;
    private ImageView memberIcon;
    private ImageDisplayer imageLoader;

    private void initView() {
        this.memberNameView = (TextView) findViewById(R.id.member_name);
        this.memberIcon = (ImageView) findViewById(R.id.member_icon);
        this.createTeamView = (TextView) findViewById(R.id.team_create);
        this.createTeamView.setOnClickListener(new TeamMainCreateClickListener(this));
        this.teamListView = (ListView) findViewById(R.id.team_list);
        this.teamListView.setOnItemClickListener(new TeamItemClickListener(this));
    }

    private void initTitleBarViews() {

        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
                R.id.left_button, R.id.right_button, R.id.right_little_button
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.loadMemberInfo();
    }
    private void loadMemberInfo()
    {
        // Resolved on every resume so the name and avatar follow the stored login; the greeting
        // reads member's fields, so a logged-in member is expected.
        member = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
        this.memberNameView.setText("欢迎您，"+member.memberNickName );
        // The avatar falls back to R.drawable.icon; each resume creates a new ImageDisplayer.
        imageLoader = new ImageDisplayer(this, R.drawable.icon);
        imageLoader.display(memberIcon, member.icon, false);
        // Runs without a waiting dialog; a failed request posts nothing.
        Thread thread = new LoadTeamListThread();
        thread.start();

    }
    class LoadTeamListThread extends Thread {
        @Override
        public void run() {
            GetTeamListProtocol request = new GetTeamListProtocol();
            request.execute();
            if (request.isSuccess()) {
                Message msg = mHandler.obtainMessage(10001);
                msg.obj = request.getTeams();
                mHandler.sendMessage(msg);
            }
        }
    }
    /**
     * getCount treats a null list as zero rows; getItem and getItemId return placeholders.
     */
    class TeamListAdapter extends BaseAdapter {

        ArrayList<TeamInfo> teams;
        public TeamListAdapter(ArrayList<TeamInfo> teams){
            System.out.println(teams);
            this.teams = teams;
        }
        @Override
        public int getCount() {
            return teams == null ? 0 : teams.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the convert view is not reused.
            View view1 = LayoutInflater.from(TeamMainActivity.this).inflate(R.layout.adapter_team_list, null);
            TextView name = (TextView) view1.findViewById(R.id.team_name);
            ImageView identify = (ImageView) view1.findViewById(R.id.team_identity);
            identify.setVisibility(View.VISIBLE);
            // Post 1 shows the captain badge, 2 the secretary badge and 3 hides it; any other
            // value leaves the badge visible with the layout's own image.
            if(teams.get(i).getTeamMemberPost() == 1)
                identify.setImageResource(R.drawable.team_captain);
            else if(teams.get(i).getTeamMemberPost() == 2)
                identify.setImageResource(R.drawable.team_secretary);
            else if(teams.get(i).getTeamMemberPost() == 3)
                identify.setVisibility(View.GONE);
            name.setText(teams.get(i).getTeamName());
            return view1;
        }
    }
    private void setupTitleBar() {

        setTitleText("");
        setLeftButtonText("", new TeamMainCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets up views; member data and the team list load in onResume, which
        // always follows onCreate.
        setContentView(R.layout.activity_team_main);

        setupTitleBar();
        initView();
        initTitleBarViews();
    }
}
