/*
 * Back-click handler for ScoringSimpleActivity that picks an exit path from activity.fromSource.
 * From the scoring main screen it saves state and finishes; from ScoringMatchOutsActivity it only
 * finishes; otherwise a closed group goes to MainActivity, and an open one shows a "return to
 * main" dialog whose listeners depend on creator status and room id.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fenrenix.golf.util.FileHelper;
import com.fenrenix.golf.util.StringUtils;

class LogoutHolder implements View.OnClickListener{

	final ScoringSimpleActivity activity;

	LogoutHolder(ScoringSimpleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		// Calling equals on the constant means a null fromSource falls through to the last branch.
		if("ScoringMain".equals(activity.fromSource)){
			if(!TextUtils.isEmpty(activity.playerGroup.getRoomId())){// 组局记分
				// The group is saved only if the activity needs saving on exit or a saved copy
				// already exists; player order is saved either way.
				if(activity.needSaveOnExit || (FileHelper.groupExists(activity.playerGroup.getRoomId(), activity))){
					FileHelper.saveGroup(activity.playerGroup, activity);// 保存或更新当前组局信息
				}
				FileHelper.savePlayerOrder(activity.playerGroup, activity);
			}else{ //单人记分
				activity.clearSavedPictureUrls();
				activity.saveRecordToFile();
			}
			// Scroll offset is saved on both the group and single-player paths before finishing.
			activity.saveScrollOffset();
			activity.finish();
		}else if("ScoringMatchOutsActivity".equals(activity.fromSource)){// 比分栏过来的记录,直接返回比分栏
			activity.finish();
		}else{
			if(activity.playerGroup.isClose()){// 非比分栏过来的
				activity.clearSavedPictureUrls();
				Intent minMain = new Intent(activity, MainActivity.class);
				activity.startActivity(minMain);
				activity.finish();
			}else{
				if(activity.playerGroup.isCreator()){// 队长返回主界面的时候给个选择
					// A blank room id gets the restart-to-main listeners, a set room id the
					// return-to-main ones.
					if(StringUtils.isBlank(activity.playerGroup.getRoomId())){
						activity.showCustomDialog(activity, null, "返回主界面？", "", "", new RestartToMainListener(this), new RestartToMainCancelListener(this));
					}else{
						View.OnClickListener okDeleteListener = new ReturnToMainClickListener(this);
						View.OnClickListener cancelListener = new ReturnToMainCancelListener(this);
						// 返回值未使用
						StringUtils.isBlank(activity.playerGroup.getScoringMatchId());
						activity.showCustomDialog(activity, null, "返回主界面？", "", "", okDeleteListener, cancelListener);
					}
				}else{
					View.OnClickListener listener1 = new BackToMainListener(this);
					View.OnClickListener listener2 = new BackToMainCancelListener(this);
					activity.showCustomDialog(activity, null, "返回主界面？", "", "", listener1, listener2);
				}
			}
		}
	}
}
