/*
 * Loads accounts, symbols and settings from the data file, then starts the websocket server and
 * waits on its latch before starting the HTTP server, so the websocket's port is known before any
 * config request. It also schedules the price ticks. A websocket UserLogin issues the token that
 * the HTTP API looks up, so API calls succeed only for a session logged in over the socket. The
 * tick thread, the websocket handlers and the API calls all reach the shared maps under the
 * instance lock.
 */
package com.fentaza.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A stand-in for the brokerage's servers (config, CMS, HTTP API and trade websocket), which can't
 * be had. It is written from the SDK's calls (com.fentaza.dm) and is not the brokerage's code.
 * <p>
 * HTTP on 127.0.0.1:port (first argument): GET /api/getConfig answers this server's addresses;
 * GET /cms serves stubs/cms.json as it is; /h5/... are plain pages (payment, deposit, ...); the
 * API paths of AppUrl take a JSON POST with the login token in the "token" header and answer
 * {"code","msg","data"}, or 401 for an unknown token. The trade websocket listens on a free port
 * (see socketUrl) and speaks JSON messages with a "type". The state (accounts, symbols, prices,
 * positions, deals, self symbols, deposits) is kept in memory, loaded from stubs/broker-data.json
 * (relative to the working directory); prices move by a seeded random walk.
 * <p>
 * Run: see README.md (mvn exec:java with the port as its argument).
 */
public class BrokerServer {
    private static final String OK = "0000";
    private static final String PARAM_ERROR = "D0004";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<Long, JsonObject> symbols = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final JsonArray deposits = new JsonArray();
    private final Random random;
    private final HttpServer http;
    private final Socket socket;
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
    private final String base;

    public BrokerServer(int port) throws IOException, InterruptedException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/broker-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        random = new Random(data.get("seed").getAsLong());
        for (JsonElement e : data.getAsJsonArray("symbols")) {
            symbols.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        // Deal times are kept as "hours ago" in the data file, so they stay recent.
        long now = System.currentTimeMillis();
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            for (JsonElement d : a.getAsJsonObject().getAsJsonArray("deals")) {
                JsonObject deal = d.getAsJsonObject();
                long close = now - (long) (deal.get("hoursAgo").getAsDouble() * 3600000L);
                deal.addProperty("close_time", close);
            }
        }

        socket = new Socket();
        socket.setReuseAddr(true);
        socket.start();
        socket.started.await();

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/api/getConfig", ex -> reply(ex, 200, "application/json", config()));
        http.createContext("/cms", ex -> reply(ex, 200, "application/json",
                new String(Files.readAllBytes(Paths.get("stubs/cms.json")), StandardCharsets.UTF_8)));
        http.createContext("/h5/", ex -> reply(ex, 200, "text/html",
                "<html><body><h3>" + ex.getRequestURI() + "</h3></body></html>"));
        http.createContext("/account/", this::api);
        http.createContext("/pay/", this::api);
        http.start();

        long tick = data.get("tickMillis").getAsLong();
        ticker.scheduleAtFixedRate(this::tick, tick, tick, TimeUnit.MILLISECONDS);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() throws InterruptedException {
        ticker.shutdownNow();
        http.stop(0);
        socket.stop(1000);
    }

    public static void main(String[] args) throws Exception {
        BrokerServer server = new BrokerServer(Integer.parseInt(args[0]));
        System.out.println("Broker stand-in: config at " + server.base + "/api/getConfig");
    }

    private String config() {
        JsonObject httpBean = new JsonObject();
        httpBean.add("baseUrl", url(base));
        httpBean.add("socketUrl", url("ws://127.0.0.1:" + socket.getPort()));
        httpBean.add("businessDomain", url(base + "/h5"));
        httpBean.add("cmsUrl", url(base + "/cms"));
        JsonObject config = new JsonObject();
        config.add("http", httpBean);
        return config.toString();
    }

    private JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    // ---- HTTP API ----

