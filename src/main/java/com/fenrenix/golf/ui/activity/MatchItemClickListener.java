/*
 * Handles a tap on a match in the scoring match list, choosing a branch from the match status, the
 * calling screen and the participation flag. A participating status-3 match opens ScoringActivity
 * directly with its players. A non-participating one shows a toast. A participating status-1 match
 * starts CupScoreThread. Every other case loads viewers through ViewerLoadThread. Both thread
 * branches run behind the activity's waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.PlayerInfo;

class MatchItemClickListener implements AdapterView.OnItemClickListener {
    final ScoringMatchOutsActivity activity;

    MatchItemClickListener(ScoringMatchOutsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 存储选中位置
        activity.selectedIndex = position;

        // 清除上次数据
        activity.playerInfos.clear();
        // thread stays null on the two branches that start no work.
        Thread thread = null;
        // 当点击已开始的比赛，直接进入比赛
        int index = position - 1;
        // equals is called on fromActivity, so it must be non-null here; the first three branches
        // all require the caller to be TeamMatchInfoActivity.
        if (activity.matchInfos.get(index).getStatus() == 3 && activity.fromActivity.equals("TeamMatchInfoActivity") && activity.matchInfos.get(index).getIs_particpate() == 1) {
            for (int i = 0; i < activity.matchInfos.get(index).getUsers().size(); i++) {
                // Each user of the match becomes a PlayerInfo with name, phone and tee color 3;
                // the list was cleared above, so it holds only this match's players.
                PlayerInfo player = new PlayerInfo();
                // 设置球员姓名
                player.setPlayerName(activity.matchInfos.get(index).getUsers().get(i).getName());
                // 设置球员电话
                player.setPlayerPhone(activity.matchInfos.get(index).getUsers().get(i).getPhone());
                //设置TeeColor的值
                player.setTeeColor(3);
                activity.playerInfos.add(player);
            }

            // 跳转到计分页面
            Intent intent = new Intent(activity, ScoringActivity.class);
            // 将用户信息传递到计分页面
            intent.putExtra("currentPlayerInfo", activity.playerInfos);
            intent.putExtra("name", activity.teamName);
            intent.putExtra("date", activity.matchDate);
            intent.putExtra("game_name", activity.gameName);
            intent.putExtra("eventId", activity.eventId);
            intent.putExtra("city", activity.matchInfos.get(index).getCity());
            activity.startActivity(intent);

        } else if (activity.matchInfos.get(index).getStatus() == 3 && activity.fromActivity.equals("TeamMatchInfoActivity") && activity.matchInfos.get(index).getIs_particpate() != 1) {
            Toast.makeText(activity, "对不起，该组比赛还没有开始", Toast.LENGTH_SHORT).show();
        }
        // 点击尚未开始的比赛开始
        else if (activity.matchInfos.get(index).getStatus() == 1 && activity.fromActivity.equals("TeamMatchInfoActivity") && activity.matchInfos.get(index).getIs_particpate() == 1) {
            thread = activity.new CupScoreThread(activity.matchInfos.get(index).get_id(), activity.matchInfos
                    .get(index).getIs_creator(), 1);
            activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();

        } else {
            // Covers any other combination, including any caller other than TeamMatchInfoActivity;
            // the clicked view is passed to the thread.
            thread = activity.new ViewerLoadThread(activity.matchInfos.get(index).get_id(), view);
            activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
        }

    }
}
