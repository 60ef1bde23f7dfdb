package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Downloads one address from the score server and hands the body, as text, to its callback.
 */
public final class DetailsLoader implements Runnable {

	/** The downloaded body: the match list or one match's events, one record a line. */
	public String responseText;
	private DetailsCallback callback;
	private String url;

	public DetailsLoader(DetailsCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	public void run() {
		HttpConnection connection = null;
		InputStream in = null;
		callback.onConnecting();

		try {
			connection = (HttpConnection) Connector.open(url);
			int code = connection.getResponseCode();

			if (code != HttpConnection.HTTP_OK) {
				callback.onError(code + " " + connection.getResponseMessage());
				return;
			}

			callback.onConnected();
			in = connection.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int count;

			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}

			responseText = new String(body.toByteArray(), "UTF-8");
		} catch (IOException e) {
			callback.onError(e.toString());
			return;
		} finally {
			try {
				if (in != null) {
					in.close();
				}

				if (connection != null) {
					connection.close();
				}
			} catch (IOException e) {
				MainApp.log("Error closing " + url);
			}
		}

		callback.onDetailsLoaded(this);
	}
}
