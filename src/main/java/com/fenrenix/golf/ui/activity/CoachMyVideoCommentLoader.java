/*
 * Fetches one video's comments for a student, parses each one and hands it to the player's
 * handler. Each comment is posted as an append to player.comments followed by message 1 on the
 * same queue, so the append is done before message 1 is handled.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.StudentCommentInfo;
import com.fenrenix.golf.request.CoachVideoCommentsRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class CoachMyVideoCommentLoader implements Runnable {

	CoachMyVideoPlayer player;

	CoachMyVideoCommentLoader(CoachMyVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		// 获取视频评论
		CoachVideoCommentsRequest req = new CoachVideoCommentsRequest(player.videoName, player.studentName);
		// When the request fails, nothing is posted or sent.
		req.execute();

		if (req.isSuccess()) {
			JSONArray obj = req.getComments();
			if (obj != null) {
				for (int i = 0; i < obj.length(); i++) {

					try {

						JSONObject jo = obj.getJSONObject(i);

						final StudentCommentInfo totalInfo = new StudentCommentInfo();

						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

						final String username = jo.getString("username");
						// comment_time is read as seconds and multiplied by 1000 for Date; a
						// non-numeric value throws, and the catch skips only that comment.
						final String commentTime = sdf.format(new Date(Long.parseLong(jo.getString("comment_time")) * 1000L));
						totalInfo.setReview(jo.getString("review"));
						totalInfo.setUsernam(username);
						totalInfo.setComment_time(commentTime);
						// username and coachName end up holding the last comment's name and
						// formatted date.
						player.mHandler.post(new Runnable() {
							@Override
							public void run() {
								player.username = username;
								player.coachName = commentTime;
								player.comments.add(totalInfo);
							}
						});

						player.mHandler.sendEmptyMessage(1);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} else {
				// With no comment array, a single message 1 is still sent.
				player.mHandler.sendEmptyMessage(1);
			}
		}
	}
}
