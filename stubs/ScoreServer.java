// Stand-in for the live-score server, which cannot be had here. It serves the match list and the
// events of one match from a plain text data file, read anew on every request:
//   match|id|home|away|homeScore|awayScore
//   event|matchId|type|minute|homeScore|awayScore|firstText|secondText
// GET /matches answers every match line without "match|"; GET /details?id=N answers the event
// lines of match N without "event|N|", or 404 when no match line has that id.
// Run: java stubs/ScoreServer.java <port> <data file>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class ScoreServer {

	public static void main(String[] args) throws IOException {
		Path data = Paths.get(args[1]);
		HttpServer server = HttpServer.create(
				new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/matches", exchange -> answer(exchange, 200,
				records(Files.readAllLines(data, StandardCharsets.UTF_8), "match|")));
		server.createContext("/details", exchange -> {
			String id = exchange.getRequestURI().getQuery().substring("id=".length());
			List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);

			if (records(lines, "match|" + id + "|").isEmpty()) {
				answer(exchange, 404, "unknown match " + id + "\n");
			} else {
				answer(exchange, 200, records(lines, "event|" + id + "|"));
			}
		});
		server.start();
		System.out.println("Score server stand-in on http://localhost:" + args[0] + "/");
	}

	/** The lines that start with prefix, without it, one a line. */
	static String records(List<String> lines, String prefix) {
		StringBuilder body = new StringBuilder();

		for (String line : lines) {
			if (line.startsWith(prefix)) {
				body.append(line.substring(prefix.length())).append('\n');
			}
		}

		return body.toString();
	}

	static void answer(HttpExchange exchange, int code, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);

		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
