/*
 * Every reply is HTTP 200 with a JSON body, so failures show only as code 1. getTopics pages the
 * distinct topics in file order; for example, count 2 and page 2 skip two topics and return the
 * next two.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's API server. It answers from a data file of live rooms, one a line: topic,
 * host's nickname and room title, split by tabs, as {"code":0,"msg":"","info":[...]}; an unknown
 * call, or one lacking a parameter, gets code 1.
 */
public class ApiServer {

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/rooms.txt");
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0: a free one). */
    public static HttpServer start(int port, String dataFile) throws IOException {
        List<String[]> rooms = Files.readAllLines(Paths.get(dataFile)).stream().map(line -> line.split("\t"))
                .collect(Collectors.toList());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, rooms));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String[]> rooms) throws IOException {
        Map<String, String> query = new HashMap<>();
        String decodedQuery = exchange.getRequestURI().getQuery();
        for (String pair : decodedQuery == null ? new String[0] : decodedQuery.split("&")) {
            query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
        }
        String path = exchange.getRequestURI().getPath();
        String info = null;
        if (path.equals("/getTopics") && query.containsKey("count") && query.containsKey("page")) {
            int count = Integer.parseInt(query.get("count"));
            info = rooms.stream().map(room -> room[0]).distinct()
                    .skip((Integer.parseInt(query.get("page")) - 1L) * count).limit(count)
                    .map(topic -> "{\"name\":" + quote(topic) + "}").collect(Collectors.joining(","));
        } else if (path.equals("/getTopicLiveRooms") && query.containsKey("topic")) {
            info = rooms.stream().filter(room -> room[0].equals(query.get("topic")))
                    .map(room -> "{\"nickname\":" + quote(room[1]) + ",\"title\":" + quote(room[2]) + "}")
                    .collect(Collectors.joining(","));
        }
        byte[] body = (info == null ? "{\"code\":1,\"msg\":\"unknown call or missing parameter\",\"info\":[]}"
                : "{\"code\":0,\"msg\":\"\",\"info\":[" + info + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
