package com.fenrenix.golf.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET of a file: stores the body of a 200 reply in a local file.
 */
public class HttpUtil {

	/**
	 * Told the percentage done while a download runs.
	 */
	public interface ProgressListener {
		void onProgress(int percent);
	}

	public HttpUtil() {
	}

	/**
	 * Fetches url into target and returns the HTTP status; target is written only on 200.
	 */
	public int get(String url, File target, ProgressListener listener) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		HttpParamsHelper params = new HttpParamsHelper();
		conn.setConnectTimeout(params.connectTimeout);
		conn.setReadTimeout(params.readTimeout);
		try {
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				return status;
			}
			long total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					done += n;
					if (listener != null && total > 0) {
						listener.onProgress((int) (done * 100 / total));
					}
				}
			} finally {
				out.close();
				in.close();
			}
			return status;
		} finally {
			conn.disconnect();
		}
	}

}
