/*
 * Runs the trade session over one WebSocket held by a lazily created singleton. send opens the
 * socket on demand, and Listener moves each incoming event to the main thread, where handleMessage
 * updates the shared public state and posts RxBus events. Login must come first: onLogin fills
 * groupSymbols, which symbolsOf, getGroupSymbolBySymbolId and the profit updates look symbols up
 * in. Both price messages feed one map and rerun updateProfit, so open positions follow the
 * market. A socket failure or close clears the socket, and the next send opens a new one.
 */
package com.fentaza.dm.manager;

import android.content.Context;

import com.fentaza.dm.common.Constant;
import com.fentaza.dm.common.DMConfig;
import com.fentaza.dm.http.DMHttpService;
import com.fentaza.dm.http.HttpUtils;
import com.fentaza.dm.http.JsonUtils;
import com.fentaza.dm.http.callback.HttpCallBack;
import com.fentaza.dm.rxbus.RxBus;
import com.fentaza.dm.utils.NumbUtils;
import com.fentaza.dm.utils.SpUtils;
import com.fentaza.dm.utils.ToastUtils;
import com.fentaza.dm.websocket.bean.GroupSymbol;
import com.fentaza.dm.websocket.bean.Position;
import com.fentaza.dm.websocket.bean.ProductionInfo;
import com.fentaza.dm.websocket.bean.QuoteItem;
import com.fentaza.dm.websocket.bean.RealtimePrice;
import com.fentaza.dm.websocket.bean.UserLoginInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The trade socket to DMConfig.WS_URL (JSON messages with a "type") and what it tells: the login,
 * the symbols and categories, the self symbols, the open positions and the prices. Messages are
 * handled on the main thread, where the RxBus events are posted: "LastPrice" (ArrayList of
 * QuoteItem), "ProductRealTimePrice" (RealtimePrice of a subscribed symbol), "PositionListRet",
 * "AccountUpdateRet", "totalProfitLoss" (the floating profit, when a price moves an open
 * position), "UserLogoutRet", and the Throwable under Constant.WS_ERROR_CODE when the socket
 * fails.
 */
public class DMManager {
    private static DMManager mInstance;
    /**
     * A client of its own for the socket, separate from HttpUtils' client.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Public state, replaced on the main thread by handleMessage and onLogin; DMAssetsManager and
     * DMLoginManager read whatever the last message set.
     */
    public UserLoginInfo userLoginInfo;
    public ProductionInfo productionInfo;
    public ArrayList<GroupSymbol> groupSymbols = new ArrayList<>();
    public ArrayList<GroupSymbol> selfSymbols = new ArrayList<>();
    public ArrayList<Position> positions = new ArrayList<>();

    /**
     * Latest quote per symbol id from either LastPrice or ProductRealTimePrice. It is kept across
     * logins and read by updateProfit.
     */
    private final Map<Long, QuoteItem> prices = new HashMap<>();
    /**
     * The list object last passed to subscribeRealtimePrice, checked on every tick.
     */
    private ArrayList<Long> realtimeIds = new ArrayList<>();
    /**
     * The socket in use and the address it was opened with; Listener ignores events of any other
     * socket.
     */
    private WebSocket webSocket;
    private String socketUrl;
    /**
     * Only one login can wait at a time: a second sendLogin replaces this callback, so only the
     * latest caller is answered.
     */
    private HttpCallBack<UserLoginInfo> loginCallBack;

    public static synchronized DMManager getInstance() {
        if (mInstance == null) {
            mInstance = new DMManager();
        }
        return mInstance;
    }

    /**
     * Hands the application's context to the SDK; call once at start.
     */
    public void init(Context context) {
        // Both utilities keep the context, so init must run before toasts or saved logins are
        // used.
        ToastUtils.init(context);
        SpUtils.init(context);
    }

    /**
     * Sends a login; "UserLoginRet" calls callBack back. Used by DMLoginManager.login.
     */
    void sendLogin(String account, String password, String accountType, HttpCallBack<UserLoginInfo> callBack) {
        loginCallBack = callBack;
        Map<String, Object> msg = message("UserLogin");
        msg.put("account", account);
        msg.put("password", password);
        msg.put("accountType", accountType);
        send(msg);
    }

    /**
     * Ends the session; "UserLogoutRet" is posted when the server confirms.
     */
    public void sendLogout() {
        send(message("UserLogout"));
    }

    /**
     * Asks once for the quotes of these symbols; they are posted as "LastPrice".
     */
    public void subscribeLastPrice(ArrayList<Long> ids) {
        Map<String, Object> msg = message("SubscribeLastPrice");
        msg.put("ids", ids);
        send(msg);
    }

