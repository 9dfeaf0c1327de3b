package cn.rennetia.youxiang.server;

import static cn.rennetia.youxiang.server.StandInServer.page;
import static cn.rennetia.youxiang.server.StandInServer.parseInt;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's endpoints for orders, refunds, my lists (collections, follows, publications) and sharing a
 * guide.
 *
 * Store keys read and written here: "orders" (made by the ticket purchase: orderId, orderSn, userId, secnicId,
 * secnicName, name = ticket type, price, num, amount, status, createDate, useCode), "collections" (written by
 * collecting a spot or a guide: id, memberId, objectId, objectType, category "1" collected / "2" followed), "strategies"
 * (guides: id, userId = author, title, profile, coverImage), "spots" and "refundNotice" (title, content).
 *
 * Order status: "0" unpaid, "1"/"5" paid and not used, "2" refund under review, "3" cancelled, "4" used (to appraise
 * until "appraisals" holds its appraisal).
 */
final class OrderApi {

    /** objectType of a guide (strategy) in relations. */
    static final String TYPE_STRATEGY = "5";
    /** Where seeded images are served from. */
    static final String IMAGE_HOST = "http://data.tourapp.example/";
    /** The site whose pages a share links to. */
    static final String SHARE_HOST = "http://www.tourapp.example/";

    private final JSONObject store;

    private OrderApi(StandInServer server) {
        this.store = server.store;
    }

    static void install(StandInServer server) {
        OrderApi api = new OrderApi(server);
        // my orders
        server.register("order/getallorderpagelt", api::orderPage);
        server.register("order/cancelorder", api::cancelOrder);
        server.register("order/delorder", api::deleteOrder);
        // refunds
        server.register("refund/addrefundreason", api::applyRefund);
        server.register("refund/getrefundnotice", api::refundNotice);
        // my lists
        server.register("userprefer/getcollectpagelt", api::collectionPage);
        server.register("userprefer/getattectionpagelt", api::followPage);
        server.register("userprefer/cancelrelation", api::cancelRelation);
        server.register("userprefer/getpublishpagelt", api::publishPage);
        // sharing
        server.register("tourstrategy/sharetourstrategy", api::shareGuide);
    }

    // ---- my orders

    /** The member's orders of one status ("" for all) and type, newest first. */
    private Object orderPage(Map<String, String> params) {
        String memberId = StandInServer.required(params, "memberId");
        String status = params.getOrDefault("status", "");
        String type = params.getOrDefault("type", "");
        List<JSONObject> orders = list("orders", order -> memberId.equals(order.getString("userId"))
                && (status.isEmpty() || inStatus(store, order, status))
                && (type.isEmpty() || type.equals(order.getString("type") == null ? "0" : order.getString("type"))));
        orders.sort((a, b) -> String.valueOf(b.getString("createDate")).compareTo(String.valueOf(a.getString("createDate"))));
        JSONObject page = page(orders, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            JSONObject order = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("orderId", order.getString("orderId"));
            row.put("orderSn", order.getString("orderSn"));
            row.put("status", order.getString("status"));
            row.put("amount", order.getString("amount"));
            row.put("ticketType", order.getString("name"));
            row.put("unitPrice", order.getString("price"));
            row.put("num", order.getString("num"));
            row.put("secnicName", spotName(order));
            row.put("orderDate", order.getString("createDate"));
            result.add(row);
        }
        page.put("result", result);
        return page;
    }

    /**
     * Whether the order is one of those the app asks for by status (its tabs and the Mine tab's counts): "5" to use
     * takes the paid, unused "1" too, "4" to appraise only a used order not appraised yet ("appraisals", CommunityApi).
     */
    static boolean inStatus(JSONObject store, JSONObject order, String status) {
        String own = order.getString("status");
        if ("5".equals(status)) {
            return "1".equals(own) || "5".equals(own);
        }
        if ("4".equals(status)) {
            return "4".equals(own) && StandInServer.select(StandInServer.array(store, "appraisals"),
                    a -> order.getString("orderId").equals(a.getString("objectId"))).isEmpty();
        }
        return status.equals(own);
    }

    /** Only an unpaid order can be cancelled; it stays listed as cancelled. */
    private Object cancelOrder(Map<String, String> params) {
        JSONObject order = order(params);
        if (!"0".equals(order.getString("status"))) {
            throw new StandInServer.ApiError("该订单不能取消");
        }
        order.put("status", "3");
        return null;
    }

    /** Only a cancelled or used order can be deleted. */
    private Object deleteOrder(Map<String, String> params) {
        JSONObject order = order(params);
        String status = order.getString("status");
        if (!"3".equals(status) && !"4".equals(status)) {
            throw new StandInServer.ApiError("该订单不能删除");
        }
        array("orders").remove(order);
        return null;
    }

    // ---- refunds

    /** A paid, unused order goes to refund review with the reason given. */
    private Object applyRefund(Map<String, String> params) {
        JSONObject order = order(params);
        String reason = params.get("category");
        if (reason == null || reason.trim().isEmpty()) {
            throw new StandInServer.ApiError("请选择退款原因");
        }
        String status = order.getString("status");
        if (!"1".equals(status) && !"5".equals(status)) {
            throw new StandInServer.ApiError("该订单不能退款");
        }
        order.put("status", "2");
        order.put("refundReason", reason);
        return null;
    }

    /** The refund notice page: its title and HTML. */
    private Object refundNotice(Map<String, String> params) {
        order(params);
        return store.getJSONObject("refundNotice");
    }

