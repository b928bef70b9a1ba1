/*
 * Handles a tap on a hole button on the scoring setup screen. It fills the activity's cup object
 * from the tapped button and records which sites have been picked. It then either starts a
 * background fetch or submit thread or opens a scoring screen. The button's tag must parse as an
 * index into siteNames.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

/**
* <p>Title: ScoringSiteClickListener</p>
* <p>Description: 进入记分页面点击球洞监听器</p>
* 
*/
class ScoringSiteClickListener implements View.OnClickListener
{
	
	final ScoringSelectSiteType activity;

	ScoringSiteClickListener(ScoringSelectSiteType activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// The cup id is the button's view id as text, its name is the button label, and its par
		// comes from the activity by the button's position in buttonIds.
		activity.cup.setId(v.getId()+"");
		Button button = (Button) activity.findViewById(v.getId());
		activity.cup.setCupName(button.getText().toString());
		int index = activity.buttonIds.indexOf(v.getId());
		activity.cup.setCupNum(activity.getParAt(index)+"");
		activity.cup.setSiteName(activity.siteNames.get(Integer.parseInt(button.getTag().toString())));
		// The same buttonIds position is later sent to the next screen as cupPosition.
		activity.selectedSiteCount = activity.buttonIds.indexOf(v.getId());
		
		// With exactly two sites, both are selected in list order no matter which button was
		// tapped. For example, sites A and B give first A and second B.
		if(activity.siteNames.size() == 2)
		{
			activity.selectedSiteNames = new ArrayList<String>();
			
			activity.selectedSiteNames.add(activity.siteNames.get(0));
			activity.selectedSiteNames.add(activity.siteNames.get(1));
			
			activity.playerGroup.setFirstSiteName(activity.siteNames.get(0));
			activity.playerGroup.setSecondSiteName(activity.siteNames.get(1));
		}
		else {
			// selectedSiteNames must already exist in this branch, because only the two-site
			// branch creates it. The tapped site is appended only when exactly one site is
			// selected and the tapped one differs, so this path never adds a duplicate.
			if (activity.selectedSiteNames.size()==1) {
				if(!(activity.selectedSiteNames.get(0).equals(activity.siteNames.get(Integer.parseInt(button.getTag().toString())))))
					activity.selectedSiteNames.add(activity.siteNames.get(Integer.parseInt(button.getTag().toString())));
			}
			// The first tap fills the first-site slot. A later tap on a different site goes into
			// the second slot, and a tap on the same site changes nothing.
			if(activity.playerGroup.getFirstSiteName() == null)
				activity.playerGroup.setFirstSiteName(activity.siteNames.get(Integer.parseInt(button.getTag().toString())));
			else if(!(activity.playerGroup.getFirstSiteName().equals(activity.siteNames.get(Integer.parseInt(button.getTag().toString())))))
					activity.playerGroup.setSecondSiteName(activity.siteNames.get(Integer.parseInt(button.getTag().toString())));
		}
		
		// 无房间号但已有比赛编号时走本地保存
		if(StringUtils.isBlank(activity.playerGroup.getRoomId())&&!StringUtils.isBlank(activity.playerGroup.getScoringMatchId()))
		{
			// The thread is handed to the waiting dialog before it starts, so the dialog is tied
			// to the running work.
			Thread thread = activity.new ScoringFetchThread();
			activity.startThreadDialog(R.string.common_waiting_please,thread);
			thread.start();
		}
		else if(activity.playerGroup.getMatchStatus() == 0)
		{
			Intent intent;
			// The saved ScoringType preference picks the wheel screen only for wheelType; a
			// missing or other value opens the simple screen.
			String ScoringType = activity.getSharedPreferences("ScoringType", Context.MODE_PRIVATE).getString("Type", "simpleType");
			if(ScoringType.equals("wheelType"))
				intent = new Intent(activity, ScoringControlActivity.class);
			else
				intent = new Intent(activity, ScoringSimpleActivity.class);
			// The from extra is forwarded only when the setup was opened from ScoringMain.
			if("ScoringMain".equals(activity.fromPage))
				intent.putExtra("from",activity.fromPage);
			intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
			intent.putExtra("cupPosition", activity.selectedSiteCount);
			intent.putStringArrayListExtra("nameList", activity.selectedSiteNames);
			intent.putExtra("siteCup", activity.cup);
			activity.startActivity(intent);
			activity.finish();
		}
		else
		{
			if(activity.playerGroup.getRoomId()!=null)
			{
				// With a room id and a non-empty site on the cup, the site becomes the first real
				// site when that slot is empty or already matches. Otherwise it becomes the second
				// real site.
				if(activity.cup!=null && activity.cup.getSiteName().isEmpty()==false)
				{
					if(activity.playerGroup.getFirstSiteName_true().isEmpty()||(activity.playerGroup.getFirstSiteName_true().isEmpty()==false && activity.playerGroup.getFirstSiteName_true().equals(activity.cup.getSiteName())))
						activity.playerGroup.setFirstSiteName_true(activity.cup.getSiteName());
					else if(activity.playerGroup.getFirstSiteName_true().isEmpty()==false && activity.playerGroup.getFirstSiteName_true().equals(activity.cup.getSiteName())==false)
						activity.playerGroup.setSecondSiteName_true(activity.cup.getSiteName());
				}
				// In this branch the simple scoring screen is always used and from is always
				// forwarded, unlike the status 0 path.
				Intent intent = new Intent(activity, ScoringSimpleActivity.class);
				intent.putExtra("ScoringPlayerGroup", activity.playerGroup);
				intent.putStringArrayListExtra("nameList", activity.selectedSiteNames);
				intent.putExtra("siteCup", activity.cup);
				intent.putExtra("cupPosition", activity.selectedSiteCount);
				intent.putExtra("from",activity.fromPage);
				activity.startActivity(intent);
				activity.finish();
			}
			else
			{
				// With no room id, the choice is submitted on a background thread behind the
				// waiting dialog instead of opening a screen here.
				Thread thread = activity.new ScoringSubmitThread();
				activity.startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			}
		}
	}
	
}
