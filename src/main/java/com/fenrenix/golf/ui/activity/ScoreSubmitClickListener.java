/*
 * Applies one entered stroke count to the selected hole of a custom scorecard held in
 * ScoringCustomActivity's fields. It writes the score into the player's per-hole maps, re-sorts
 * players once everyone has scored the hole and refreshes the card and totals. It then checks how
 * many holes each player has scored. This decides whether to open site selection or to fill gaps,
 * save the record and open the summary.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.R;

import java.util.Collections;
import java.util.LinkedHashMap;

class ScoreSubmitClickListener implements View.OnClickListener
{
 
	final TextView scoreInput;
	final ScoringCustomActivity activity;
	
	ScoreSubmitClickListener(ScoringCustomActivity a, TextView scoreInputField)
	{
		this.activity = a;
		this.scoreInput = scoreInputField;
	}

	public void onClick(View arg0)
	{          
	    if(activity.scoringPopup != null && activity.scoringPopup.isShowing()){
			activity.scoringPopup.dismiss();
			activity.scoreSelectPopup.dismiss();
			activity.scoreSelectPopup=null;
			activity.scoringPopup=null;
		}
		
  	    // Without a selected cell and score view there is no hole to score, so the else branch
  	    // only asks the user to pick one.
  	    if(activity.scoreCell!=null && activity.currentScoreView!=null){
  	    	if(!activity.scoringGroup.parNames.contains(activity.currentCup.getCupName()))// 将球洞名加入parNames
	 		activity.scoringGroup.parNames.add(activity.currentCup.getCupName());
				
	 		activity.scoringGroup.scoringSite.cupMaps.get(activity.currentCup.getSiteName()).get(activity.offsetX).setFlag(true);
	 		// parMap maps the hole name to the trimmed number from getCupNum(), so " 4" becomes 4;
	 		// non-numeric text throws NumberFormatException.
	 		activity.scoringGroup.parMap.put(activity.currentCup.getCupName(), Integer.parseInt(activity.currentCup.getCupNum().trim()));
	 		
	 		int n = activity.scoringGroup.scoringPlayers.size();
	 		
	 	    LinkedHashMap<String,Integer> newRealValue = new LinkedHashMap<String,Integer>();
	 	    LinkedHashMap<String,Integer> newValue = new LinkedHashMap<String,Integer>();
	 	    LinkedHashMap<String,Integer> newPutValue = new LinkedHashMap<String,Integer>();
	 	   
	 	    for(int i = 0; i<activity.scoringGroup.scoringPlayers.size(); ++i){
	 	    	if(activity.scoringGroup.scoringPlayers.get(i).realValue.get(activity.currentCup.getCupName()) == null){
	 	    		 break;
	 	    	}
        	}
	 	    
	 	    // Starting from the matching player's existing maps keeps that player's earlier holes.
	 	    // If no id matches, the maps start empty.
	 	    for(int i = 0; i<n; ++i){
				if(activity.tempPlayer.id == activity.scoringGroup.scoringPlayers.get(i).id)
				{
					   newValue = activity.scoringGroup.scoringPlayers.get(i).getValue();
					   newPutValue = activity.scoringGroup.scoringPlayers.get(i).getPutvalue();
					   newRealValue = activity.scoringGroup.scoringPlayers.get(i).getRealValue();
					   
					   break;
				}		
			}
			
            // realValue holds the raw strokes and value holds strokes minus the hole's number, so
            // 5 on a 4 gives 1. putValue is set to 2. Non-numeric input throws
            // NumberFormatException.
            newRealValue.put(activity.currentCup.getCupName(), Integer.parseInt(scoreInput.getText().toString()));
            activity.tempPlayer.realValue = newRealValue;
			newValue.put(activity.currentCup.getCupName(), Integer.parseInt(scoreInput.getText().toString())- Integer.parseInt(activity.currentCup.getCupNum().trim()));
			activity.tempPlayer.value = newValue;
			newPutValue.put(activity.currentCup.getCupName(), 2);
			
			for(int i = 0;i<n ;++i)
			{
				if(activity.tempPlayer.id == activity.scoringGroup.scoringPlayers.get(i).id)
				{
					activity.scoringGroup.scoringPlayers.get(i).setValue(newValue);
					activity.scoringGroup.scoringPlayers.get(i).setRealValue(newRealValue);
					activity.scoringGroup.scoringPlayers.get(i).setPutvalue(newPutValue);
					break;
				}
				
			}
			
			
      		
      		
      		// bFinished stays true only when every player has a realValue entry for this hole.
      		// Only then is temPlayer re-sorted and the names refreshed.
      		boolean bFinished = true;
      		for(int i = 0; i<activity.scoringGroup.scoringPlayers.size(); ++i){
            	if(activity.scoringGroup.scoringPlayers.get(i).realValue.get(activity.currentCup.getCupName()) == null){
            		bFinished = false;
            		break;
            	}
            }
      		
      		if (bFinished == true) {
      			Collections.sort(activity.scoringGroup.temPlayer,
						activity.new CupScoreComparator());// 排序
      			activity.refreshPlayerNames();
      		}
      		
      		
        	activity.scoreCell.setBackgroundResource(R.drawable.scoring_cardbg_gray);
        	activity.currentScoreView.setVisibility(View.VISIBLE);
        	activity.currentScoreView.setTextColor(0xffffffff);
    		activity.currentScoreView.setTextSize(22);
    		activity.currentScoreView.setBackgroundResource(R.drawable.scoring_teecolor_green);
		    // The shown score is re-parsed, so an input of "05" displays as 5.
		    activity.currentScoreView.setText(Integer.parseInt(scoreInput.getText().toString())+"");
		   
		    // 刷新总杆数
        	activity.totalParView.setText(activity.formatTotal(activity.scoringGroup.parMap));
  			
  	    	 // minPlayers picks which of the four total views gets tempPlayer's summed strokes.
  	    	 // Values outside 1 to 4 update none of them.
  	    	 switch(activity.minPlayers)
  	    	 {
  	    	 case 1:
  	    		 activity.playerTotalView1.setText(activity.sumValues(activity.tempPlayer.realValue));
  	    		 break;
  	    	 case 2:
  	    		 activity.playerTotalView2.setText(activity.sumValues(activity.tempPlayer.realValue));
  	    		 break;
  	    	 case 3:
  	    		 activity.playerTotalView3.setText(activity.sumValues(activity.tempPlayer.realValue));
  	    		 break;
  	    	 case 4:
  	    		 activity.playerTotalView4.setText(activity.sumValues(activity.tempPlayer.realValue));
  	    		 break;
  	    	 }

  	    }else{
  	    	activity.showConfirmDialog(activity, "", "请先选择要记分的球洞", new TopPhotoNoOpListener(this));
  	    }
  	    
  	    // With one column per hole, site selection opens once every player has exactly nine
  	    // scores. This check runs even when no hole was selected.
  	    if(activity.columnsPerHole == 1){
  	    	boolean hasForwardData = true;
  	    	for(int i = 0; i<activity.scoringGroup.scoringPlayers.size(); ++i){
  	    		if(activity.scoringGroup.scoringPlayers.get(i).realValue.size() != 9){
  	    			hasForwardData = false;
  	    			break;
  	    		}
  	    	}
  	    	if(hasForwardData == true){
  	    		Intent intent = new Intent(activity, ScoringSelectSiteType.class);
	     	    intent.putExtra("ScoringPlayerGroup", activity.scoringGroup);
	     	    activity.startActivity(intent);
  	    	}
  	    }
  	    // The round is complete when every player has 9 scores and cupMaps has one entry, or 18
  	    // scores otherwise. For example, with two sites a player holding 17 entries leaves b
  	    // false.
  	    boolean b = true;
  	    if(activity.scoringGroup.scoringSite.cupMaps.size() == 1){
	 	    for(int i = 0; i<activity.scoringGroup.scoringPlayers.size(); ++i){
	 	    	if(activity.scoringGroup.scoringPlayers.get(i).realValue.size() != 9){
	 	    		b = false;
	 	    		break;
	 	    	}
    		}
  	    }else{
  	    	for(int i = 0; i<activity.scoringGroup.scoringPlayers.size(); ++i){
	 	    	if(activity.scoringGroup.scoringPlayers.get(i).realValue.size() != 18){
	 	    		b = false;
	 	    		break;
	 	    	}
    		}
  	    }
  	    if(b == true){
			// Par names are split, missing scores filled and sortTemPlayer ordered before saving,
			// so the summary receives the final group.
			activity.splitParNames(activity.scoringGroup.parMap);
			
  	    	activity.fillMissingScores();
  	    	Collections.sort(activity.scoringGroup.sortTemPlayer, activity.new PlayerHoleComparator());
      		activity.saveScoringRecord();
      		activity.isOnline = false;
			
			Intent intent = new Intent(activity, ScoringSummaryActivity.class);
			intent.putExtra("isCustom", true);
      		intent.putExtra("ScoringPlayerGroup", activity.scoringGroup);
      		activity.startActivity(intent);    
  	    }
	}
	

}
