/*
 * Shows one team's details for the current member and routes to member lists, match creation,
 * closing and quitting. The TeamInfo from the teamInfo intent extra sets the title and an initial
 * role-based layout. onResume then starts LoadTeamDetailThread every time the screen resumes, and
 * its result reaches handler88 as message 10001 with fresh team data. The role is
 * getTeamMemberPost(): 3 gets the most restricted view, 2 can invite and create matches but cannot
 * close the team or open the captain and secretary lists, and any other value gets every action
 * except quitting. The worker threads report to handler88 with codes 10001 to 10004.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.TeamInfo;
import com.fenrenix.golf.entity.TeamMatchInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.ChangeTeamColorProtocol;
import com.fenrenix.golf.request.GetTeamProtocol;
import com.fenrenix.golf.request.TeamStatusRequest;
import com.fenrenix.golf.util.DateUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class TeamInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Deserialized from the intent in loadTeamFromIntent before any other setup; setupTitleBar,
     * initView and the worker threads all read it.
     */
    TeamInfo teamInfo;
    MemberInfo member;
    /**
     * Every worker thread here posts to this handler, so UI updates happen on the main thread.
     */
    private Handler handler88 = new TeamInfoHandler(this);
    private ListView matchRecordList;
    private RelativeLayout captainLayout, secretaryLayout, teamNumLayout;
    private TextView captainView, secretaryView, teamNumView, createMatchView, closeTeamView, quitTeamView, arrowCaptain, arrowSecretary;
    /**
     * The title bar's right button, found in setupTitleBar; initView changes its visibility, so
     * setupTitleBar must run first.
     */
    private Button inviteButton;
    IWXAPI wxApi;
    private void initView()
    {
        this.matchRecordList = (ListView) findViewById(R.id.match_record_list);
        matchRecordList.setOnItemClickListener(new TeamInfoItemClickListener(this));
        this.captainView = (TextView) findViewById(R.id.team_captain);
        this.secretaryView = (TextView) findViewById(R.id.team_secretary);
        this.teamNumView = (TextView) findViewById(R.id.team_num);
        this.captainLayout = (RelativeLayout) findViewById(R.id.team_captain_layout);
        this.secretaryLayout = (RelativeLayout) findViewById(R.id.team_secretary_layout);
        this.teamNumLayout = (RelativeLayout) findViewById(R.id.team_num_layout);
        this.createMatchView = (TextView) findViewById(R.id.team_create);
        this.closeTeamView = (TextView) findViewById(R.id.team_close);
        this.quitTeamView = (TextView) findViewById(R.id.team_out);

        captainLayout.setOnClickListener(this);
        secretaryLayout.setOnClickListener(this);
        teamNumLayout.setOnClickListener(this);
        createMatchView.setOnClickListener(this);
        closeTeamView.setOnClickListener(this);
        quitTeamView.setOnClickListener(this);

        this.arrowCaptain = (TextView) findViewById(R.id.jiantou1);
        this.arrowSecretary = (TextView) findViewById(R.id.jiantou2);
        // Initial layout from the intent's post value, applied before network data arrives;
        // bindTeamInfo applies it again after each refresh.
        if(teamInfo.getTeamMemberPost() == 3) {
            inviteButton.setVisibility(View.GONE);
            arrowCaptain.setVisibility(View.INVISIBLE);
            arrowSecretary.setVisibility(View.INVISIBLE);
            captainLayout.setClickable(false);
            secretaryLayout.setClickable(false);
            createMatchView.setVisibility(View.GONE);
            closeTeamView.setVisibility(View.GONE);
        }
        else if(teamInfo.getTeamMemberPost() == 2)
        {
            closeTeamView.setVisibility(View.GONE);
            inviteButton.setVisibility(View.VISIBLE);
            arrowCaptain.setVisibility(View.INVISIBLE);
            arrowSecretary.setVisibility(View.INVISIBLE);
            captainLayout.setClickable(false);
            secretaryLayout.setClickable(false);
        }
        else
        {
            // Any post other than 2 or 3 keeps every control from the layout and only hides quit.
            quitTeamView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the match list and counts from a refreshed TeamInfo and sets every control's
     * visibility and clickability explicitly, because the post may differ from the one initView
     * applied. The parameter shadows the teamInfo field, which this method does not update.
     */
    void bindTeamInfo(TeamInfo teamInfo) {
    	this.matchRecordList.setAdapter(new TeamMatchAdapter(teamInfo.getTeamMatchInfos()));
    	
        this.captainView.setText(teamInfo.getTeamCaptain());
        this.secretaryView.setText(teamInfo.getSecretary_num() + "人");
        this.teamNumView.setText(teamInfo.getTeamMemberNum() + "人");
        
    	if(teamInfo.getTeamMemberPost() == 3) {
            inviteButton.setVisibility(View.GONE);
            arrowCaptain.setVisibility(View.INVISIBLE);
            arrowSecretary.setVisibility(View.INVISIBLE);
            captainLayout.setClickable(false);
            secretaryLayout.setClickable(false);
            createMatchView.setVisibility(View.GONE);
            closeTeamView.setVisibility(View.GONE);
            quitTeamView.setVisibility(View.VISIBLE);
        }
        else if(teamInfo.getTeamMemberPost() == 2)
        {
        	createMatchView.setVisibility(View.VISIBLE);
            closeTeamView.setVisibility(View.GONE);
            quitTeamView.setVisibility(View.VISIBLE);
            inviteButton.setVisibility(View.VISIBLE);
            arrowCaptain.setVisibility(View.INVISIBLE);
            arrowSecretary.setVisibility(View.INVISIBLE);
            captainLayout.setClickable(false);
            secretaryLayout.setClickable(false);
        }else{
        	createMatchView.setVisibility(View.VISIBLE);
            closeTeamView.setVisibility(View.VISIBLE);
            quitTeamView.setVisibility(View.GONE);
            inviteButton.setVisibility(View.VISIBLE);
            arrowCaptain.setVisibility(View.VISIBLE);
            arrowSecretary.setVisibility(View.VISIBLE);
            captainLayout.setClickable(true);
            secretaryLayout.setClickable(true);
            // setOnClickListener also marks a view clickable; the rows already had this listener
            // from initView.
            captainLayout.setOnClickListener(this);
            secretaryLayout.setOnClickListener(this);
        }
    }

    private void initTitleBarViews() {

        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
                R.id.left_button, R.id.right_button, R.id.right_little_button
        });
    }
    /**
     * Row adapter for the team's matches; getCount treats a null list as empty, and getItem and
     * getItemId return placeholders, so an item click gets only the position from it.
     */
    class TeamMatchAdapter extends BaseAdapter{

        private ArrayList<TeamMatchInfo> matches;
        public TeamMatchAdapter(ArrayList<TeamMatchInfo> tmis){
            this.matches = tmis;
        }
        @Override
        public int getCount() {
            return matches == null? 0:matches.size();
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
            // Inflates a fresh row on every call without reusing the convert view; it borrows the
            // team list row layout and turns on its time field for the match start date.
            View view1 = LayoutInflater.from(TeamInfoActivity.this).inflate(R.layout.adapter_team_list, null);
            TextView name = (TextView) view1.findViewById(R.id.team_name);
            TextView time = (TextView) view1.findViewById(R.id.team_time);
            name.setText(matches.get(i).getTeamMatchName());
            time.setVisibility(View.VISIBLE);
            time.setText(DateUtils.formatDate(matches.get(i).getTeamMatchBegin()));
            return view1;
        }
    };
    private void setupTitleBar() {

        // Reads teamInfo, so loadTeamFromIntent must run before this.
        setTitleText(teamInfo.getTeamName());
        setLeftButtonText("", new TeamInfoFinishClickListener(this));
        this.inviteButton = (Button) findViewById(R.id.right_button);
        inviteButton.setText("邀请");
        this.inviteButton.setTextSize(16);
        this.inviteButton.setBackgroundColor(Color.TRANSPARENT);
        this.inviteButton.setOnClickListener(new TeamInfoWechatShareClickListener(this));
    }
    private void loadTeamFromIntent()
    {
        // The screen requires this extra to be a serialized TeamInfo; everything after it reads
        // teamInfo.
        this.teamInfo = (TeamInfo) this.getIntent().getSerializableExtra("teamInfo");

    }
    /**
     * Fetches the team detail through ChangeTeamColorProtocol using the current teamInfo and, on
     * success, posts 10001 with the returned TeamInfo; on failure nothing is posted.
     */
    class LoadTeamDetailThread extends Thread{
        @Override
        public void run() {
            ChangeTeamColorProtocol request = new ChangeTeamColorProtocol(teamInfo);
            request.execute();
            if(request.isSuccess())
            {
                Message msg = handler88.obtainMessage(10001);
                msg.obj = request.getTeamInfo();
                handler88.sendMessage(msg);
            }
        }
    }
    private void loadTeamInfo(){
        Thread thread = new LoadTeamDetailThread();
        // The waiting dialog is tied to the thread before the thread starts, so the dialog is up
        // before the request can finish.
        this.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();

    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // The three member rows open TeamMemberListActivity with the same teamId and memberPost
        // extras and differ only in idType: captain, secretary or member.
        switch(v.getId()){
            case R.id.team_captain_layout:
                intent = new Intent(this,TeamMemberListActivity.class);
                intent.putExtra("idType","captain");

                intent.putExtra("teamId", teamInfo.getTeamId());
                intent.putExtra("memberPost", teamInfo.getTeamMemberPost());
                this.startActivity(intent);
                break;
            case R.id.team_secretary_layout:
                intent = new Intent(this,TeamMemberListActivity.class);
                intent.putExtra("idType","secretary");
                intent.putExtra("teamId", teamInfo.getTeamId());
                intent.putExtra("memberPost", teamInfo.getTeamMemberPost());
                this.startActivity(intent);
                break;
            case R.id.team_num_layout:
                intent = new Intent(this,TeamMemberListActivity.class);
                intent.putExtra("idType","member");
                intent.putExtra("teamId", teamInfo.getTeamId());
                intent.putExtra("memberPost", teamInfo.getTeamMemberPost());
                this.startActivity(intent);
                break;
            case R.id.team_create:
                intent = new Intent(this, TeamMatchInfoActivity.class);
                intent.putExtra("teamId", teamInfo.getTeamId());
                // from tells TeamMatchInfoActivity which path it was opened from; the team name
                // and post are passed with it.
                intent.putExtra("from", "SignUp");
                intent.putExtra("teamName", teamInfo.getTeamName());
                intent.putExtra("teamMemberPost", teamInfo.getTeamMemberPost());
                startActivity(intent);
                break;
            case R.id.team_close:
            	View.OnClickListener clickListener = new TeamInfoClickListener(this);
        		View.OnClickListener noopClickListener = new TeamInfoNoOpListener(this);
        		// Closing asks for confirmation first; the first button, labelled yes, gets
        		// TeamInfoClickListener and the second gets a no-op listener.
        		showCustomDialog(this, "", "关闭球队，数据将不可恢复", "是", "否", clickListener, noopClickListener);
                break;
            case R.id.team_out:
                View.OnClickListener clickListener2 = new TeamInfoQuitCancelClickListener(this);
        		View.OnClickListener refreshListener = new TeamInfoRefreshListener(this);
        		// The labels run the other way here, cancel first and confirm second, so
        		// TeamInfoRefreshListener sits on the confirm button; keep each listener paired
        		// with its label when editing.
        		showCustomDialog(this, "", "是否确定退出球队？", "取消", "确定", clickListener2, refreshListener);
                break;
        }

    }
    /**
     * Sends GetTeamProtocol with the team id and posts 10002 only on success.
     */
    class CloseTeamThread extends Thread{

        @Override
        public void run() {
            BaseRequest request = new GetTeamProtocol(teamInfo.getTeamId());
            request.execute();
            if(request.isSuccess())
            {
                handler88.sendEmptyMessage(10002);
            }
        }
    }

    /**
     * Unlike the other threads, this one always posts: 10003 when the request status is exactly
     * 200, and 10004 for any other status.
     */
    class QuitTeamThread extends Thread{
        String teamId;

        public QuitTeamThread(String teamId) {

            this.teamId = teamId;
        }

        @Override
        public void run() {
            TeamStatusRequest request = new TeamStatusRequest(teamId);
            request.execute();
            if(request.getStatus() == 200)
                handler88.sendEmptyMessage(10003);
            else
                handler88.sendEmptyMessage(10004);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        member = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
        loadTeamFromIntent();
        // Order matters: the team must be loaded before setupTitleBar reads its name, and
        // setupTitleBar must find inviteButton before initView sets its visibility.
        setupTitleBar();
        initView();
        initTitleBarViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on every return, so the details refresh after coming
        // back from the member list or match screens.
        this.loadTeamInfo();
    }
    
}
