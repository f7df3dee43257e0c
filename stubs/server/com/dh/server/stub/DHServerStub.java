// Stand-in for the SDK's own server behind DHServerCfg's login and order addresses, which can't be
// reached here: a small HTTP server on loopback, started in-process on a free port. Put address()
// under the conf key dh_server to point the adapter at it.
package com.dh.server.stub;

import com.dh.server.config.DHServerCfg;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class DHServerStub implements AutoCloseable {
    private final AtomicLong mLastOrder = new AtomicLong(System.currentTimeMillis());
    private final HttpServer mServer;

    public DHServerStub() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext(URI.create(DHServerCfg.DOMESTIC_UN_LOGINURL).getPath(), exchange -> {
            JsonObject login = request(exchange);
            if (text(login, "game_uin").isEmpty() || text(login, "token").isEmpty()) {
                answer(exchange, 400, "game_uin and token are required");
                return;
            }
            JsonObject result = new JsonObject();
            result.addProperty("uid", text(login, "game_uin"));
            result.addProperty("token", UUID.randomUUID().toString());
            answer(exchange, 200, result.toString());
        });
        mServer.createContext(URI.create(DHServerCfg.DOMESTIC_UN_PAYURL).getPath(), exchange -> {
            JsonObject order = request(exchange);
            JsonElement price = order.get("price");
            if (text(order, "proId").isEmpty() || price == null || price.getAsInt() <= 0) {
                answer(exchange, 400, "a product and a price above 0 are required");
                return;
            }
            JsonObject result = new JsonObject();
            result.addProperty("dh_order", "DH" + mLastOrder.incrementAndGet());
            result.addProperty("proId", text(order, "proId"));
            result.addProperty("proName", text(order, "proName"));
            result.add("price", price);
            answer(exchange, 200, result.toString());
        });
        mServer.start();
    }

    /** The scheme, host and port for the conf key dh_server. */
    public String address() {
        InetSocketAddress bound = mServer.getAddress();
        return "http://" + bound.getAddress().getHostAddress() + ":" + bound.getPort();
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

    private static JsonObject request(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
