// Replacement of the app's server for local runs and tests: the HTTP server.
package edriver.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain JDK HTTP server on 127.0.0.1 (port 8001 unless given). /api/<name> runs the endpoint of
 * that GetData/GetDat builder (registered by area in APIS); /files/<name> serves uploads and
 * downloads; any other path serves a page from the class path (/edriver/server/www) or from the
 * directory stubs/edriver/server/www.
 * Run: java edriver.server.EdriverServer [port]; in tests: EdriverServer.start().
 */
public final class EdriverServer implements HttpHandler {

	public static final int PORT = 8001;

	static final Map<String, Api> APIS = new HashMap<String, Api>();

	static {
		StartApi.register(APIS);
		AccountApi.register(APIS);
		CoachApi.register(APIS);
		OrderApi.register(APIS);
		MessageApi.register(APIS);
		ContentApi.register(APIS);
		AddressApi.register(APIS);
		CoachToolsApi.register(APIS);
	}

	private static HttpServer server;
	private static Store store;

	public static void main(String[] args) throws IOException {
		System.out.println("edriver server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : PORT));
	}

	/** starts the server once on PORT and gives its base address; later calls only give the address */
	public static String start() throws IOException {
		return start(PORT);
	}

	public static synchronized String start(int port) throws IOException {
		if (server == null) {
			store = Store.load();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", new EdriverServer());
			server.start();
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** drops all changes: the store is seeded again and nobody is logged in */
	public static synchronized void reset() throws IOException {
		store = Store.load();
	}

	/** for tests: a table of the store (its live rows) */
	public static synchronized com.alibaba.fastjson.JSONArray table(String name) {
		return store.table(name);
	}

	/** for tests: the user logged in on the server, null when nobody is */
	public static synchronized com.alibaba.fastjson.JSONObject currentUser() {
		return store.currentUser;
	}

	/** for tests: the SMS code registercode last gave the mobile, null when none is pending */
	public static synchronized String smsCode(String mobile) {
		return store.codes.get(mobile);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/api/")) {
				Api api = APIS.get(path.substring(5));
				if (api == null) {
					send(exchange, 404, "text/plain; charset=UTF-8", ("no endpoint " + path).getBytes("UTF-8"));
					return;
				}
				Req req = Req.parse(exchange);
				String reply;
				synchronized (EdriverServer.class) {
					reply = api.call(req, store);
				}
				send(exchange, 200, "text/plain; charset=UTF-8", Msg.encode(reply).getBytes("UTF-8"));
			} else {
				sendFile(exchange, path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
		} finally {
			exchange.close();
		}
	}

	private static void sendFile(HttpExchange exchange, String path) throws IOException {
		byte[] data = null;
		if (path.contains("..")) {
			send(exchange, 404, "text/plain; charset=UTF-8", ("not found " + path).getBytes("UTF-8"));
			return;
		}
		if (path.startsWith("/files/")) {
			File file = new File(store.filesDir, path.substring(7));
			data = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		} else {
			String name = path.equals("/") ? "/index.html" : path;
			InputStream in = EdriverServer.class.getResourceAsStream("/edriver/server/www" + name);
			if (in != null) {
				try {
					data = Req.readAll(in);
				} finally {
					in.close();
				}
			} else {
				File file = new File("stubs/edriver/server/www" + name);
				data = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			}
		}
		if (data == null) {
			send(exchange, 404, "text/plain; charset=UTF-8", ("not found " + path).getBytes("UTF-8"));
		} else {
			send(exchange, 200, contentType(path), data);
		}
	}

	private static String contentType(String path) {
		if (path.endsWith(".html") || path.endsWith(".htm") || path.endsWith(".aspx") || path.equals("/")) {
			return "text/html; charset=UTF-8";
		} else if (path.endsWith(".js")) {
			return "application/javascript; charset=UTF-8";
		} else if (path.endsWith(".css")) {
			return "text/css; charset=UTF-8";
		} else if (path.endsWith(".png")) {
			return "image/png";
		} else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
			return "image/jpeg";
		} else if (path.endsWith(".apk")) {
			return "application/vnd.android.package-archive";
		}
		return "application/octet-stream";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
