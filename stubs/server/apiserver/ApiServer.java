/*
 * Stand-in for the app's API server (not part of the app): serves on loopback what
 * RetrofitClientYX calls, from its data file api-data.json. Run by the tests and the README's start.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    /** The feedback received, kept in order. */
    public final List<JsonObject> feedback = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        data = new JsonParser().parse(Files.readString(new File("stubs/server/api-data.json").toPath())).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/weather", exchange -> {
            JsonElement city = body(exchange).get("city");
            JsonObject places = data.getAsJsonObject("weather");
            if (city == null || !places.has(city.getAsString())) {
                answer(exchange, 404, "未知的地点：" + (city == null ? "" : city.getAsString()), null);
            } else {
                answer(exchange, 200, "success", places.get(city.getAsString()));
            }
        });
        server.createContext("/api/feedback", exchange -> {
            JsonObject bean = body(exchange);
            JsonElement content = bean.get("content");
            if (content == null || content.isJsonNull() || content.getAsString().trim().isEmpty()) {
                answer(exchange, 400, "反馈内容不能为空", null);
            } else {
                synchronized (feedback) {
                    feedback.add(bean);
                    answer(exchange, 200, "success", new JsonPrimitive("feedback " + feedback.size()));
                }
            }
        });
        server.createContext("/api/agreement/list", exchange -> answer(exchange, 200, "success", data.get("agreements")));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject body(HttpExchange exchange) {
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static void answer(HttpExchange exchange, int code, String message, JsonElement payload) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", payload);
        byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