    /**
     * Replaces the symbols whose ticks are posted as "ProductRealTimePrice".
     */
    public void subscribeRealtimePrice(ArrayList<Long> ids) {
        // Only ticks of these ids are posted, while ticks of other symbols still update prices and
        // profits.
        realtimeIds = ids;
        Map<String, Object> msg = message("SubscribeRealtimePrice");
        msg.put("ids", ids);
        send(msg);
    }

    /**
     * Linear scan. It returns null for an unknown id, and for every id until login fills
     * groupSymbols.
     */
    public GroupSymbol getGroupSymbolBySymbolId(long symbolId) {
        for (GroupSymbol symbol : groupSymbols) {
            if (symbol.getId() == symbolId) {
                return symbol;
            }
        }
        return null;
    }

    /**
     * Adds a symbol to the self symbols (AppUrl.ADD_SELFINFO); on success selfSymbols holds the
     * new list, "slef_symbol_changed" is posted and callBack gets the list (callBack may be null).
     */
    public void addSelfSymbol(GroupSymbol symbol, final HttpCallBack<ArrayList<GroupSymbol>> callBack) {
        DMHttpService.addSelfSymbol(symbol.getId(), new HttpCallBack<ArrayList<Long>>() {
            @Override
            public void onSuccess(ArrayList<Long> ids) {
                // The server's list replaces selfSymbols entirely; ids missing from groupSymbols
                // are dropped by symbolsOf.
                selfSymbols = symbolsOf(ids);
                RxBus.getInstance().post("slef_symbol_changed", "");
                if (callBack != null) {
                    callBack.onSuccess(selfSymbols);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Each outgoing message is a flat map whose "type" names the request, and Gson writes it as
     * one JSON object.
     */
    private Map<String, Object> message(String type) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("type", type);
        return msg;
    }

    /**
     * Sends over the socket, opening it first when there is none or WS_URL has changed.
     */
    private void send(Map<String, Object> msg) {
        // WS_URL is compared on every send, so changing it moves to the new server with the next
        // message. The old socket is cancelled and its late events are dropped by Listener.
        if (webSocket == null || !DMConfig.WS_URL.equals(socketUrl)) {
            if (webSocket != null) {
                webSocket.cancel();
            }
            socketUrl = DMConfig.WS_URL;
            webSocket = client.newWebSocket(new Request.Builder().url(socketUrl).build(), new Listener());
        }
        // OkHttp queues the text until the new socket is open, so a message sent right after
        // opening waits rather than being dropped.
        webSocket.send(JsonUtils.toJson(msg));
    }

    /**
     * Keeps the order of ids and skips ids with no known symbol, e.g. [3, 99] gives only symbol 3
     * when 99 is unknown.
     */
    private ArrayList<GroupSymbol> symbolsOf(List<Long> ids) {
        ArrayList<GroupSymbol> list = new ArrayList<>();
        for (Long id : ids) {
            GroupSymbol symbol = getGroupSymbolBySymbolId(id);
            if (symbol != null) {
                list.add(symbol);
            }
        }
        return list;
    }

    private void handleMessage(String text) {
        JsonObject msg = JsonUtils.fromJson(text, JsonObject.class);
        String type = msg.get("type").getAsString();
        JsonElement data = msg.get("data");
        // Types not listed here are ignored.
        switch (type) {
            case "UserLoginRet":
                onLogin(msg);
                break;
            case "PositionListRet":
                // The server's list replaces positions, and their profits are computed at the
                // known prices before the event is posted.
                positions = JsonUtils.GSON.fromJson(data, new TypeToken<ArrayList<Position>>() {
                }.getType());
                updateProfit();
                RxBus.getInstance().post("PositionListRet", "");
                break;
            case "AccountUpdateRet":
                // The balance only changes while logged in, but the event is posted either way.
                if (userLoginInfo != null) {
                    userLoginInfo.setBalance(data.getAsJsonObject().get("balance").getAsDouble());
                }
                RxBus.getInstance().post("AccountUpdateRet", "");
                break;
            case "LastPrice":
                ArrayList<QuoteItem> quotes = JsonUtils.GSON.fromJson(data, new TypeToken<ArrayList<QuoteItem>>() {
                }.getType());
                for (QuoteItem quote : quotes) {
                    prices.put(quote.getId(), quote);
                }
                RxBus.getInstance().post("LastPrice", quotes);
                // totalProfitLoss follows only when some position's profit changed.
                if (updateProfit()) {
                    postTotalProfit();
                }
                break;
            case "ProductRealTimePrice":
                RealtimePrice price = JsonUtils.GSON.fromJson(data, RealtimePrice.class);
                prices.put(price.getId(), price);
                // The tick updates the stored price even when it is not posted.
                if (realtimeIds.contains(price.getId())) {
                    RxBus.getInstance().post("ProductRealTimePrice", price);
                }
                if (updateProfit()) {
                    postTotalProfit();
                }
                break;
            case "UserLogoutRet":
                // Logout keeps groupSymbols, productionInfo and prices; only the state tied to the
                // login is cleared.
                userLoginInfo = null;
                positions = new ArrayList<>();
                selfSymbols = new ArrayList<>();
                DMLoginManager.getInstance().clearAccount();
                RxBus.getInstance().post("UserLogoutRet", "");
                break;
        }
    }

    private void onLogin(JsonObject msg) {
        // Taken and cleared before use, so a repeated answer or a later socket failure can't call
        // it a second time.
        HttpCallBack<UserLoginInfo> callBack = loginCallBack;
        loginCallBack = null;
        String code = msg.get("code").getAsString();
        if (!Constant.WS_SUCCESS_CODE.equals(code)) {
            if (callBack != null) {
                callBack.onFailure(code, msg.get("msg").getAsString());
            }
            return;
        }
        LoginData data = JsonUtils.GSON.fromJson(msg.get("data"), LoginData.class);
        userLoginInfo = data.userLoginInfo;
        productionInfo = data.productionInfo;
        groupSymbols = data.symbols;
        // groupSymbols must be set first, since symbolsOf looks the self symbol ids up there.
        selfSymbols = symbolsOf(data.selfSymbols);
        // Positions start empty until PositionListRet fills them.
        positions = new ArrayList<>();
        if (callBack != null) {
            callBack.onSuccess(userLoginInfo);
        }
    }

    /**
     * Recomputes each open position's floating profit at the last prices; true when any changed.
     * A buy closes at the bid, a sell at the ask.
     */
    private boolean updateProfit() {
        boolean changed = false;
        for (Position position : positions) {
            QuoteItem price = prices.get(position.getSymbolId());
            GroupSymbol symbol = getGroupSymbolBySymbolId(position.getSymbolId());
            // A position whose symbol has no price yet, or is unknown, keeps its last profit.
            if (price == null || symbol == null) {
                continue;
            }
            // Any direction other than 1 counts as a sell. Example: a buy opened at 1.1000 with
            // bid 1.1050, volume 2 and contract size 100000 gives 0.0050 × 2 × 100000 = 1000. A
            // sell opened at 1.1000 with ask 1.0950 gives the same.
            double move = position.getDirection() == 1 ? price.getBid() - position.getOpenPrice()
                    : position.getOpenPrice() - price.getAsk();
            double profit = move * position.getVolume() * symbol.getContractSize();
            // Exact comparison, so a repeated price yields the same profit and no event.
            if (profit != position.getProfit()) {
                position.setProfit(profit);
                changed = true;
            }
        }
        return changed;
    }

    private void postTotalProfit() {
        // Sums every position, including those still waiting for a price.
        double total = 0;
        for (Position position : positions) {
            total += position.getProfit();
        }
        RxBus.getInstance().post("totalProfitLoss", NumbUtils.displayDouble(total, 2));
    }

    private void onSocketFailure(Throwable t) {
        // Clearing the socket makes the next send open a new one, and a pending login fails at
        // once instead of waiting for an answer that won't come.
        webSocket = null;
        HttpCallBack<UserLoginInfo> callBack = loginCallBack;
        loginCallBack = null;
        if (callBack != null) {
            callBack.onFailure(Constant.WS_DATA_EXCEPTION, "网络连接失败");
        }
        RxBus.getInstance().post(Constant.WS_ERROR_CODE, t);
    }

    /**
     * Gson fills these from the login answer's data by field name, so the names must match its
     * keys.
     */
    private static class LoginData {
        UserLoginInfo userLoginInfo;
        ProductionInfo productionInfo;
        ArrayList<GroupSymbol> symbols;
        ArrayList<Long> selfSymbols;
    }

    /**
     * Hands every event of its socket to the main thread; events of a replaced socket are dropped.
     */
    private class Listener extends WebSocketListener {
        @Override
        public void onMessage(final WebSocket ws, final String text) {
            HttpUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Events of a cancelled or replaced socket still arrive here, and this
                    // identity check drops them.
                    if (ws == webSocket) {
                        handleMessage(text);
                    }
                }
            });
        }

        @Override
        public void onClosing(final WebSocket ws, int code, String reason) {
            // Answers the server's close with the normal code 1000 to finish the closing
            // handshake.
            ws.close(1000, null);
            HttpUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (ws == webSocket) {
                        // Only the current socket is cleared, so the next send reconnects.
                        webSocket = null;
                    }
                }
            });
        }

        @Override
        public void onFailure(final WebSocket ws, final Throwable t, Response response) {
            HttpUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // A failure of a replaced socket is dropped, so it neither fails the login nor
                    // posts under WS_ERROR_CODE.
                    if (ws == webSocket) {
                        onSocketFailure(t);
                    }
                }
            });
        }
    }
}
