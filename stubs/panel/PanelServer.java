// Stands in for the app's panel API server: answers the app's POST with panel.json beside it (in
// the format AppUtils.decodeResponse reads), serves the images/ placeholders, and listens on the
// ports of the V2Ray servers it lists so that the connection test can reach them.
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PanelServer {
    private final Path dir;
    private final HttpServer http;
    private final List<ServerSocket> serverPorts = new ArrayList<>();

    private PanelServer(Path dir, int port) throws IOException {
        this.dir = dir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/api/panel", this::answerPanel);
        http.createContext("/images/", this::answerImage);
    }

    /** Starts the server on 127.0.0.1:port with the panel data of dir (stubs/panel). */
    public static PanelServer start(Path dir, int port) throws Exception {
        PanelServer server = new PanelServer(dir, port);
        server.http.start();
        try {
            server.listenOnServerPorts();
        } catch (Exception e) {
            server.stop();
            throw e;
        }
        return server;
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket socket : serverPorts) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8771;
        start(Paths.get(args.length > 1 ? args[1] : "stubs/panel"), port);
        System.out.println("Panel stand-in listening on http://127.0.0.1:" + port + "/api/panel");
    }

    private JSONObject readPanel() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(dir.resolve("panel.json")), StandardCharsets.UTF_8));
    }

    private void answerPanel(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, new byte[0]);
                return;
            }
            exchange.getRequestBody().readAllBytes();
            JSONObject panel = readPanel();
            // No address lookup here: the country is the region of the client's first language.
            String language = exchange.getRequestHeaders().getFirst("Accept-Language");
            if (language != null && language.split("[,;]")[0].contains("-")) {
                panel.put("user_country", language.split("[,;]")[0].split("-")[1].toUpperCase());
            }
            byte[] base64 = Base64.getEncoder().encode(panel.toString().getBytes(StandardCharsets.UTF_8));
            send(exchange, 200, String.format("%040x", new BigInteger(1, base64)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerImage(HttpExchange exchange) throws IOException {
        Path file = dir.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Accepts (and closes) connections on each listed server's outbound port on this machine. */
    private void listenOnServerPorts() throws Exception {
        JSONArray servers = readPanel().getJSONArray("free_servers");
        for (int i = 0; i < servers.length(); i++) {
            String config = new String(Base64.getDecoder().decode(servers.getJSONObject(i).getString("vpn_server_config")), StandardCharsets.UTF_8);
            JSONArray outbounds = new JSONObject(config).getJSONArray("outbounds");
            for (int j = 0; j < outbounds.length(); j++) {
                JSONArray vnext = outbounds.getJSONObject(j).optJSONObject("settings") == null ? null
                        : outbounds.getJSONObject(j).getJSONObject("settings").optJSONArray("vnext");
                for (int k = 0; vnext != null && k < vnext.length(); k++) {
                    listen(vnext.getJSONObject(k).getString("address"), vnext.getJSONObject(k).getInt("port"));
                }
            }
        }
    }

    private void listen(String address, int port) {
        try {
            ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName(address));
            serverPorts.add(socket);
            Thread thread = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        client.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                }
            }, "server-port-" + port);
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            System.err.println("Server port " + address + ":" + port + " not opened: " + e);
        }
    }
}
