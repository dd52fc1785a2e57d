/*
 * Log receiver: stands for the app's log server, which can't be had (stubs/, see README). A small
 * HTTP endpoint on 127.0.0.1 that takes sendLog's POST on /mrg-log/cnt.php and prints each q it
 * gets.
 */
package logreceiver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogReceiver {
    /** Every q received, in order. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mrg-log/cnt.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.startsWith("q=")) {
                    String q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                    received.add(q);
                    System.out.println("log receiver: q=" + q);
                }
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }
}
