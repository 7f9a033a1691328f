package pathservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the road-network path service at ServerURL.url_excutePath (SuperMap iServer's
 * network analyst), which can't be had here: a small HTTP server on this machine that answers
 * GET .../path.json?nodes=[{"x":..,"y":..},..] with one route, the straight line through the
 * nodes it was sent, as {"pathList":[{"route":{"points":[..]}}]}; anything else gets 404.
 */
public class PathService implements HttpHandler {

	private final HttpServer server;

	public PathService() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The value for ServerURL.url_excutePath. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/rest/networkanalyst/RoadNetwork";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		int status = 404;
		String body = "{}";
		if (exchange.getRequestURI().getPath().endsWith("/path.json") && query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("nodes=")) {
					try {
						JSONArray nodes = new JSONArray(URLDecoder.decode(pair.substring(6), "UTF-8"));
						JSONObject route = new JSONObject().put("points", nodes);
						body = new JSONObject().put("pathList", new JSONArray().put(new JSONObject().put("route", route))).toString();
						status = 200;
					} catch (JSONException e) {
						status = 400;
					}
				}
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
