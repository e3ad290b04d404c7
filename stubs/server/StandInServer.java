/*
 * Serves JSON on the loopback interface at port 18080: /friend/ either lists pending requests in
 * pages of 200, numbered from 1 in constructor order, or removes an answered one and records the
 * choice in answers; /geocoder resolves only the four CITIES.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the app's backend and Baidu's geocoder (can't be had here), on port 18080. */
public class StandInServer {
    static final int PAGE_SIZE = 200;
    /** The number table's cities: latitude, longitude. */
    static final Map<String, double[]> CITIES = Map.of("北京", new double[]{39.9042, 116.4074},
            "上海", new double[]{31.2304, 121.4737}, "广州", new double[]{23.1291, 113.2644},
            "成都", new double[]{30.5728, 104.0668});

    private final Map<Integer, String> pending = new LinkedHashMap<>();
    /** Answered request ids: accepted or not. */
    public final Map<Integer, Boolean> answers = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    /** With loginExpired, the backend refuses every call. */
    public StandInServer(boolean loginExpired, String... userNames) throws IOException {
        for (String userName : userNames) {
            pending.put(pending.size() + 1, userName);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/friend/", exchange -> {
            JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), JsonObject.class);
            // Every reply is HTTP 200; an expired login shows only as code 401 in the body.
            reply(exchange, loginExpired ? Map.of("code", 401) : Map.of("code", 200, "data", friend(request)));
        });
        server.createContext("/geocoder", this::geocode);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers a request, or gives a page of them; totalPage is the page's size. */
    private Object friend(JsonObject request) {
        if (request.has("requestId")) {
            int id = request.get("requestId").getAsInt();
            if (pending.remove(id) != null) {
                answers.put(id, request.get("accept").getAsBoolean());
            }
            return Map.of();
        }
        List<?> page = pending.entrySet().stream().skip(request.get("pageIndex").getAsInt() * PAGE_SIZE)
                .limit(PAGE_SIZE).map(entry -> Map.of("id", entry.getKey(), "userName", entry.getValue())).toList();
        return Map.of("jPushBeanList", page, "totalPage", page.size());
    }

    private void geocode(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery().replaceAll(".*address=([^&]*).*", "$1");
        double[] point = CITIES.get(URLDecoder.decode(query, StandardCharsets.UTF_8));
        reply(exchange, point == null ? Map.of("status", "INVALID_PARAMETERS")
                : Map.of("status", "OK", "result", Map.of("location", Map.of("lat", point[0], "lng", point[1]))));
    }

    private void reply(HttpExchange exchange, Object answer) throws IOException {
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