    private void api(HttpExchange ex) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = gson.fromJson(reader, JsonObject.class);
        }
        String path = ex.getRequestURI().getPath();
        JsonObject answer;
        synchronized (this) {
            JsonObject account = tokens.get(ex.getRequestHeaders().getFirst("token"));
            if (account == null) {
                reply(ex, 401, "application/json", answer("401", "登录已失效，请重新登录", null).toString());
                return;
            }
            answer = call(path, body, account);
        }
        if (answer == null) {
            reply(ex, 404, "application/json", answer("404", "not found", null).toString());
        } else {
            reply(ex, 200, "application/json", answer.toString());
        }
    }

    private JsonObject call(String path, JsonObject body, JsonObject account) {
        String no = account.get("account").getAsString();
        switch (path) {
            case "/account/appProperties/getAccountProperties": {
                JsonObject info = new JsonObject();
                boolean demo = "demo".equals(account.get("type").getAsString());
                info.addProperty("accountNo", demo ? str(account, "realAccount") : no);
                info.addProperty("accountDemoNo", demo ? no : str(account, "demoAccount"));
                info.addProperty("mobilePhone", str(account, "mobile"));
                info.addProperty("openId", str(account, "openId"));
                JsonObject config = new JsonObject();
                config.addProperty("onlineService", base + "/h5/cs");
                JsonObject props = new JsonObject();
                props.add("toKenCompanyInfoVo", info);
                props.add("transBaseConfigVo", config);
                return answer(OK, "", props);
            }
            case "/pay/fundDepositOnline/v2":
                return answer(OK, "", url(base + "/h5/deposit?account=" + no));
            case "/pay/fundDrawings/v2":
                return answer(OK, "", url(base + "/h5/withdraw?account=" + no));
            case "/pay/user/userSelfInfo/v2":
                return answer(OK, "", url(base + "/h5/userinfo?account=" + no));
            case "/account/front/deposit_currency_convert": {
                double amount;
                try {
                    amount = Double.parseDouble(body.get("amount").getAsString());
                } catch (RuntimeException e) {
                    return answer(PARAM_ERROR, "金额格式错误", null);
                }
                JsonObject convert = new JsonObject();
                convert.addProperty("final_amount", round(amount * data.get("rate").getAsDouble(), 2));
                return answer(OK, "", convert);
            }
            case "/account/front/channel/list":
                return answer(OK, "", data.get("payMethods"));
            case "/account/front/userStatus": {
                JsonObject status = new JsonObject();
                status.addProperty("bankInfoStatus", str(account, "bankInfoStatus"));
                status.addProperty("idDocumentStatus", str(account, "idDocumentStatus"));
                return answer(OK, "", status);
            }
            case "/account/api/deals": {
                // startTime names the day it falls in: deals closed since that day began.
                long start = Instant.ofEpochMilli(body.get("startTime").getAsLong()).atZone(ZoneId.systemDefault())
                        .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                JsonArray deals = new JsonArray();
                for (JsonElement d : account.getAsJsonArray("deals")) {
                    if (d.getAsJsonObject().get("close_time").getAsLong() >= start) {
                        deals.add(d);
                    }
                }
                return answer(OK, "", deals);
            }
            case "/account/selfSymbol/addSelfSymbol": {
                JsonElement id = body.get("symbolId");
                if (id == null || !symbols.containsKey(id.getAsLong())) {
                    return answer(PARAM_ERROR, "品种不存在", null);
                }
                JsonArray self = account.getAsJsonArray("selfSymbols");
                if (!self.contains(id)) {
                    self.add(id.getAsLong());
                }
                return answer(OK, "", self);
            }
            case "/account/front/deposit/apply": {
                JsonObject deposit = body.getAsJsonObject("data").deepCopy();
                deposit.addProperty("id", deposits.size() + 1);
                deposit.addProperty("account", no);
                deposit.addProperty("time", System.currentTimeMillis());
                deposits.add(deposit);
                return answer(OK, "", url(base + "/h5/pay?order=" + deposits.size() + "&amount=" + str(deposit, "amount")));
            }
            default:
                return null;
        }
    }

    private JsonObject answer(String code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (payload != null) {
            o.add("data", payload);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- prices ----

    private static double round(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Every symbol moves one step up or down; each session gets the ticks of its subscribed
     * symbols and of its open positions' symbols. A connection that still holds unsent frames is
     * asked again to write them: Java-WebSocket's selector thread, when it finishes writing while
     * another thread queues a frame (a reply), can drop that frame's write interest, and on a
     * connection that gets no ticks (after a logout, say) nothing else would send it.
     */
    private synchronized void tick() {
        for (JsonObject s : symbols.values()) {
            double step = s.get("step").getAsDouble() * (random.nextBoolean() ? 1 : -1);
            s.addProperty("bid", round(s.get("bid").getAsDouble() + step, s.get("digits").getAsInt()));
        }
        for (WebSocket conn : socket.getConnections()) {
            if (conn.hasBufferedData()) {
                socket.onWriteDemand(conn);
            }
            Session session = conn.getAttachment();
            if (session == null) {
                continue;
            }
            Set<Long> ids = new HashSet<>(session.realtimeIds);
            if (session.account != null) {
                for (JsonElement p : session.account.getAsJsonArray("positions")) {
                    ids.add(p.getAsJsonObject().get("symbol_id").getAsLong());
                }
            }
            for (Long id : ids) {
                if (symbols.containsKey(id)) {
                    send(conn, "ProductRealTimePrice", quote(symbols.get(id)));
                }
            }
        }
    }

    private JsonObject quote(JsonObject s) {
        int digits = s.get("digits").getAsInt();
        double bid = s.get("bid").getAsDouble();
        double open = s.get("open").getAsDouble();
        JsonObject q = new JsonObject();
        q.add("id", s.get("id"));
        q.addProperty("bid", bid);
        q.addProperty("ask", round(bid + s.get("spread").getAsDouble(), digits));
        q.addProperty("last", bid);
        q.addProperty("open", open);
        q.addProperty("rise", round((bid - open) / open * 100, 2));
        return q;
    }

    // ---- trade websocket ----

    private void send(WebSocket conn, String type, JsonElement payload) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        if (payload != null) {
            msg.add("data", payload);
        }
        try {
            conn.send(msg.toString());
        } catch (WebsocketNotConnectedException e) {
            // The client has just gone; a throw would also end the ticker.
        }
    }

    private synchronized void onMessage(WebSocket conn, JsonObject msg) {
        Session session = conn.getAttachment();
        switch (msg.get("type").getAsString()) {
            case "UserLogin":
                login(conn, session, msg);
                break;
            case "UserLogout":
                tokens.remove(session.token);
                session.account = null;
                session.token = null;
                send(conn, "UserLogoutRet", null);
                break;
            case "SubscribeLastPrice": {
                JsonArray quotes = new JsonArray();
                for (JsonElement id : msg.getAsJsonArray("ids")) {
                    if (symbols.containsKey(id.getAsLong())) {
                        quotes.add(quote(symbols.get(id.getAsLong())));
                    }
                }
                send(conn, "LastPrice", quotes);
                break;
            }
            case "SubscribeRealtimePrice":
                session.realtimeIds.clear();
                for (JsonElement id : msg.getAsJsonArray("ids")) {
                    session.realtimeIds.add(id.getAsLong());
                }
                break;
        }
    }

    /**
     * A visitor gets the visitor record; any other login needs an account of that type and its
     * password.
     */
    private void login(WebSocket conn, Session session, JsonObject msg) {
        String type = str(msg, "accountType");
        JsonObject account = null;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("type").getAsString().equals(type)) {
                continue;
            }
            if ("visitor".equals(type)
                    || (a.get("account").getAsString().equals(str(msg, "account"))
                    && a.get("password").getAsString().equals(str(msg, "password")))) {
                account = a;
                break;
            }
        }
        if (account == null) {
            sendLoginRet(conn, answer(PARAM_ERROR, "账号或密码错误", null));
            return;
        }
        if (session.token != null) {
            tokens.remove(session.token);
        }
        session.token = UUID.randomUUID().toString();
        session.account = account;
        tokens.put(session.token, account);

        JsonObject info = new JsonObject();
        info.add("account_no", account.get("account"));
        info.addProperty("token", session.token);
        info.add("account_type", account.get("type"));
        info.add("account_status", account.get("status"));
        info.add("currency", account.get("currency"));
        info.add("balance", account.get("balance"));
        info.addProperty("real_account_no", "real".equals(type) ? str(account, "account") : str(account, "realAccount"));
        JsonObject production = new JsonObject();
        production.add("product_category", data.get("categories"));
        JsonObject payload = new JsonObject();
        payload.add("userLoginInfo", info);
        payload.add("productionInfo", production);
        payload.add("symbols", data.get("symbols"));
        payload.add("selfSymbols", account.get("selfSymbols"));
        sendLoginRet(conn, answer(OK, "", payload));

        send(conn, "PositionListRet", account.get("positions"));
        JsonObject balance = new JsonObject();
        balance.add("balance", account.get("balance"));
        send(conn, "AccountUpdateRet", balance);
    }

    /**
     * The login answer is an API answer with the message type added.
     */
    private void sendLoginRet(WebSocket conn, JsonObject answer) {
        answer.addProperty("type", "UserLoginRet");
        conn.send(answer.toString());
    }

    private static class Session {
        String token;
        JsonObject account;
        final Set<Long> realtimeIds = new HashSet<>();
    }

    private class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Session());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            BrokerServer.this.onMessage(conn, gson.fromJson(message, JsonObject.class));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