    // ---- my lists

    /** The member's collected guides (category "1", objectType "5"), newest first. */
    private Object collectionPage(Map<String, String> params) {
        JSONObject page = page(relations(params, "1"), params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            JSONObject relation = (JSONObject) o;
            JSONObject row = strategyRow(findOrNull("strategies", relation.getString("objectId")));
            row.put("releationId", relation.getString("id"));
            row.put("strategyId", relation.getString("objectId"));
            result.add(row);
        }
        page.put("result", result);
        return page;
    }

    /** The member's followed scenic spots (category "2", objectType "0"), newest first. */
    private Object followPage(Map<String, String> params) {
        JSONObject page = page(relations(params, "2"), params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            JSONObject relation = (JSONObject) o;
            JSONObject spot = findOrNull("spots", relation.getString("objectId"));
            JSONObject row = new JSONObject(true);
            row.put("releationId", relation.getString("id"));
            row.put("secnicId", relation.getString("objectId"));
            row.put("secnicName", spot == null ? null : spot.getString("name"));
            row.put("secnicAddress", spot == null ? null : spot.getString("detailAddress"));
            row.put("secnicLevel", spot == null ? null : level(spot.getString("grade")));
            row.put("coverImage", spot == null ? null : imageUrl(spot.getString("coverImage")));
            result.add(row);
        }
        page.put("result", result);
        return page;
    }

    /** Removes one collection or follow by its relation id. */
    private Object cancelRelation(Map<String, String> params) {
        JSONObject relation = findOrNull("collections", StandInServer.required(params, "id"));
        if (relation == null) {
            throw new StandInServer.ApiError("关注不存在");
        }
        array("collections").remove(relation);
        return null;
    }

    /** The guides the member wrote (objectType "5"), newest first. */
    private Object publishPage(Map<String, String> params) {
        String memberId = StandInServer.required(params, "memberId");
        boolean guides = TYPE_STRATEGY.equals(params.getOrDefault("objectType", TYPE_STRATEGY));
        List<JSONObject> mine = list("strategies", strategy -> guides && memberId.equals(strategy.getString("userId")));
        mine.sort((a, b) -> String.valueOf(b.getString("createDate")).compareTo(String.valueOf(a.getString("createDate"))));
        JSONObject page = page(mine, params);
        JSONArray result = new JSONArray();
        for (Object o : page.getJSONArray("result")) {
            JSONObject row = strategyRow((JSONObject) o);
            row.put("strategyId", ((JSONObject) o).getString("id"));
            result.add(row);
        }
        page.put("result", result);
        return page;
    }

    // ---- sharing

    /** What a share of a guide carries: title, image, link and text. */
    private Object shareGuide(Map<String, String> params) {
        String id = StandInServer.required(params, "id");
        JSONObject guide = findOrNull("strategies", id);
        if (guide == null) {
            throw new StandInServer.ApiError("攻略不存在");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("title", guide.getString("title"));
        answer.put("img", guide.getString("coverImage"));
        answer.put("url", SHARE_HOST + "tourstrategy/detail?id=" + id);
        answer.put("content", guide.getString("profile"));
        return answer;
    }

    // ---- helpers

    private JSONObject order(Map<String, String> params) {
        String orderId = StandInServer.required(params, "orderId");
        for (JSONObject order : list("orders", o -> orderId.equals(o.getString("orderId")))) {
            return order;
        }
        throw new StandInServer.ApiError("订单不存在");
    }

    private String spotName(JSONObject order) {
        if (order.getString("secnicName") != null) {
            return order.getString("secnicName");
        }
        JSONObject spot = order.getString("secnicId") == null ? null : findOrNull("spots", order.getString("secnicId"));
        return spot == null ? null : spot.getString("name");
    }

    /** The member's relations of one category and the request's objectType, newest first. */
    private List<JSONObject> relations(Map<String, String> params, String category) {
        String memberId = StandInServer.required(params, "memberId");
        String objectType = params.get("objectType");
        List<JSONObject> all = list("collections", r -> memberId.equals(r.getString("memberId"))
                && category.equals(r.getString("category"))
                && (objectType == null || objectType.equals(r.getString("objectType"))));
        all.sort((a, b) -> String.valueOf(b.getString("createDate")).compareTo(String.valueOf(a.getString("createDate"))));
        return all;
    }

    /** A spot's grade as its A-level: "4" is "AAAA". */
    private static String level(String grade) {
        return grade != null && grade.matches("[1-5]") ? "AAAAA".substring(0, Integer.parseInt(grade)) : "";
    }

    private JSONObject strategyRow(JSONObject strategy) {
        JSONObject row = new JSONObject(true);
        row.put("strategyTitle", strategy == null ? null : strategy.getString("title"));
        row.put("profile", strategy == null ? null : strategy.getString("profile"));
        row.put("coverImage", strategy == null ? null : imageUrl(strategy.getString("coverImage")));
        return row;
    }

    private JSONArray array(String key) {
        return StandInServer.array(store, key);
    }

    private List<JSONObject> list(String key, Predicate<JSONObject> filter) {
        return StandInServer.select(array(key), filter);
    }

    private JSONObject findOrNull(String key, String id) {
        if (id != null) {
            for (JSONObject found : list(key, o -> id.equals(o.getString("id")))) {
                return found;
            }
        }
        return null;
    }

    private static String imageUrl(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : IMAGE_HOST + path;
    }
}
