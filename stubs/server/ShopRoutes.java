// Part of the server stand-in: the shop (goods, cart, default address), orders (making course and
// goods orders with their payment parameters, the order list and detail) and the points summary.
// Tables: goods, shop_cart, addresses, orders. An order is made unpaid (orderStatus 0); the billing
// service never reports a payment here, so a new order stays unpaid.
// orderStatus: 0 待付款, 1 待发货, 2 待收货, 3 已完成 (a paid course order is 3).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static server.CourseRoutes.id;
import static server.CourseRoutes.money;
import static server.CourseRoutes.num;
import static server.CourseRoutes.page;
import static server.CourseRoutes.plain;
import static server.CourseRoutes.str;

/**
 * Registers shop, cart, address, points and order handlers on the server; they read and change the
 * goods, shop_cart, addresses and orders rows through its rows, find and insert calls. A cart line
 * is keyed by user, goodId and selectSku (null matches empty), and the blocks that change lines
 * lock the server object, the monitor insert also takes. A goods order totals currentPrice ×
 * quantity plus only the largest postage: 10 × 2 and 5 × 1 with postages 6 and 8 give 25 + 8 = 33.
 * Sending an existing orderNum to createOrder re-signs that unpaid order instead of making a new
 * one.
 */
final class ShopRoutes {
    /** The stand-in merchant's WeChat Pay identity and signing key. */
    static final String APP_ID = "wx0standin0skip01";
    static final String PARTNER_ID = "1900000109";
    private static final String PAY_KEY = "standin-pay-key-0123456789abcdef";
    private static final SecureRandom RANDOM = new SecureRandom();

    private ShopRoutes() {
    }

