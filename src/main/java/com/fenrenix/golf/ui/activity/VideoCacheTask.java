/*
 * Downloads a video on a background thread when the cache file is missing, writing it through
 * player.writeStreamToFile to player.videoPath, then posts a message with what 1 and arg1 10001 to
 * the player's handler. Any exception is printed and no message is sent.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

class VideoCacheTask implements Runnable{
	final CoachMyVideoPlayer player;
	final File file;
	final String url;
	
	VideoCacheTask(CoachMyVideoPlayer player, File file, String url) {
		this.player = player;
		this.file = file;
		this.url = url;
	}

	@Override
	public void run() {
		try {	
			// An existing file skips the download, and the ready message is still posted.
			if (!file.exists()) {
				URL url_ = new URL(url);
				InputStream in = url_.openStream();
				player.writeStreamToFile(in, player.videoPath);
			} 
			Message msg = new Message();
			msg.arg1 = 10001;
			msg.what = 1;
			player.mHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

}
