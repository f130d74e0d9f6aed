package com.galretia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one request to a fixed address and keeps the body of the answer. */
public class RestHttpClient {
	public enum RequestMethod { POST }

	private final String url;
	private String response;

	public RestHttpClient(String url) {
		this.url = url;
	}

	/** Throws when the server can't be reached or answers with an error status. */
	public void Execute(RequestMethod method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod(method.name());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				body.write(buffer, 0, length);
			}
			in.close();
			response = body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/** The body of the last answer; null when none came. */
	public String getResponse() {
		return response;
	}
}
