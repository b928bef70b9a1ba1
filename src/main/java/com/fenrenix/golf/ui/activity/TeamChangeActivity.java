/*
 * A golf game's members are arranged into groups of four here, shown in a sticky-header grid with
 * one header per group number. teamMembers is a flat slot list where every four consecutive slots
 * form one group, padded with blank TeamMemberInfo entries, and setTeamNumbers or fillTeamGroups
 * stamp the numbers 1, 2, ... onto those quartets. Members are loaded on LoadTeamThread and handed
 * to mHandler as message 1001, while SaveTeamThread posts the whole teamMembers list and reports
 * message 1002. Selected members (type 1) are kept as fixed groups at the front. The remaining
 * slots are then filled either by handicap distance (assignGroups) or at random (shuffleMembers),
 * and recorded swaps are replayed by applySwaps.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamCustom;
import com.fenrenix.golf.entity.TeamMemberInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.TeamGroupRequest;
import com.fenrenix.golf.request.TeamMembersRequest;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.user_defined.DButton;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.widget.StickyGridHeadersGridView.stickygridheaders.StickyGridHeadersGridView;
import com.fenrenix.golf.util.widget.StickyGridHeadersGridView.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class TeamChangeActivity extends BaseActivity {

	/**
	 * Both ids come from the intent and are passed unchanged to the load and save requests.
	 */
	private String teamId;
	private String gameId;

	// title
	private DTextView titleView;
	private DButton rightButton;
	private DButton leftButton;

	/**
	 * Read from intent extras; gameName becomes the title text.
	 */
	String shareUrl;
	String gameName;
	String teamName;
	/**
	 * When true, initView hides the whole radio group of arrangement modes.
	 */
	boolean isGroup;

	StickyGridHeadersGridView gridView;

	int mode;

	// radio button

	RadioGroup changeRadioGroup;
	RadioButton almostRadio;
	RadioButton randomRadio;
	RadioButton swapRadio;

	RadioButton appointRadio;
	RadioButton groupRadio;
	RadioButton groupAplRadio;
	// linear layout
	private Button groupButton;
	private Button cancelButton;
	LinearLayout groupLayout;
	TeamAdapter adapter;
	boolean dirty;
	boolean expanded, locked;

	int clickCount = 0;
	int firstPosition = -1;
	int secondPosition = -1;
	/**
	 * Scratch value for arrangeMembers' backward scan, reset to -1 there before each use.
	 */
	int lastTeamNo;
	/**
	 * Scratch group counter for shiftEmptySlots, reset to 1 at the start of every call.
	 */
	private int currentTeamNo = 1;
	/**
	 * Holds the last blank slot created by fillTeamGroups or arrangeMembers.
	 */
	private TeamMemberInfo emptyMember;
	PopupWindow popupWindow;

	ArrayList<TeamMemberInfo> allMembers = new ArrayList<TeamMemberInfo>();
	/**
	 * The slot list the save request sends; its order and group numbers define the saved grouping.
	 */
	ArrayList<TeamMemberInfo> teamMembers = new ArrayList<TeamMemberInfo>();

	// remember change slot index from -> to
	ArrayList<Integer> swapFrom = new ArrayList<Integer>();

	/**
	 * Parallel to swapFrom: entry i pairs with swapFrom entry i, so both lists must grow and clear
	 * together.
	 */
	ArrayList<Integer> swapTo = new ArrayList<Integer>();

	/**
	 * Members tapped in toggleSelect; arrangeMembers moves them to the front as one group and then
	 * replaces this list with a new one.
	 */
	ArrayList<TeamMemberInfo> selectedMembers = new ArrayList<TeamMemberInfo>();

	com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

	/**
	 * Receives 1001 with the loaded member list as msg.obj, and 1002 after a successful save.
	 */
	private Handler mHandler = new TeamChangeHandler(this);

	// 按杆差排序（大到小），type为1时视为相等
	private class DescendingAlmostComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			TeamMemberInfo ci = (TeamMemberInfo) lhs;
			TeamMemberInfo cj = (TeamMemberInfo) rhs;
			if (ci.getType() == 1 || cj.getType() == 1) {
				return 0;
			}
			// Larger handicap sorts first: 18 against 9 gives 9 - 18 = -9, so 18 comes before 9.
			// Any pair involving a type-1 entry reports equal.
			return cj.getMemberAlmost() - ci.getMemberAlmost();
		}
	};

	// 杆差相差最小
	private class DistanceComparator implements Comparator<Object> {
		/**
		 * The group's reference handicap, the K that groupByTeam computes.
		 */
		private int target;

		public DistanceComparator(int k) {
			target = k;
		}

		@Override
		public int compare(Object lhs, Object rhs) {
			TeamMemberInfo ci = (TeamMemberInfo) lhs;
			TeamMemberInfo cj = (TeamMemberInfo) rhs;
			if (ci.getType() == 1 || cj.getType() == 1) {
				return 0;
			}
			// Ranks by absolute distance from target: with target 12, handicaps 10 and 15 give 2
			// and 3, so 10 comes first.
			return Math.abs(ci.getMemberAlmost() - target) - Math.abs(cj.getMemberAlmost() - target);
		}
	};

	// 按杆差排序（小到大），type为1时视为相等
	private class AscendingAlmostComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			TeamMemberInfo ci = (TeamMemberInfo) lhs;
			TeamMemberInfo cj = (TeamMemberInfo) rhs;
			if (ci.getType() == 1 || cj.getType() == 1) {
				return 0;
			}
			// Smaller handicap first, for example 5 before 20; type-1 pairs compare as equal.
			return ci.getMemberAlmost() - cj.getMemberAlmost();
		}
	};

	/**
	 * Stores each member's current list index into the member itself.
	 */
	void setPositions(ArrayList<TeamMemberInfo> list) {
		for (int i = 0; i < list.size(); i++) {
			list.get(i).setPosition(i);
		}
	}

	/**
	 * Fills each existing group with the free members whose handicap is closest to that group's K,
	 * then appends the leftovers in ascending handicap order. temp is the candidate pool and is
	 * mutated; teamMembers is rebuilt from the result.
	 */
	void assignGroups(final ArrayList<TeamMemberInfo> temp) {
		// groupByTeam collects the fixed (type 1 with an id) members of each group; they are
		// removed from the pool so they are never placed twice.
		ArrayList<TeamCustom> teams = groupByTeam(teamMembers); // 原始组
		for (int i = 0; i < teams.size(); i++) {
			temp.removeAll(teams.get(i).getTeamMemberInfos());
		}
		teamMembers.clear();
		for (int i = 0; i < teams.size(); i++) {
			// 重新排序
			Collections.sort(temp, new DescendingAlmostComparator()); // 大-小
			Collections.sort(temp, new DistanceComparator(teams.get(i).getK())); // 计算差值
			int count = 0;
			// A group with no fixed members gets no fill. Otherwise it is filled to four, so one
			// fixed member gets three more; when the pool runs out, new blank slots pad the group.
			if (teams.get(i).getTeamMemberInfos().size() == 0) {
				count = 0;
			} else {
				// 需要塞进去的空格个数
				count = 4 - teams.get(i).getTeamMemberInfos().size();
			}
			for (int j = 0; j < count; j++) {
				if (temp.size() == 0) {
					teams.get(i).getTeamMemberInfos().add(new TeamMemberInfo());
				} else {
					teams.get(i).getTeamMemberInfos().add(temp.get(0));
					temp.remove(0);
				}
			}
		}

		// The remaining free members go after all groups, smallest handicap first.
		Collections.sort(temp, new AscendingAlmostComparator());
		// Iterating from the last group while inserting at index 0 leaves group 1 at the front.
		for (int i = teams.size() - 1; i >= 0; i--) {
			temp.addAll(0, teams.get(i).getTeamMemberInfos());
		}
		teamMembers.addAll(temp);
	}

	/**
	 * Numbers only complete quartets, using size / 4 rounded down. With 10 slots, slots 0-7 become
	 * groups 1 and 2, and slots 8 and 9 keep their old numbers.
	 */
	ArrayList<TeamMemberInfo> setTeamNumbers(ArrayList<TeamMemberInfo> member) {
		int num = member.size() / 4;
		for (int j = 0; j < num; j++) {
			for (int i = 0; i < 4; i++) {
				member.get(j * 4 + i).setMemberTeamNO(j + 1);
			}
		}
		return member;
	}

	/**
	 * Used as the title bar's right button; the click listener receives the same hint text.
	 */
	void setShareButton(String hint) {
		rightButton.setText(hint);
		rightButton.setTextSize(16);
		rightButton.setBackgroundColor(Color.TRANSPARENT);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new TeamChangeButtonListener(this, hint));
	}

	private void readIntentExtras() {
		teamId = getIntent().getStringExtra("teamId");
		gameId = getIntent().getStringExtra("gameId");
		shareUrl = getIntent().getStringExtra("shareUrl");
		gameName = getIntent().getStringExtra("gameName");
		teamName = getIntent().getStringExtra("teamName");
		isGroup = getIntent().getBooleanExtra("group", false);
	}

	/**
	 * Runs the save request off the UI thread; only success is reported, so on failure no message
	 * reaches mHandler.
	 */
	class SaveTeamThread extends Thread {

		@Override
		public void run() {
			BaseRequest request = new TeamGroupRequest(teamMembers, teamId, gameId);
			request.execute();
			if (request.isSuccess()) {
				// 保存分组成功
				mHandler.sendEmptyMessage(1002);
			}
		}
	}

	/**
	 * Numbers full quartets, then pads the last partial group with blanks that carry its number.
	 * With 6 members, num is 1: slots 0-3 become group 1, and slots 4 and 5 plus two added blanks
	 * become group 2, giving 8 slots.
	 */
	final void fillTeamGroups(final ArrayList<TeamMemberInfo> members) {
		int num = members.size() / 4;
		for (int j = 0; j < num; j++) {
			for (int i = 0; i < 4; i++) {
				members.get(j * 4 + i).setMemberTeamNO(j + 1);
			}
		}
		// When the size is already a multiple of four, nothing is added and this blank stays
		// outside the list, numbered num + 1.
		emptyMember = new TeamMemberInfo();
		emptyMember.setMemberTeamNO(num + 1); // 团队编号，从1开始
		if (!(members.size() % 4 == 0)) { // 不是4的倍数时补空位
			if (members.size() % 4 == 1) {
				members.get(num * 4 + 0).setMemberTeamNO(num + 1);
				emptyMember = new TeamMemberInfo();
				emptyMember.setMemberTeamNO(num + 1);
				members.add(emptyMember);
				emptyMember = new TeamMemberInfo();
				emptyMember.setMemberTeamNO(num + 1);
				members.add(emptyMember);
				emptyMember = new TeamMemberInfo();
				emptyMember.setMemberTeamNO(num + 1);
				members.add(emptyMember);
			} else if (members.size() % 4 == 2) {
				members.get(num * 4 + 0).setMemberTeamNO(num + 1);
				members.get(num * 4 + 1).setMemberTeamNO(num + 1);
				emptyMember = new TeamMemberInfo();
				emptyMember.setMemberTeamNO(num + 1);
				members.add(emptyMember);
				emptyMember = new TeamMemberInfo();
				emptyMember.setMemberTeamNO(num + 1);
				members.add(emptyMember);
			} else if (members.size() % 4 == 3) {
				members.get(num * 4 + 0).setMemberTeamNO(num + 1);
				members.get(num * 4 + 1).setMemberTeamNO(num + 1);
				members.get(num * 4 + 2).setMemberTeamNO(num + 1);
				emptyMember = new TeamMemberInfo();
				emptyMember.setMemberTeamNO(num + 1);
				members.add(emptyMember);
			} else {
				return; // 不会走到这里
			}
		}
	}

	/**
	 * Clears the selection flags, pads the selection to four with type-1 blanks, and leaves a
	 * blank in each selected member's old slot so other slots keep their indexes. It then prepends
	 * the selection as a group and rebuilds fixedMembers: trailing blanks are trimmed, the list is
	 * padded to a multiple of four, groups made entirely of blanks are dropped, and the groups are
	 * renumbered.
	 */
	final ArrayList<TeamMemberInfo> arrangeMembers(ArrayList<TeamMemberInfo> fixedMembers) {
		int selected = selectedMembers.size();
		for (int j = 0; j < selected; j++) {
			selectedMembers.get(j).setFlag(false);
		}
		// 不满4个，补充到4个
		if (selected < 4 && selected != 0) {
			for (int i = 0; i < 4 - selected; i++) {
				TeamMemberInfo memberInfo = new TeamMemberInfo();
				memberInfo.setType(1);
				selectedMembers.add(memberInfo);
			}
		}
		for (int i = 0; i < teamMembers.size(); i++) {
			TeamMemberInfo temp = teamMembers.get(i);
			if (selectedMembers.contains(temp)) {
				// Removing and re-inserting at i keeps the list length, so the loop index stays
				// aligned.
				teamMembers.remove(temp); // 用空位替换已选中的成员
				teamMembers.add(i, new TeamMemberInfo());
			}
		}
		teamMembers.addAll(0, selectedMembers);
		selectedMembers = new ArrayList<TeamMemberInfo>();
		// 移除末尾的空位，再补齐为4的倍数
		for (int i = fixedMembers.size() - 1; i > 0; i--) {
			if (TextUtils.isEmpty(fixedMembers.get(i).getMemberId())) {
				fixedMembers.remove(i);
				continue;
			}
			break;
		}
		// When the size is already a multiple of four, times is 0 and four blanks are added; that
		// all-blank group is removed by the scan below.
		int times = fixedMembers.size() % 4;
		for (int i = 0; i < 4 - times; i++) {
			TeamMemberInfo member = new TeamMemberInfo();
			emptyMember = member;
			fixedMembers.add(member);
		}
		// 填充完后，再重新根据情况调整团队号
		setTeamNumbers(fixedMembers);
		ArrayList<TeamMemberInfo> temp = null;
		lastTeamNo = -1;
		/* 去掉完全是空槽位的小队分组 */
		for (int i = fixedMembers.size() - 1; i >= 0; i--) {
			if (fixedMembers.get(i).getMemberTeamNO() != lastTeamNo) {
				temp = new ArrayList<TeamMemberInfo>();
				lastTeamNo = fixedMembers.get(i).getMemberTeamNO();
				if (TextUtils.isEmpty(fixedMembers.get(i).getMemberId())) {
					temp.add(fixedMembers.get(i));
				}
			} else {
				if (TextUtils.isEmpty(fixedMembers.get(i).getMemberId())) {
					temp.add(fixedMembers.get(i));
				}
				if (temp.size() == 4) {
					fixedMembers.removeAll(temp); // 将temp从fixedMembers中删掉
				}
			}
		}
		// 删除空组后重新编号
		setTeamNumbers(fixedMembers);
		return fixedMembers;
	}

	/**
	 * 把每组中的空位移到组尾
	 */
	final ArrayList<TeamMemberInfo> shiftEmptySlots(ArrayList<TeamMemberInfo> list) {
		currentTeamNo = 1; // 当前组从一开始，也就是第一组
		for (int i = 0; i < list.size(); i++) {
			if (currentTeamNo == list.get(i).getMemberTeamNO()) { // 说明是当前组
				for (int j = i; j < i + 4; j++) {
					for (int d = i; d < i + 3 - j + i; d++) {
						if (TextUtils.isEmpty(list.get(d).getMemberId())) {
							Collections.swap(list, d, d + 1);
						}
					}
				}
				// Advancing the expected number means the group's other three slots are not
				// treated as new group starts.
				currentTeamNo++; // 组号+1
			}
		}
		return list;
	}

	/**
	 * Builds one TeamCustom per run of consecutive group numbers, holding only fixed members (type
	 * 1 with an id). K is their highest handicap, ignoring 10000: handicaps 12 and 10000 give K
	 * 12. If no handicap counts, K stays -100.
	 */
	private ArrayList<TeamCustom> groupByTeam(ArrayList<TeamMemberInfo> list) { // 队列，根据组号，将teamMemberInfo加入
		ArrayList<TeamCustom> teams = new ArrayList<TeamCustom>();
		TeamCustom team = new TeamCustom();
		ArrayList<TeamMemberInfo> members = new ArrayList<TeamMemberInfo>();
		int currTeamNo = 1;
		int teamMax = -100;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getType() == 1 && !TextUtils.isEmpty(list.get(i).getMemberId())) {
				if (currTeamNo == list.get(i).getMemberTeamNO()) {
					// 本队的
					if (list.get(i).getMemberAlmost() != 10000 && list.get(i).getMemberAlmost() > teamMax) {
						teamMax = list.get(i).getMemberAlmost();
					}
				} else {
					// A change in group number closes the previous team. If the first fixed member
					// is in group 3, this adds an empty team for the starting number 1, which
					// assignGroups leaves unfilled.
					team.setTeamMemberInfos(members);
					if (!teams.contains(team)) {
						teams.add(team);
					}
					currTeamNo = list.get(i).getMemberTeamNO();
					team = new TeamCustom();
					members = new ArrayList<>();
					teamMax = -100;
					if (list.get(i).getMemberAlmost() != 10000 && list.get(i).getMemberAlmost() > teamMax) {
						teamMax = list.get(i).getMemberAlmost();
					}
				}
				members.add(list.get(i));
				team.setK(teamMax);
			} else if (list.get(i).getType() == 0) {
				team.setTeamMemberInfos(members);
				if (!teams.contains(team)) {
					teams.add(team);
				}
			}
		}
		// Adds the final run, which otherwise would not be closed.
		if (!members.isEmpty()) {
			team.setTeamMemberInfos(members);
			if (!teams.contains(team)) {
				teams.add(team);
			}
		}
		return teams;
	}

	/**
	 * Works like assignGroups but fills from a shuffled pool. There is no empty-group check here,
	 * so a team with no members gets four slots; leftovers follow in shuffled order.
	 */
	final void shuffleMembers(final ArrayList<TeamMemberInfo> temp) {
		ArrayList<TeamCustom> teams = groupByTeam(teamMembers); // 原始组
		for (int i = 0; i < teams.size(); i++) {
			temp.removeAll(teams.get(i).getTeamMemberInfos());
		}
		Collections.shuffle(temp); // 随机分组
		teamMembers.clear();
		for (int i = 0; i < teams.size(); i++) {
			int count = 4 - teams.get(i).getTeamMemberInfos().size();
			for (int j = 0; j < count; j++) {
				if (temp.size() == 0) {
					teams.get(i).getTeamMemberInfos().add(new TeamMemberInfo());
				} else {
					teams.get(i).getTeamMemberInfos().add(temp.get(0));
					temp.remove(0);
				}
			}
		}
		for (int i = teams.size() - 1; i >= 0; i--) {
			temp.addAll(0, teams.get(i).getTeamMemberInfos());
		}
		teamMembers.addAll(temp);
	}

	/**
	 * Fetches the members off the UI thread and passes the returned list to mHandler as msg.obj.
	 */
	class LoadTeamThread extends Thread {

		@Override
		public void run() {
			TeamMembersRequest request = new TeamMembersRequest(teamId, gameId);
			request.execute();
			if (request.isSuccess()) {
				// 加载队员成功
				Message msg = mHandler.obtainMessage(1001);
				msg.obj = request.getMembers();
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Binds the layout views and attaches a listener to each control. The random option reacts to
	 * clicks rather than check changes, so every tap triggers it.
	 */
	private void initView() {
		gridView = (StickyGridHeadersGridView) findViewById(R.id.match_team_change_grid);
		// radiogroup
		almostRadio = (RadioButton) findViewById(R.id.match_team_almost);
		randomRadio = (RadioButton) findViewById(R.id.match_team_radom);
		swapRadio = (RadioButton) findViewById(R.id.match_team_swap);

		appointRadio = (RadioButton) findViewById(R.id.match_team_appoint);
		groupRadio = (RadioButton) findViewById(R.id.match_team_group);
		groupAplRadio = (RadioButton) findViewById(R.id.match_team_group_apl);
		groupButton = (Button) findViewById(R.id.match_team_group_bt);
		groupLayout = (LinearLayout) findViewById(R.id.match_team_group_lin);
		cancelButton = (Button) findViewById(R.id.match_team_cancle_bt);
		changeRadioGroup = (RadioGroup) findViewById(R.id.team_change_rg);

		if (isGroup) {
			changeRadioGroup.setVisibility(View.GONE);
		}

		gridView.setOnItemClickListener(new TeamChangeItemClickListener(this));
		appointRadio.setOnCheckedChangeListener(new TeamChangeAppointCheckListener(this));
		almostRadio.setOnCheckedChangeListener(new TeamChangeCheckedListener(this));
		randomRadio.setOnClickListener(new TeamChangeSaveListener(this));
		swapRadio.setOnCheckedChangeListener(new TeamChangeSwapCheckedListener(this));
		groupRadio.setOnCheckedChangeListener(new TeamChangeRoleCheckedListener(this));
		groupButton.setOnClickListener(new TeamChangeCheckListener(this));
		cancelButton.setOnClickListener(new TeamChangeResetListener(this));// 取消
	}

	/**
	 * 获取队员列表
	 */
	private void loadTeamMembers() {
		// The thread is registered with the waiting dialog before it starts, so the dialog exists
		// before any result can arrive.
		LoadTeamThread thread = new LoadTeamThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private void initTitleBar() {
		titleView = (DTextView) findViewById(R.id.title);
		rightButton = (DButton) findViewById(R.id.right_button);
		leftButton = (DButton) findViewById(R.id.left_button);

		// gameName must already be read from the intent, which onCreate ensures by calling
		// readIntentExtras first.
		titleView.setText(gameName);
		titleView.setTextColor(Color.WHITE);
		leftButton.setOnClickListener(new CloseTeamChangeListener(this));
		setShareButton("分享");
	}

	/**
	 * Caches one grid cell's views; TeamAdapter keeps one per bound position.
	 */
	class ViewHolder {
		RelativeLayout layout;
		TextView nameView;
		TextView almostView;
		ImageView iconView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_change);
		// Registers the app with the WeChat SDK during creation, before the share button can be
		// pressed.
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// Extras must be read before the title bar and views use gameName and isGroup; loading
		// starts only after the grid exists.
		readIntentExtras();
		initTitleBar();
		initView();
		loadTeamMembers();
		setupTitleViews();
	}

	/**
	 * Header ids are group numbers, so consecutive slots with the same number share one "第N组"
	 * header. The holders map keeps the last ViewHolder bound per position; refreshItem,
	 * toggleSelect and highlightItem only work for positions getView has already bound.
	 */
	class TeamAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

		private ImageDisplayer imageLoader;
		private HashMap<Integer, ViewHolder> holders = new HashMap<Integer, ViewHolder>();
		/**
		 * Keyed by group number, so a later header for the same group replaces the earlier entry.
		 */
		private HashMap<Integer, TextView> headerViews = new HashMap<Integer, TextView>();
		private ArrayList<TeamMemberInfo> members;

		TeamAdapter(ArrayList<TeamMemberInfo> members) {
			this.members = members;
		}

		@Override
		public long getHeaderId(int position) {
			long headerId = members.get(position).getMemberTeamNO();
			return headerId;
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			convertView = LayoutInflater.from(TeamChangeActivity.this).inflate(R.layout.adapter_team_change_header,
					null);
			TextView header = (TextView) convertView.findViewById(R.id.header_text);
			headerViews.put(members.get(position).getMemberTeamNO(), header);
			header.setText("第" + members.get(position).getMemberTeamNO() + "组");
			return convertView;
		}

		/**
		 * Called after the list has been swapped, so each refresh reads the new occupant of the
		 * slot; then both selection flags are cleared.
		 */
		public void swapItems(int fromPosition, int toPosition) {
			refreshItem(fromPosition);
			refreshItem(toPosition);
			members.get(fromPosition).setFlag(false);
			members.get(toPosition).setFlag(false);
		};

		/**
		 * Reads from teamMembers rather than the adapter's own list. It relies on the imageLoader
		 * set by an earlier getView.
		 */
		private void refreshItem(int position) {
			ViewHolder holder = holders.get(position);
			if (TextUtils.isEmpty(teamMembers.get(position).getMemberName())) {
				holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
				holder.nameView.setVisibility(View.INVISIBLE);
				holder.iconView.setVisibility(View.INVISIBLE);
				holder.almostView.setVisibility(View.INVISIBLE);
			} else {
				if (TextUtils.isEmpty(teamMembers.get(position).getMemberIcon())) {
					holder.iconView.setImageResource(R.drawable.circusee_defau);
				}
				holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
				// A recycled holder may now show another position; the tag that getView set tells
				// whether it still belongs here.
				if (((Integer) holder.nameView.getTag()).intValue() == position) {
					// 该holder仍对应此位置时才刷新
					holder.layout.setVisibility(View.VISIBLE);
					holder.nameView.setVisibility(View.VISIBLE);
					holder.iconView.setVisibility(View.VISIBLE);
					holder.almostView.setVisibility(View.VISIBLE);
					holder.nameView.setText(teamMembers.get(position).getMemberName());
					// Handicaps 1-9 are zero-padded, so 5 shows as "差点:05"; 0 and 12 are shown
					// as-is.
					if (teamMembers.get(position).getMemberAlmost() > 0
							&& teamMembers.get(position).getMemberAlmost() < 10) {
						holder.almostView.setText("差点:0" + teamMembers.get(position).getMemberAlmost());
					} else {
						holder.almostView.setText("差点:" + teamMembers.get(position).getMemberAlmost());
					}
					imageLoader.display(holder.iconView, teamMembers.get(position).getMemberIcon(), false);
				}
			}
		};

		/**
		 * 切换选中/未选中时的背景颜色
		 */
		final void toggleSelect(final int position) {
			ViewHolder viewholders = holders.get(position);
			if (members.get(position).isFlag()) {
				// 从选择的成员队列中移除
				selectedMembers.remove(members.get(position));
				teamMembers.get(position).setFlag(false);
				viewholders.layout.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				members.get(position).setType(1);
				selectedMembers.add(members.get(position));
				teamMembers.get(position).setFlag(true);
				viewholders.layout.setBackgroundResource(R.drawable.team_memberinfo_bg);
			}
		}

		/**
		 * 设置被选中的背景颜色
		 */
		final void highlightItem(int position) {
			ViewHolder viewholders = holders.get(position);
			members.get(position).setFlag(true);
			viewholders.layout.setBackgroundResource(R.drawable.team_memberinfo_bg);
		}

		/**
		 * Replaces the list reference, not its contents, and redraws the grid.
		 */
		public void setMembers(ArrayList<TeamMemberInfo> members) {
			this.members = members;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return members == null ? 0 : members.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses the holder stored in a recycled view's tag and records the position in nameView's
		 * tag for refreshItem's check. A new ImageDisplayer is assigned to the shared field on
		 * every call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(TeamChangeActivity.this).inflate(R.layout.adapter_team_change_list,
						null);
				holder.nameView = (TextView) convertView.findViewById(R.id.member_name0);
				holder.iconView = (ImageView) convertView.findViewById(R.id.member_icon0);
				holder.almostView = (TextView) convertView.findViewById(R.id.member_almost0);
				holder.layout = (RelativeLayout) convertView.findViewById(R.id.member_layout);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nameView.setTag(position);
			holders.put(position, holder);

			holder.iconView.setImageResource(R.drawable.circusee_defau);
			imageLoader = new ImageDisplayer(TeamChangeActivity.this, R.drawable.circusee_defau);
			imageLoader.display(holder.iconView, members.get(position).getMemberIcon(), false);
			if (members.get(position).isFlag()) {
				holder.layout.setBackgroundResource(R.drawable.team_memberinfo_bg);
			} else {
				holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
			}

			// Blank slots have no name, so their cells keep their space but hide all content.
			if (StringUtils.isBlank(members.get(position).getMemberName())) {
				holder.nameView.setVisibility(View.INVISIBLE);
				holder.iconView.setVisibility(View.INVISIBLE);
				holder.almostView.setVisibility(View.INVISIBLE);
			} else {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.iconView.setVisibility(View.VISIBLE);
				holder.almostView.setVisibility(View.VISIBLE);
				holder.nameView.setText(members.get(position).getMemberName());
				if (members.get(position).getMemberAlmost() > 0 && members.get(position).getMemberAlmost() < 10) {
					holder.almostView.setText("差点:0" + members.get(position).getMemberAlmost());
				} else {
					holder.almostView.setText("差点:" + members.get(position).getMemberAlmost());
				}

			}
			return convertView;
		}
	}

	/**
	 * The hint dialog is shown only while the stored flag is true, which is the default before
	 * anything is saved.
	 */
	final void showChangeHint() {
		SharedPreferences sp = getSharedPreferences("change_several", Context.MODE_PRIVATE);
		boolean isFlag = sp.getBoolean("change_several_flag", true);
		final ChangeClickListener changeClickListener = new ChangeClickListener(this);
		final TeamChangeHintOkClickListener changeClickListener2 = new TeamChangeHintOkClickListener(this);
		if (isFlag) {
			showCustomDialog(TeamChangeActivity.this, "", "可以根据队员特别需求进行调整", "不再显示", "确定", changeClickListener,
					changeClickListener2);
		}
	}

	/**
	 * Hands the title bar's view ids to addPreDrawListeners.
	 */
	private void setupTitleViews() {
		int[] integer = new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.title };
		addPreDrawListeners(integer);
	}

	/**
	 * Same pattern as showChangeHint, using its own preference file and flag.
	 */
	final void showTeamNoHint() {
		SharedPreferences sp = getSharedPreferences("change_teamNo", Context.MODE_PRIVATE);
		boolean isFlag = sp.getBoolean("change_teamNo_flag", true);
		final ChangeTeamFlagClickListener changeTeamFlagClickListener = new ChangeTeamFlagClickListener(this);
		final TeamChangeNumberHintOkClickListener changeTeamFlagClickListener2 = new TeamChangeNumberHintOkClickListener(this);
		if (isFlag) {
			showCustomDialog(TeamChangeActivity.this, "", "可以调整该组的序号/发球顺序", "不再显示", "确定", changeTeamFlagClickListener,
					changeTeamFlagClickListener2);
		}
	}

	/**
	 * Replays the swaps in recorded order, and order matters. With swapFrom [0, 4] and swapTo [4,
	 * 8], the member from slot 0 moves to 4 and then on to 8. Group numbers are then restamped by
	 * slot, and both lists are cleared together.
	 */
	protected void applySwaps() {
		// swap from -> to
		for (int i = 0; i < swapFrom.size(); i++) {
			Collections.swap(teamMembers, swapFrom.get(i), swapTo.get(i));
			adapter.swapItems(swapFrom.get(i), swapTo.get(i));
		}
		ArrayList<TeamMemberInfo> list = setTeamNumbers(teamMembers);
		teamMembers = list;
		swapFrom.clear();
		swapTo.clear();
	}

}
