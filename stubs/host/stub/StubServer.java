package stub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for every server the app names, none of which can be had here. It is a SOCKS5 front
 * that answers CONNECT for any host or address and then serves the HTTP request itself, so the
 * app keeps its URLs and the JVM only needs -DsocksProxyHost=127.0.0.1 -DsocksProxyPort=port.
 * <ul>
 * <li>GET: the file root/host/path (feeds and images), or 404.</li>
 * <li>POST /j9m/app/userinfo.jsp (registration server): keeps a registration with u, e, a, m
 * and c and answers "Success"; an incomplete one gets 400.</li>
 * <li>POST /omh/logarticle.jsp (comment server): keeps a comment with aid, un, eml, cmnt and
 * app and answers "OK"; an incomplete one gets "NOOK".</li>
 * <li>POST /mobile/app_gcm_reg.jsp (push app server): keeps regId for action=register, drops
 * it for action=unregister; 400 without a regId.</li>
 * </ul>
 * Run on its own: java stubs/host/stub/StubServer.java folder port
 */
public class StubServer {

	public volatile Path root;
	public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
	public final List<Map<String, String>> comments = Collections.synchronizedList(new ArrayList<>());
	public final Set<String> registrationIds = Collections.synchronizedSet(new HashSet<>());

	private final ServerSocket serverSocket;

	public StubServer(Path root, int port) throws IOException {
		this.root = root;
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread acceptor = new Thread(this::accept, "stub-server");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	public static void main(String[] args) throws Exception {
		new StubServer(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " through SOCKS5 on 127.0.0.1:" + args[1]);
		Thread.currentThread().join();
	}

	private void accept() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				new Thread(() -> serve(socket)).start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			String host = socksConnect(in, out);
			// Only one request is read per connection, and every answer closes the connection,
			// whereas an HTTP/1.1 server keeps connections open for further requests.
			String requestLine = readLine(in);
			if (requestLine == null) {
				return;
			}
			int length = 0;
			// Only Content-Length sizes the body; a chunked body is not decoded, as HTTP/1.1 would
			// require.
			for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
				if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
					length = Integer.parseInt(header.substring(15).trim());
				}
			}
			byte[] body = new byte[length];
			in.readFully(body);
			String[] parts = requestLine.split(" ");
			String path = parts[1].split("\\?")[0];
			// Every method other than POST, HEAD included, is answered as a GET, body and all.
			if (parts[0].equals("POST")) {
				post(path, form(new String(body, StandardCharsets.UTF_8)), out);
			} else {
				get(host, path, out);
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	/** Answers the SOCKS5 greeting and CONNECT request, and returns the host asked for. */
	private static String socksConnect(DataInputStream in, OutputStream out) throws IOException {
		// The offered authentication methods are skipped and method 0, no authentication, is
		// always chosen, whereas an RFC 1928 server picks one from the client's list.
		in.readUnsignedByte();
		in.readFully(new byte[in.readUnsignedByte()]);
		out.write(new byte[] { 5, 0 });
		// VER, CMD and RSV are skipped, so BIND and UDP ASSOCIATE are answered like CONNECT.
		in.readFully(new byte[3]);
		int addressType = in.readUnsignedByte();
		String host;
		if (addressType == 3) {
			byte[] name = new byte[in.readUnsignedByte()];
			in.readFully(name);
			host = new String(name, StandardCharsets.US_ASCII);
		} else {
			byte[] address = new byte[addressType == 1 ? 4 : 16];
			in.readFully(address);
			host = InetAddress.getByAddress(address).getHostAddress();
		}
		in.readUnsignedShort();
		out.write(new byte[] { 5, 0, 0, 1, 0, 0, 0, 0, 0, 0 });
		return host;
	}

	private void get(String host, String path, OutputStream out) throws IOException {
		Path file = root.resolve(host + path);
		if (!Files.isRegularFile(file)) {
			respond(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		} else {
			String name = file.getFileName().toString();
			respond(out, 200, name.endsWith(".xml") ? "text/xml" : name.endsWith(".png") ? "image/png"
					: "application/octet-stream", Files.readAllBytes(file));
		}
	}

	private void post(String path, Map<String, String> form, OutputStream out) throws IOException {
		int status = 200;
		String answer;
		if (path.equals("/j9m/app/userinfo.jsp")) {
			if (complete(form, "u", "e", "a", "m", "c")) {
				registrations.add(form);
				answer = "Success";
			} else {
				status = 400;
				answer = "Missing fields";
			}
		} else if (path.equals("/omh/logarticle.jsp")) {
			if (complete(form, "aid", "un", "eml", "cmnt", "app")) {
				comments.add(form);
				answer = "OK";
			} else {
				answer = "NOOK";
			}
		} else if (path.equals("/mobile/app_gcm_reg.jsp") && complete(form, "regId")) {
			if ("unregister".equals(form.get("action"))) {
				registrationIds.remove(form.get("regId"));
			} else {
				registrationIds.add(form.get("regId"));
			}
			answer = "OK";
		} else {
			status = path.equals("/mobile/app_gcm_reg.jsp") ? 400 : 404;
			answer = "Not found";
		}
		respond(out, status, "text/plain", answer.getBytes(StandardCharsets.UTF_8));
	}

	private static boolean complete(Map<String, String> form, String... names) {
		for (String name : names) {
			if (form.get(name) == null || form.get(name).trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
		String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Bad Request")
				+ "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != '\n'; b = in.read()) {
			if (b < 0) {
				return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
			}
			if (b != '\r') {
				line.write(b);
			}
		}
		return line.toString(StandardCharsets.UTF_8);
	}
}
