// Part of the shop backend stand-in (see ShopServer): pay time, balance, balance and points pay, third-party pay parameters
// (Alipay, WeChat, UnionPay) with recorded trades, and the trade query.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Pays the orders that submit stores under data.orders, by points, by wallet balance after a
 * counted password check, or through Alipay or WeChat trades kept under data.trades. A
 * balance-plus-third-party payment takes two calls: the first stores balancePart on the order and
 * returns the mix path, and the mix call opens a trade for the rest. A trade whose status is paid
 * settles its order through settle, whether on creation at zero amount or when queried. Settle
 * takes the balance part from the wallet only while the order is unpaid.
 */
class PayRoutes {
    static final String CODE_PWD_ERROR = "300101";
    static final String CODE_PWD_LIMIT = "300102";
    static final String CODE_BALANCE_SHORT = "300103";
    static final String CODE_POINTS_SHORT = "300109";
    /** Minutes an order may stay unpaid. */
    static final long PAY_MINUTES = 30;
    static final String WX_APP_ID = "wx5f2c7a19b3d04e68";
    static final String WX_MCH_ID = "1601234567";
    static final int TRADE_UNPAID = 1;
    static final int TRADE_PAID = 2;

    private static long tradeSeq;

    static void register(ShopServer server) {
        server.route("GET", "api/orders/app/orders/{orderNo}/payment-expire", true, request -> {
            JsonObject order = order(server, request.params.get("orderNo"));
            return String.valueOf(order.get("createTime").getAsLong() + PAY_MINUTES * 60_000);
        });
        server.route("GET", "api/balances/app/account/getBalance", true, request -> {
            if (!server.customer().getAsJsonObject("customerInfo").get("customerId").getAsString().equals(request.query.get("account"))) {
                throw new ShopServer.ApiError("300104", "账户不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("balance", money(wallet(server).get("balance").getAsBigDecimal()));
            return result;
        });
        server.route("POST", "api/orders/app/orders/pay/{orderNo}", true, request -> {
            JsonObject order = unpaidOrder(server, request.params.get("orderNo"));
            JsonObject body = request.body.getAsJsonObject();
            String channel = string(body, "payChannel");
            if ("INTEGRAL".equals(channel)) {
                return payPoints(wallet(server), order);
            }
            if (!"BALANCE".equals(channel)) {
                return thirdPay(server, order, channel, BigDecimal.ZERO);
            }
            checkPassword(wallet(server), string(body, "payPassword"));
            BigDecimal walletBalance = wallet(server).get("balance").getAsBigDecimal();
            BigDecimal amount = order.get("amount").getAsBigDecimal();
            JsonObject result = new JsonObject();
            if (string(body, "thirdPayChannel").isEmpty()) {
                if (walletBalance.compareTo(amount) < 0) {
                    throw new ShopServer.ApiError(CODE_BALANCE_SHORT, "余额不足");
                }
                wallet(server).addProperty("balance", money(walletBalance.subtract(amount)));
                order.addProperty("payStatus", "PAID");
                return result;
            }
            // Balance plus a third party: the balance part is kept on the order and taken when the trade is paid.
            BigDecimal part = new BigDecimal(string(body, "balance"));
            if (part.signum() <= 0 || part.compareTo(walletBalance) > 0 || part.compareTo(amount) >= 0) {
                throw new ShopServer.ApiError(CODE_BALANCE_SHORT, "余额抵扣金额有误");
            }
            order.addProperty("balancePart", money(part));
            result.addProperty("t", "api/orders/app/orders/pay/" + order.get("orderNo").getAsString() + "/mix");
            return result;
        });
        server.route("POST", "api/orders/app/orders/pay/{orderNo}/mix", true, request -> {
            JsonObject order = unpaidOrder(server, request.params.get("orderNo"));
            BigDecimal part = order.has("balancePart") ? order.get("balancePart").getAsBigDecimal() : BigDecimal.ZERO;
            return thirdPay(server, order, string(request.body.getAsJsonObject(), "payChannel"), part);
        });
        server.route("GET", "api/orders/app/orders/queryTradeResult", true, request -> {
            JsonObject trade = trades(server).getAsJsonObject(request.query.get("tradeNo"));
            if (trade == null) {
                throw new ShopServer.ApiError("300105", "交易不存在");
            }
            int status = trade.get("status").getAsInt();
            if (status == TRADE_PAID) {
                settle(server, order(server, trade.get("orderNo").getAsString()), trade);
            }
            JsonObject result = new JsonObject();
            result.addProperty("tradeNo", trade.get("tradeNo").getAsString());
            result.addProperty("tradeStatus", status);
            return result;
        });
    }

    /**
     * A new trade for what is left after the balance part; parameters for the channel, through UnionPay when
     * wallet.payWay is "YL_WAY". A zero amount is paid at once.
     */
    private static JsonObject thirdPay(ShopServer server, JsonObject order, String channel, BigDecimal balancePart) {
        if (!"ALIPAY".equals(channel) && !"WXPAY".equals(channel)) {
            throw new ShopServer.ApiError("300106", "不支持的支付方式");
        }
        BigDecimal amount = order.get("amount").getAsBigDecimal().subtract(balancePart);
        String tradeNo = "T" + System.currentTimeMillis() + (++tradeSeq);
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeNo", tradeNo);
        trade.addProperty("orderNo", order.get("orderNo").getAsString());
        trade.addProperty("channel", channel);
        trade.addProperty("amount", money(amount));
        trade.addProperty("balancePart", money(balancePart));
        trade.addProperty("status", amount.signum() == 0 ? TRADE_PAID : TRADE_UNPAID);
        trades(server).add(tradeNo, trade);

        JsonObject result = new JsonObject();
        result.addProperty("tradeNo", tradeNo);
        result.addProperty("zeroPay", amount.signum() == 0);
        if (amount.signum() == 0) {
            settle(server, order, trade);
            return result;
        }
        String payWay = string(wallet(server), "payWay");
        result.addProperty("payWay", payWay);
        String nonce = Long.toHexString(tradeNo.hashCode() & 0xffffffffL);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject params = new JsonObject();
        if ("ALIPAY".equals(channel) && "YL_WAY".equals(payWay)) {
            params.addProperty("qrCode", "ums-ali-" + tradeNo + "-" + money(amount));
            params.addProperty("appScheme", "");
        } else if ("ALIPAY".equals(channel)) {
            params.addProperty("orderString", "out_trade_no=" + tradeNo + "&total_amount=" + money(amount)
                    + "&subject=" + order.get("orderNo").getAsString());
        } else if ("YL_WAY".equals(payWay)) {
            params.addProperty("appid", WX_APP_ID);
            params.addProperty("partnerid", WX_MCH_ID);
            params.addProperty("prepayid", "wx" + tradeNo);
            params.addProperty("package", "Sign=WXPay");
            params.addProperty("noncestr", nonce);
            params.addProperty("timestamp", timeStamp);
            params.addProperty("sign", sign(WX_APP_ID, tradeNo, nonce, timeStamp));
        } else {
            params.addProperty("appId", WX_APP_ID);
            params.addProperty("partnerId", WX_MCH_ID);
            params.addProperty("prepayId", "wx" + tradeNo);
            params.addProperty("packageValue", "Sign=WXPay");
            params.addProperty("nonceStr", nonce);
            params.addProperty("timeStamp", timeStamp);
            params.addProperty("sign", sign(WX_APP_ID, tradeNo, nonce, timeStamp));
        }
        if ("YL_WAY".equals(payWay)) {
            JsonObject yl = new JsonObject();
            yl.add("appPayRequest", params);
            result.add("yl", yl);
        } else {
            result.add("t", params);
        }
        return result;
    }

    /** A points order is paid with its points, taken from the wallet's points. */
    private static JsonObject payPoints(JsonObject wallet, JsonObject order) {
        int integral = order.get("integral").getAsInt();
        int points = wallet.get("points").getAsInt();
        if (integral <= 0 || points < integral) {
            throw new ShopServer.ApiError(CODE_POINTS_SHORT, integral <= 0 ? "该订单不能用积分支付" : "积分不足，还差" + (integral - points) + "积分");
        }
        wallet.addProperty("points", points - integral);
        order.addProperty("payStatus", "PAID");
        return new JsonObject();
    }

    /** A paid trade pays its order once, taking the balance part from the wallet. */
    private static void settle(ShopServer server, JsonObject order, JsonObject trade) {
        if ("PAID".equals(string(order, "payStatus"))) {
            return;
        }
        JsonObject wallet = wallet(server);
        wallet.addProperty("balance", money(wallet.get("balance").getAsBigDecimal().subtract(trade.get("balancePart").getAsBigDecimal())));
        order.addProperty("payStatus", "PAID");
    }

    /** A wrong password costs one of wallet.maxTries; when none is left the password is locked until it is reset. */
    private static void checkPassword(JsonObject wallet, String password) {
        int maxTries = wallet.get("maxTries").getAsInt();
        int errors = wallet.has("pwdErrors") ? wallet.get("pwdErrors").getAsInt() : 0;
        if (errors >= maxTries) {
            throw new ShopServer.ApiError(CODE_PWD_LIMIT, "支付密码错误次数过多，已锁定");
        }
        if (wallet.get("payPassword").getAsString().equals(password)) {
            wallet.addProperty("pwdErrors", 0);
            return;
        }
        wallet.addProperty("pwdErrors", ++errors);
        if (errors >= maxTries) {
            throw new ShopServer.ApiError(CODE_PWD_LIMIT, "支付密码错误次数过多，已锁定");
        }
        throw new ShopServer.ApiError(CODE_PWD_ERROR, "支付密码错误，还可输入" + (maxTries - errors) + "次");
    }

    private static String sign(String... parts) {
        return Integer.toHexString(String.join("&", parts).hashCode());
    }

    private static JsonObject unpaidOrder(ShopServer server, String orderNo) {
        JsonObject order = order(server, orderNo);
        if ("PAID".equals(string(order, "payStatus"))) {
            throw new ShopServer.ApiError("300107", "订单已支付");
        }
        return order;
    }

    private static JsonObject order(ShopServer server, String orderNo) {
        JsonObject order = child(server.data, "orders").getAsJsonObject(orderNo);
        if (order == null) {
            throw new ShopServer.ApiError("300108", "订单不存在");
        }
        return order;
    }

    private static JsonObject wallet(ShopServer server) {
        return server.data.getAsJsonObject("wallet");
    }

    private static JsonObject trades(ShopServer server) {
        return child(server.data, "trades");
    }

    private static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