    static void register(SkipServer s) {
        // ---- goods ----
        s.route("shop/getGoodList", c -> {
            String keyword = c.str("keyword");
            boolean recommendOnly = c.num("recommendStatus", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject good : s.rows("goods")) {
                if (num(good, "delStatus") != 0) continue;
                if (recommendOnly && num(good, "recommendStatus") != 1) continue;
                if (keyword != null && !keyword.trim().isEmpty() && !str(good, "name").contains(keyword.trim())) continue;
                JsonObject out = new JsonObject();
                out.addProperty("id", id(good));
                out.addProperty("name", str(good, "name"));
                out.addProperty("image", str(good, "image"));
                out.addProperty("originalPrice", str(good, "originalPrice"));
                out.addProperty("currentPrice", str(good, "currentPrice"));
                out.addProperty("scorePrice", str(good, "scorePrice"));
                list.add(out);
            }
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.route("shop/getGood", c -> goodDetail(good(s, c.num("id", 0))));

        // ---- cart ----
        s.route("shop/getShopCartList", c -> {
            JsonObject user = c.user();
            checkSelf(c, user);
            List<JsonObject> lines = cartOf(s, id(user));
            lines.sort(Comparator.comparingInt(CourseRoutes::id).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject good = s.find("goods", "id", str(line, "goodId"));
                if (good == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("goodId", id(good));
                row.addProperty("goodName", str(good, "name"));
                row.addProperty("goodImage", str(good, "image"));
                row.addProperty("goodSku", str(line, "selectSku"));
                row.addProperty("goodNum", num(line, "num"));
                row.addProperty("originalPrice", str(good, "originalPrice"));
                row.addProperty("currentPrice", str(good, "currentPrice"));
                row.addProperty("scorePrice", str(good, "scorePrice"));
                row.addProperty("postage", money(str(good, "postage")));
                out.add(row);
            }
            return out;
        });
        s.route("shop/addShopCart", c -> {
            JsonObject user = c.user();
            checkSelf(c, user);
            JsonObject good = good(s, c.num("goodId", 0));
            String sku = checkSku(good, c.str("selectSku"));
            int num = c.num("num", 0);
            if (num < 1) throw new SkipServer.Fail(400, "商品数量不正确");
            synchronized (s) {
                JsonObject line = cartLine(s, id(user), id(good), sku);
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("userId", id(user));
                    line.addProperty("goodId", id(good));
                    line.addProperty("selectSku", sku);
                    line.addProperty("num", num);
                    s.insert("shop_cart", line);
                } else {
                    line.addProperty("num", num(line, "num") + num);
                }
            }
            return String.valueOf(id(good));
        });
        s.route("shop/updateShopCart", c -> {
            JsonObject user = c.user();
            checkSelf(c, user);
            int goodId = c.num("goodId", 0);
            int delta = c.num("num", 0);
            synchronized (s) {
                JsonObject line = cartLine(s, id(user), goodId, c.str("selectSku"));
                if (line == null) throw new SkipServer.Fail(400, "购物车中没有该商品");
                int now = num(line, "num") + delta;
                if (now < 1) throw new SkipServer.Fail(400, "该商品不能再减少了呦");
                line.addProperty("num", now);
            }
            return String.valueOf(goodId);
        });
        s.route("shop/delShopCart", c -> {
            JsonObject user = c.user();
            checkSelf(c, user);
            JsonElement dtos = c.params.get("cartDtoList");
            if (dtos == null || !dtos.isJsonArray() || dtos.getAsJsonArray().size() == 0) throw new SkipServer.Fail(400, "请先选择商品");
            List<Integer> removed = new ArrayList<>();
            synchronized (s) {
                for (JsonElement e : dtos.getAsJsonArray()) {
                    JsonObject dto = e.getAsJsonObject();
                    JsonObject line = cartLine(s, id(user), num(dto, "goodId"), dto.has("selectSku") && !dto.get("selectSku").isJsonNull() ? dto.get("selectSku").getAsString() : null);
                    if (line != null) {
                        s.table("shop_cart").remove(line);
                        removed.add(num(line, "goodId"));
                    }
                }
            }
            return removed;
        });

        // ---- address ----
        s.route("address/getDefaultAddress", c -> {
            JsonObject user = c.user();
            JsonObject first = null;
            for (JsonObject a : s.rows("addresses")) {
                if (num(a, "userId") != id(user)) continue;
                if (num(a, "isDefault") == 1) return addressOut(a);
                if (first == null) first = a;
            }
            return first == null ? null : addressOut(first);
        });

        // ---- points ----
        s.route("young/getYoungGeneralInfo", c -> {
            JsonObject user = c.user();
            JsonObject out = new JsonObject();
            out.addProperty("userId", id(user));
            out.addProperty("nickName", str(user, "nickName"));
            out.addProperty("energy", num(user, "energy"));
            return out;
        });

        // ---- orders ----
        s.route("order/createOrder", c -> {
            JsonObject user = c.user();
            String orderNum = c.str("orderNum");
            if (orderNum != null && !orderNum.isEmpty()) {
                JsonObject order = orderOf(s, id(user), orderNum);
                if (num(order, "orderStatus") != 0) throw new SkipServer.Fail(400, "该订单已支付");
                if (num(order, "orderType") == 0 && CourseRoutes.userCourse(s, id(user), num(order, "skipCourseId")) != null) {
                    throw new SkipServer.Fail(400, "您已购买该课程");
                }
                return payParams(order);
            }
            int payType = c.num("payType", -1);
            if (payType != 0 && payType != 1) throw new SkipServer.Fail(400, "请选择支付方式");
            int orderType = c.num("orderType", -1);
            JsonObject order;
            if (orderType == 0) {
                order = CourseRoutes.createCourseOrder(s, user, c.num("skipCourseId", 0), payType);
            } else if (orderType == 1) {
                order = createGoodsOrder(s, user, c, payType);
            } else {
                throw new SkipServer.Fail(400, "订单类型不正确");
            }
            return payParams(order);
        });
        s.route("order/getOrderList", c -> {
            JsonObject user = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : ordersOf(s, id(user))) list.add(orderOut(order));
            return page(list, c.num("pageNum", 1), c.num("pageSize", 20));
        });
        s.route("order/getOrderDetail", c -> orderOut(orderOf(s, id(c.user()), c.str("orderNum"))));
    }

    // ---- orders ----

    private static JsonObject createGoodsOrder(SkipServer s, JsonObject user, SkipServer.Call c, int payType) {
        JsonObject address = null;
        int addressId = c.num("addressId", 0);
        for (JsonObject a : s.rows("addresses")) {
            if (id(a) == addressId && num(a, "userId") == id(user)) address = a;
        }
        if (address == null) throw new SkipServer.Fail(400, "请选择收货地址");
        JsonElement list = c.params.get("goodsQuantityList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new SkipServer.Fail(400, "请选择要购买的商品");
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal score = BigDecimal.ZERO;
        BigDecimal postage = BigDecimal.ZERO;
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject good = good(s, num(item, "goodId"));
            String sku = checkSku(good, item.has("sku") && !item.get("sku").isJsonNull() ? item.get("sku").getAsString() : null);
            int quantity = num(item, "quantity");
            if (quantity < 1) throw new SkipServer.Fail(400, "商品数量不正确");
            BigDecimal q = BigDecimal.valueOf(quantity);
            total = total.add(decimal(str(good, "currentPrice")).multiply(q));
            score = score.add(decimal(str(good, "scorePrice")).multiply(q));
            postage = postage.max(decimal(str(good, "postage")));
            JsonObject line = new JsonObject();
            line.addProperty("goodId", id(good));
            line.addProperty("sku", sku);
            line.addProperty("quantity", quantity);
            line.add("goodInfoResult", goodDetail(good));
            goodsList.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderType", 1);
        order.addProperty("totalPrice", money(total.add(postage).toPlainString()));
        order.addProperty("scorePrice", plain(score.toPlainString()));
        order.addProperty("postage", money(postage.toPlainString()));
        order.add("goodsList", goodsList);
        order.addProperty("address", str(address, "name") + " " + str(address, "phone") + " " + str(address, "area") + str(address, "address"));
        JsonObject made = newOrder(s, user, order, payType);
        // What was ordered leaves the cart.
        synchronized (s) {
            for (JsonElement e : goodsList) {
                JsonObject line = e.getAsJsonObject();
                JsonObject cart = cartLine(s, id(user), num(line, "goodId"), str(line, "sku"));
                if (cart != null) s.table("shop_cart").remove(cart);
            }
        }
        return made;
    }

    /** Stores an unpaid order of the user with a fresh order number. */
    static JsonObject newOrder(SkipServer s, JsonObject user, JsonObject order, int payType) {
        long now = System.currentTimeMillis();
        order.addProperty("userId", id(user));
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(now)) + String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        order.addProperty("orderStatus", 0);
        order.addProperty("payType", payType);
        order.addProperty("orderDate", CourseRoutes.time(now));
        order.addProperty("createTime", now);
        order.addProperty("payDate", "");
        order.addProperty("expressNum", "");
        return s.insert("orders", order);
    }

    /** The user's orders, newest first. */
    static List<JsonObject> ordersOf(SkipServer s, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : s.rows("orders")) if (num(order, "userId") == userId) list.add(order);
        list.sort(Comparator.comparingLong((JsonObject o) -> CourseRoutes.lng(o, "createTime")).thenComparingInt(CourseRoutes::id).reversed());
        return list;
    }

