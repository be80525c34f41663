// Part of the shop backend stand-in (see ShopServer): the cart, checkout, order submit, real-name and notice endpoints.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Registers shop endpoints that read and change one shared JSON data object held by the server,
 * holding cart, goods, store, coupons, identities and orders. The cart-summary route totals the
 * checked cart lines. The cart and direct checkout routes both pass their items to checkout, which
 * prices them and builds freight quotes per delivery type, offering only express when any goods
 * name a supplier. Submit reads just the first order of the posted array. It checks stock and the
 * start-send amount, adds fees, subtracts a matching coupon, lowers stock, drops checked cart
 * lines of the ordered goods, and stores an UNPAID order under its number. The identity routes
 * list real-name records and add or update them.
 */
class CheckoutRoutes {

    static void register(ShopServer server) {
        JsonObject data = server.data;
        server.route("POST", "api/shop-carts/app/shop-carts/checked", true, request -> {
            JsonArray items = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : data.getAsJsonArray("cart")) {
                JsonObject cart = e.getAsJsonObject();
                if (cart.get("checked").getAsBoolean()) {
                    JsonObject goods = goods(data, cart.get("commodityId").getAsString());
                    JsonObject item = new JsonObject();
                    item.add("cartId", cart.get("cartId"));
                    item.add("commodityName", goods.get("commodityName"));
                    item.add("quantity", cart.get("quantity"));
                    items.add(item);
                    amount = amount.add(money(goods, "price").multiply(new BigDecimal(cart.get("quantity").getAsInt())));
                }
            }
            JsonObject partition = new JsonObject();
            partition.add("cartItems", items);
            JsonObject store = new JsonObject();
            store.add("storeId", data.getAsJsonObject("store").get("storeId"));
            store.addProperty("amount", text(amount));
            store.add("validPartition", array(partition));
            return array(store);
        });
        server.route("POST", "api/shop-carts/app/shop-carts/checkout", true, request -> {
            JsonArray items = new JsonArray();
            for (JsonElement id : request.body.getAsJsonObject().getAsJsonArray("cartIds")) {
                JsonObject found = null;
                for (JsonElement e : data.getAsJsonArray("cart")) {
                    if (e.getAsJsonObject().get("cartId").equals(id)) {
                        found = e.getAsJsonObject();
                    }
                }
                if (found == null) {
                    throw new ShopServer.ApiError("400", "购物车里没有这件商品");
                }
                items.add(found);
            }
            return array(checkout(data, items));
        });
        server.route("POST", "api/shop-carts/app/shop-carts/direct/checkout", true,
                request -> array(checkout(data, array(request.body))));
        server.route("POST", "api/orders/app/orders", true, request -> submit(data, request.body.getAsJsonArray().get(0).getAsJsonObject()));
        server.route("GET", "api/users/app/customers/verify-infos/{customerId}", true, request -> {
            if (!request.params.get("customerId").equals(server.customer().getAsJsonObject("customerInfo").get("customerId").getAsString())) {
                throw new ShopServer.ApiError("404", "没有这个会员");
            }
            return data.getAsJsonArray("identities");
        });
        server.route("POST", "api/users/app/customers/check/id-card", true, request -> {
            JsonObject body = request.body.getAsJsonObject();
            String name = body.has("name") ? body.get("name").getAsString() : "";
            String idCardNo = body.has("idCardNo") ? body.get("idCardNo").getAsString() : "";
            if (name.isEmpty() || !idCardNo.matches("\\d{17}[\\dXx]")) {
                throw new ShopServer.ApiError("400", "请填写真实姓名和18位身份证号码");
            }
            JsonArray identities = data.getAsJsonArray("identities");
            JsonObject identity = null;
            for (JsonElement e : identities) {
                if (body.has("id") && e.getAsJsonObject().get("id").equals(body.get("id"))) {
                    identity = e.getAsJsonObject();
                }
            }
            if (identity == null) {
                identity = new JsonObject();
                identity.addProperty("id", "r" + (identities.size() + 1));
                identities.add(identity);
            }
            identity.addProperty("name", name);
            identity.addProperty("idCardNo", idCardNo);
            return identity;
        });
        server.route("GET", "api/merchants/app/store/announcement/{channelId}", true, request -> {
            JsonObject store = data.getAsJsonObject("store");
            return new JsonPrimitive(store.get("channelId").getAsString().equals(request.params.get("channelId")) ? store.get("notice").getAsString() : "");
        });
    }

    /**
     * items: [{commodityId, skuId, quantity}]. Goods that name a supplier make it a direct-mail (c2M) order,
     * sent by express with the supplier's freight.
     */
    private static JsonObject checkout(JsonObject data, JsonArray items) {
        JsonObject store = data.getAsJsonObject("store");
        JsonArray partitions = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        int integral = 0;
        int weight = 0;
        JsonObject supplier = null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(data, item.get("commodityId").getAsString());
            int quantity = item.get("quantity").getAsInt();
            JsonObject partition = goods.deepCopy();
            partition.remove("stock");
            partition.remove("weight");
            partition.add("commodityId", item.get("commodityId"));
            partition.add("skuId", item.get("skuId"));
            partition.addProperty("quantity", quantity);
            partitions.add(partition);
            amount = amount.add(money(goods, "price").multiply(new BigDecimal(quantity)));
            deposit = deposit.add(deposit(goods).multiply(new BigDecimal(quantity)));
            integral += points(goods) * quantity;
            weight += goods.get("weight").getAsInt() * quantity;
            if (supplier == null && goods.has("supplier")) {
                supplier = goods.getAsJsonObject("supplier");
            }
        }
        JsonArray deliveryList = new JsonArray();
        JsonArray postFeeList = new JsonArray();
        JsonArray stations = new JsonArray();
        JsonArray pickPoints = store.has("pickPoints") ? store.getAsJsonArray("pickPoints").deepCopy() : new JsonArray();
        for (JsonElement e : pickPoints) {
            e.getAsJsonObject().add("channelId", store.get("channelId"));
            JsonObject station = new JsonObject();
            station.add("lat", e.getAsJsonObject().get("lat"));
            station.add("lng", e.getAsJsonObject().get("lng"));
            stations.add(station);
        }
        BigDecimal over = overweight(store, weight);
        for (JsonElement t : supplier != null ? array(new JsonPrimitive(1)) : store.getAsJsonArray("deliveryTypes")) {
            int type = t.getAsInt();
            boolean delivery = type != 3;
            JsonObject support = new JsonObject();
            support.addProperty("type", type);
            support.addProperty("isEnable", true);
            support.addProperty("desc", type == 1 ? "快递配送" : type == 2 ? "门店配送" : "门店自提");
            deliveryList.add(support);
            BigDecimal freight = delivery ? money(store, "baseFreight") : BigDecimal.ZERO;
            boolean free = delivery && amount.compareTo(money(store, "freeAmountLimit")) >= 0;
            BigDecimal overFee = delivery ? over.setScale(0, RoundingMode.UP).multiply(money(store, "overweightFeePerKg")) : BigDecimal.ZERO;
            JsonObject vo = new JsonObject();
            vo.addProperty("baseFreight", text(freight));
            vo.addProperty("freeReason", free ? 2 : 0);
            vo.addProperty("deliveryFreeAmount", delivery ? store.get("freeAmountLimit").getAsString() : "0.00");
            vo.addProperty("deliveryRequireAmount", delivery ? store.get("startSendAmount").getAsString() : "0.00");
            vo.addProperty("postFee", text(free ? BigDecimal.ZERO : freight));
            vo.add("baseWeight", store.get("baseWeight"));
            vo.addProperty("overweight", delivery ? over.toString() : "0");
            vo.addProperty("overweightFreeReason", 0);
            vo.addProperty("overweightFee", text(overFee));
            vo.addProperty("overweightSavingFee", "0.00");
            JsonObject fee = new JsonObject();
            fee.addProperty("feeType", type);
            fee.addProperty("satisfied", !delivery || amount.compareTo(money(store, "startSendAmount")) >= 0);
            JsonObject postFee = new JsonObject();
            postFee.addProperty("deliveryType", type);
            postFee.add("deliveryFreightVo", vo);
            postFee.add("freightFee", fee);
            postFee.add("selfPickStationConfigList", stations);
            postFeeList.add(postFee);
        }
        JsonObject storeInfo = new JsonObject();
        for (String key : new String[]{"storeId", "channelId", "name", "freeAmountLimit", "startSendAmount"}) {
            storeInfo.add(key, store.get(key));
        }
        storeInfo.add("supportDeliveryList", deliveryList);
        JsonObject config = new JsonObject();
        config.add("orderWeightLimit", store.get("orderWeightLimit"));
        storeInfo.add("configList", array(config));
        JsonObject deliveryConfig = new JsonObject();
        deliveryConfig.add("supportDeliveryList", deliveryList.deepCopy());
        deliveryConfig.add("selfPickConfigVos", pickPoints);
        JsonObject deliveryInfo = new JsonObject();
        deliveryInfo.add("storeInfo", storeInfo);
        // a store without pickup points has no delivery config
        if (store.has("pickPoints")) {
            deliveryInfo.add("storeDeliveryConfig", deliveryConfig);
        }
        deliveryInfo.add("postFeeList", postFeeList);

        JsonArray coupons = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            if (money(e.getAsJsonObject(), "requiredMoney").compareTo(amount) <= 0) {
                coupons.add(e.deepCopy());
            }
        }
        JsonArray identities = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("identities")) {
            JsonObject identity = e.getAsJsonObject().deepCopy();
            identity.add("idCard", identity.remove("idCardNo"));
            identities.add(identity);
        }
        JsonObject bean = new JsonObject();
        bean.add("validPartition", partitions);
        bean.addProperty("amount", text(amount));
        bean.addProperty("depositAmount", text(deposit));
        bean.addProperty("itemTotalWeight", String.valueOf(weight));
        bean.addProperty("orderType", "1");
        bean.addProperty("integral", integral);
        bean.addProperty("c2M", supplier != null);
        if (supplier != null) {
            bean.add("supplierDeliveryInfo", supplierDelivery(supplier, data.getAsJsonObject("deliveryAddress"), amount, weight));
        }
        bean.add("usableCoupons", coupons);
        bean.add("discountMap", new JsonObject());
        bean.add("customerIdentities", identities);
        bean.add("address", data.get("deliveryAddress"));
        bean.add("storeDeliveryInfo", deliveryInfo);
        return bean;
    }

    /** The supplier's name and label, whether it delivers to the address's area, and its freight for the order. */
    private static JsonObject supplierDelivery(JsonObject supplier, JsonObject address, BigDecimal amount, int weight) {
        JsonObject info = new JsonObject();
        info.add("supplierName", supplier.get("supplierName"));
        info.add("supplierLabel", supplier.get("supplierLabel"));
        info.addProperty("delivery", address != null && supplier.getAsJsonArray("areas").contains(address.get("area")));
        BigDecimal over = overweight(supplier, weight);
        boolean free = amount.compareTo(money(supplier, "freeAmountLimit")) >= 0;
        JsonObject freight = new JsonObject();
        freight.addProperty("postFee", text((free ? BigDecimal.ZERO : money(supplier, "baseFreight"))
                .add(over.setScale(0, RoundingMode.UP).multiply(money(supplier, "overweightFeePerKg")))));
        freight.add("baseFreight", supplier.get("baseFreight"));
        freight.addProperty("overweight", over.toString());
        freight.add("deliveryRequireAmount", supplier.get("startSendAmount"));
        JsonObject delivery = new JsonObject();
        delivery.add("supplierInfo", info);
        delivery.add("supplierFreightInfo", freight);
        return delivery;
    }

    /** Kilograms (rounded up to 0.1) over the settings' baseWeight. */
    private static BigDecimal overweight(JsonObject settings, int weight) {
        BigDecimal kg = new BigDecimal(weight).divide(new BigDecimal(1000), 1, RoundingMode.UP);
        return kg.subtract(money(settings, "baseWeight")).max(BigDecimal.ZERO);
    }

    /** The deposit of one unit of presale goods, 0 for other goods. */
    private static BigDecimal deposit(JsonObject goods) {
        if (goods.has("promotionInfos")) {
            for (JsonElement e : goods.getAsJsonArray("promotionInfos")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("depositPreSaleInfo");
                if (info != null) {
                    return money(info, "depositPrice");
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /** The points one unit of goods priced in points costs, 0 for other goods. */
    private static int points(JsonObject goods) {
        return goods.has("points") ? goods.get("points").getAsInt() : 0;
    }

    /**
     * Creates the order (amount = goods + fees sent - coupon, at least 0; the deposit for a presale order of type
     * 10; nothing but its points for a points order), takes the stock and the ordered checked items out of the cart.
     * The start-send amount is the first named supplier's, else the store's. The real-name info sent must be JSON.
     */
    private static JsonObject submit(JsonObject data, JsonObject order) {
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        int integral = 0;
        JsonObject rules = null;
        for (JsonElement e : order.getAsJsonArray("orderItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(data, item.get("commodityId").getAsString());
            if (goods.get("stock").getAsInt() < item.get("quantity").getAsInt()) {
                throw new ShopServer.ApiError("400", goods.get("commodityName").getAsString() + "库存不足");
            }
            BigDecimal quantity = new BigDecimal(item.get("quantity").getAsInt());
            amount = amount.add(money(goods, "price").multiply(quantity));
            deposit = deposit.add(deposit(goods).multiply(quantity));
            integral += points(goods) * quantity.intValue();
            if (rules == null && goods.has("supplier")) {
                rules = goods.getAsJsonObject("supplier");
            }
        }
        if (rules == null) {
            rules = data.getAsJsonObject("store");
        }
        int deliveryType = order.getAsJsonObject("delivery").get("deliveryType").getAsInt();
        if (integral == 0 && deliveryType != 3 && amount.compareTo(money(rules, "startSendAmount")) < 0) {
            throw new ShopServer.ApiError("400", "未达到起送金额");
        }
        BigDecimal total = amount.add(money(order, "packageFee"));
        for (JsonElement e : order.getAsJsonArray("extraFees")) {
            total = total.add(money(e.getAsJsonObject(), "expense"));
        }
        JsonElement discountNo = order.getAsJsonArray("discounts").get(0).getAsJsonObject().get("discountNo");
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (coupon.get("couponDetailNo").equals(discountNo) && money(coupon, "requiredMoney").compareTo(amount) <= 0) {
                total = total.subtract(money(coupon, "discountMoney")).max(BigDecimal.ZERO);
            }
        }
        if (!data.has("orders")) {
            data.add("orders", new JsonObject());
        }
        JsonObject orders = data.getAsJsonObject("orders");
        for (JsonElement e : order.getAsJsonArray("orderItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(data, item.get("commodityId").getAsString());
            goods.addProperty("stock", goods.get("stock").getAsInt() - item.get("quantity").getAsInt());
            JsonArray cart = data.getAsJsonArray("cart");
            for (int i = cart.size() - 1; i >= 0; i--) {
                JsonObject entry = cart.get(i).getAsJsonObject();
                if (entry.get("checked").getAsBoolean() && entry.get("commodityId").equals(item.get("commodityId"))) {
                    cart.remove(i);
                }
            }
        }
        if ("10".equals(order.get("orderType").getAsString())) {
            total = deposit;
        } else if (integral > 0) {
            total = BigDecimal.ZERO;
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("orderNo", String.format("SO%d%03d", System.currentTimeMillis(), orders.size() + 1));
        saved.addProperty("amount", text(total));
        saved.addProperty("integral", integral);
        saved.addProperty("payStatus", "UNPAID");
        saved.addProperty("createTime", System.currentTimeMillis());
        saved.add("delivery", order.get("delivery"));
        saved.add("realInfo", JsonParser.parseString(order.get("realInfo").getAsString()));
        orders.add(saved.get("orderNo").getAsString(), saved);
        JsonObject answer = new JsonObject();
        answer.add("orderNo", saved.get("orderNo"));
        answer.add("amount", saved.get("amount"));
        answer.addProperty("deliveryType", deliveryType);
        return answer;
    }

    private static JsonObject goods(JsonObject data, String commodityId) {
        JsonObject goods = data.getAsJsonObject("goods").getAsJsonObject(commodityId);
        if (goods == null) {
            throw new ShopServer.ApiError("400", "商品不存在");
        }
        return goods;
    }

    private static BigDecimal money(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(value.getAsString());
    }

    private static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
