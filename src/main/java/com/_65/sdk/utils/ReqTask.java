/*
 * Sends one form POST off the main thread and hands the reply text to a delegate back on the main
 * thread. The params map is read in doInBackground, so it must not change after execute.
 */
package com._65.sdk.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** POST k=v&k=v 到 url, 把返回内容交给 delegate (值原样发送, 需要编码的由调用方编码) */
public class ReqTask extends AsyncTask<Void, Void, String> {

	private final AsynTaskDelegate delegate;
	private final Map<String, String> params;
	private final String url;

	public ReqTask(AsynTaskDelegate delegate, Map<String, String> params,
			String url) {
		this.delegate = delegate;
		this.params = params;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... voids) {
		StringBuilder body = new StringBuilder();
		// Example: gid=1001 and uid=10001 give "gid=1001&uid=10001" in the map's iteration order;
		// a raw & or = in a value would split it, which is why callers encode first.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(entry.getKey()).append('=').append(entry.getValue());
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) != -1;) {
					result.write(buffer, 0, n);
				}
			}
			return result.toString("UTF-8");
		} catch (Exception e) {
			Log.e("ReqTask", url, e);
			// Any failure, including a bad URL, no connection or an error status (getInputStream
			// throws for 4xx and 5xx), is logged and becomes an empty reply.
			return "";
		}
	}

	@Override
	protected void onPostExecute(String response) {
		// A null delegate drops the reply; the request has still been sent.
		if (delegate != null) {
			delegate.execute(response);
		}
	}
}
