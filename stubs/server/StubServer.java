package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.Util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers the app calls and that can't be had here: the switch server behind
 * Util.serverURL, the outer-IP services (pv.sohu.com, ip.chinaz.com) and ip-api.com. One HTTP
 * server on 127.0.0.1 serves the switch JSON (stubs/switch.json, or switches when set) at the path
 * of Util.serverURL, answers the IP services with the caller's own address and ip-api's
 * /json/<ip> with the region that stubs/regions.txt gives that address; other paths get 404.
 * start() points Util.serverURL and the JVM's http proxy at it, so the fixed http addresses reach it.
 */
public class StubServer {
    public static String switches;
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static String switchPath;

    public static synchronized String start() throws IOException {
        if (server == null) {
            switchPath = new URL(Util.serverURL).getPath();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    requests.add(exchange.getRequestURI().toString());
                    String body = answer(exchange.getRequestURI().getPath(),
                            exchange.getRemoteAddress().getAddress().getHostAddress());
                    byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                    exchange.getResponseBody().write(bytes);
                    exchange.close();
                }
            });
            server.start();
        }
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        Util.serverURL = "http://127.0.0.1:" + port + switchPath;
        return "http://127.0.0.1:" + port;
    }

    private static String answer(String path, String caller) throws IOException {
        if (path.equals(switchPath)) {
            return switches != null ? switches : read("stubs/switch.json");
        } else if (path.equals("/cityjson")) {
            return "var returnCitySN = {\"cip\": \"" + caller + "\", \"cname\": \"\"};";
        } else if (path.equals("/getip.aspx")) {
            return "{\"ip\":\"" + caller + "\"}";
        } else if (path.startsWith("/json/")) {
            String region = "";
            for (String line : read("stubs/regions.txt").split("\n")) {
                String[] row = line.trim().split("\\s+", 2);
                if (row.length == 2 && row[0].equals(path.substring(6))) {
                    region = row[1];
                }
            }
            return "{\"regionName\":\"" + region + "\"}";
        }
        return null;
    }

    private static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }
}
