/*
 * Builds a video upload whose video value is the whole file at videoPath, read into memory and
 * Base64 encoded. It is sent with videoImage and with the saved auth when that is non-blank.
 */
package com.fenrenix.golf.request;

import android.util.Base64;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoUploadRequest extends BaseRequest {

	public VideoUploadRequest(String videoPath, String videoImage) {
		this.videoPath = videoPath;
		this.videoImage = videoImage;
	}
	
	private String encodeFile(String path) throws Exception {
        File file = new File(path);
        // A missing path makes this throw FileNotFoundException, which buildParams passes on to
        // its caller.
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from file.length() cast to int, so the whole file is held at once.
        // The Base64 text is about a third larger, so 3 MB becomes about 4 MB.
        byte[] buffer = new byte[(int)file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// Encoding happens each time the parameters are built, so building them again reads the
		// file again.
		params.put("video", encodeFile(videoPath));
        params.put("video_image", videoImage);
		return params;
	}
	
	private String videoPath, videoImage;
	private String title = "", cover = "";
	private Map<String,Object> params = new HashMap<String,Object>();

	public Map<String, Object> getParams() {
		return params;
	}
}