    private static JsonObject orderOf(SkipServer s, int userId, String orderNum) {
        JsonObject order = orderNum == null ? null : s.find("orders", "orderNum", orderNum);
        if (order == null || num(order, "userId") != userId) throw new SkipServer.Fail(400, "订单不存在");
        return order;
    }

    private static JsonObject orderOut(JsonObject order) {
        JsonObject out = order.deepCopy();
        out.remove("userId");
        out.remove("createTime");
        if (!out.has("goodsList")) out.add("goodsList", new JsonArray());
        return out;
    }

    /** The payment parameters of an unpaid order, signed as WeChat Pay's app payment asks. */
    private static JsonObject payParams(JsonObject order) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", APP_ID);
        p.put("partnerid", PARTNER_ID);
        // Here prepayid is random hex made locally, unlike WeChat Pay, where the prepay id comes
        // back from its unified order call; the signature over it is built the way WeChat's app
        // payment signing expects (fields sorted by key, joined as key=value&, then key=, MD5 in
        // upper case).
        p.put("prepayid", "wx" + hex(16));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.append("key=").append(PAY_KEY);
        JsonObject out = new JsonObject();
        out.addProperty("orderNum", str(order, "orderNum"));
        out.addProperty("appId", p.get("appid"));
        out.addProperty("partnerId", p.get("partnerid"));
        out.addProperty("prepayId", p.get("prepayid"));
        out.addProperty("packageValue", p.get("package"));
        out.addProperty("nonceStr", p.get("noncestr"));
        out.addProperty("timeStamp", p.get("timestamp"));
        out.addProperty("sign", md5(text.toString()).toUpperCase(Locale.ROOT));
        return out;
    }

    // ---- goods, cart, addresses ----

    private static JsonObject good(SkipServer s, int id) {
        JsonObject good = s.find("goods", "id", String.valueOf(id));
        if (good == null || num(good, "delStatus") != 0) throw new SkipServer.Fail(400, "商品不存在");
        return good;
    }

    private static JsonObject goodDetail(JsonObject good) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(good));
        out.addProperty("name", str(good, "name"));
        out.addProperty("image", str(good, "image"));
        out.add("imageList", good.has("imageList") ? good.get("imageList").deepCopy() : new JsonArray());
        out.addProperty("content", str(good, "content"));
        out.addProperty("originalPrice", str(good, "originalPrice"));
        out.addProperty("currentPrice", str(good, "currentPrice"));
        out.addProperty("scorePrice", str(good, "scorePrice"));
        out.addProperty("exchangeNum", num(good, "exchangeNum"));
        out.add("skuList", good.has("skuList") ? good.get("skuList").deepCopy() : new JsonArray());
        out.addProperty("postage", money(str(good, "postage")));
        return out;
    }

    /** The chosen type must be one of the commodity's types (when it has any). */
    private static String checkSku(JsonObject good, String sku) {
        JsonArray skus = good.has("skuList") ? good.getAsJsonArray("skuList") : new JsonArray();
        if (skus.size() == 0) return sku == null ? "" : sku;
        for (JsonElement e : skus) if (e.getAsString().equals(sku)) return sku;
        throw new SkipServer.Fail(400, "请选择类型");
    }

    private static List<JsonObject> cartOf(SkipServer s, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject line : s.rows("shop_cart")) if (num(line, "userId") == userId) list.add(line);
        return list;
    }

    private static JsonObject cartLine(SkipServer s, int userId, int goodId, String sku) {
        String want = sku == null ? "" : sku;
        for (JsonObject line : cartOf(s, userId)) {
            if (num(line, "goodId") == goodId && str(line, "selectSku").equals(want)) return line;
        }
        return null;
    }

    private static JsonObject addressOut(JsonObject a) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id(a));
        out.addProperty("name", str(a, "name"));
        out.addProperty("phone", str(a, "phone"));
        out.addProperty("area", str(a, "area"));
        out.addProperty("address", str(a, "address"));
        out.addProperty("isDefault", num(a, "isDefault"));
        return out;
    }

    /** A userId, when sent, must be the signed-in user. */
    private static void checkSelf(SkipServer.Call c, JsonObject user) {
        if (c.num("userId", id(user)) != id(user)) throw new SkipServer.Fail(403, "无权操作");
    }

    private static BigDecimal decimal(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
