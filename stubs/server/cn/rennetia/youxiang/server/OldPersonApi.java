package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * The shared seed key "oldOrders" (owned here; others APPEND to it, best through addOrder below):
 * a JSON array of the old host's orders of all four kinds. Each order is ONE flat object:
 *   common fields (every kind):
 *     "id"         String, unique in the array (addOrder gives "o" + a running number); the order id
 *                  the pay endpoint marks paid and the app sends back as orderId
 *     "uid"        String, the owner's user id (= the old token)
 *     "orderType"  int, the kind, as ui/person/net/OrderCallback and IPersonOrder read it:
 *                  0 train, 1 plane, 2 hotel, 3 tickets
 *     "payState"   int, 0 unpaid, 1 paid (the pay endpoint sets 1; the person centre lists paid orders only)
 *     "createTime" String "yyyy-MM-dd HH:mm:ss" (lists are newest first)
 *     "sn"         String, the order number shown
 *     "price"      String, the total money, e.g. "160.00"
 *     "state"      int, the use state (below per kind; a new order starts at 1)
 *   kind 3 tickets (bean TicketsOrder, use info TicketUseInfo):
 *     "targetId" scenic spot id, "scenicAreaName", "ticketName", "num" int, "orderDate" (yyyy-MM-dd),
 *     "useDate" the day booked to play (yyyy-MM-dd), "expireDate", "playDate" (day used, "" until used),
 *     "assistCheckNo", "code" (the QR content shown at the gate), "comment" boolean (true once the
 *     order's comment is written: CommentWriteActivity sends its orderId);
 *     state 1 unused, 2 used
 *   kind 2 hotel (bean HotelOrder):
 *     "targetId" room id, "name" hotel name, "address", "orderInTime", "orderOutTime" (yyyy-MM-dd),
 *     "tenantInTime", "tenantOutTime" ("" until then), "comment" boolean;
 *     state 1 not checked in, 2 checked in, 3 checked out
 *   kind 1 plane (bean PlaneOrder):
 *     "flightNumber", "departure", "destination", "startDate", "endDate" (yyyy-MM-dd HH:mm),
 *     "isReturn" boolean, "returnDeparture", "returnDestination", "returnStartDate", "returnEndDate";
 *     state 1 not flown, 2 flown
 *   kind 0 train (bean TrainOrder):
 *     "trainNumber", "departure", "destination", "startDate", "endDate" (yyyy-MM-dd HH:mm), "seatType";
 *     state 1 not travelled, 2 travelled
 */

/*
 * Served elsewhere and only used by the person centre: my/journeyCircle, my/deleteJourneyCircle,
 * my/collectionStrategy, my/deleteStrategy, my/collect and the upload server (OldCommunityApi, whose
 * "oldCommunity" holds the old posts, guides and collections). Data here: the main program's
 * "messages" (the inbox) and "spots"; "oldPerson" {footprints [{uid, spotId, date}], photographers
 * {uid: profile, {} until filled in; no entry = no photographer}, works [{id, uid, tags, description, image, atlas, createTime}]}; "oldOrders".
 */

/** The other version's host (see OldApi): the person centre's lists: inbox, collections, footprints, orders, tickets to be used, my guides and posts, photographer pages. */
final class OldPersonApi {

    static final int TRAIN = 0, PLANE = 1, HOTEL = 2, TICKETS = 3;
    /** objectType of a scenic spot in the main program's "collections". */
    private static final String SPOT = "0";

    private final StandInServer server;

    private OldPersonApi(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        OldPersonApi api = new OldPersonApi(server);
        String my = OldApi.PREFIX + "my/";
        // inbox
        server.register(my + "messages", api::messages);
        server.register(my + "emptyMessage", api::emptyMessages);
        server.register(my + "updateMessage", api::markRead);
        server.register(my + "pushMessageDetaile", api::pushMessage);
        // collections
        server.register(my + "collectionArea", api::collectedSpots);
        // footprints
        server.register(my + "myFootprint", api::footprints);
        // orders
        server.register(my + "allOrder", params -> api.orders(params, -1));
        server.register(my + "ticketOrder", params -> api.orders(params, TICKETS));
        server.register(my + "hotelOrder", params -> api.orders(params, HOTEL));
        server.register(my + "planeOrder", params -> api.orders(params, PLANE));
        server.register(my + "trainOrder", params -> api.orders(params, TRAIN));
        server.register(my + "unusedTicketOrder", api::unusedTickets);
        server.register(my + "ticketUse", api::ticketUse);
        // photographer
        server.register(my + "photographerInfo", api::photographerInfo);
        server.register(my + "updatePhotographerInfo", api::updatePhotographerInfo);
        server.register(my + "photographerWorks", api::works);
        server.register(my + "addPhotographerWork", api::addWork);
    }

    /**
     * Appends a new unpaid order of the given kind for uid to "oldOrders" and returns it with its
     * common fields set (id, uid, orderType, payState 0, createTime, sn, price, state 1); the caller
     * puts the kind's own fields into it.
     */
    static JSONObject addOrder(StandInServer server, int orderType, String uid, String price) {
        JSONArray orders = server.store.getJSONArray("oldOrders");
        synchronized (orders) {
            int next = 9001 + orders.size();
            JSONObject order = new JSONObject(true);
            order.put("id", "o" + next);
            order.put("uid", uid);
            order.put("orderType", orderType);
            order.put("payState", 0);
            order.put("createTime", now());
            order.put("sn", "YX" + System.currentTimeMillis() % 100000000L + next);
            order.put("price", price);
            order.put("state", 1);
            orders.add(order);
            return order;
        }
    }

    // ---- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The logged-in uid: the old token is the uid (as OldApi.personal checks it). */
    private String uid(Map<String, String> params) {
        String uid = StandInServer.required(params, "uid");
        if (!uid.equals(params.get("token")) || server.user(uid) == null) {
            throw new StandInServer.ApiError("登录已失效");
        }
        return uid;
    }

    private JSONObject oldPerson() {
        return server.store.getJSONObject("oldPerson");
    }

    private JSONObject find(String key, String id) {
        for (Object o : server.store.getJSONArray(key)) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** An old-envelope answer with one of the old host's own refusal codes (-108, -113...). */
    private static StandInServer.Beside refuse(int code, String msg) {
        return new StandInServer.Beside(null).put("code", code).put("msg", msg);
    }

    private static Comparator<JSONObject> newestFirst(String field) {
        return (a, b) -> String.valueOf(b.getString(field)).compareTo(String.valueOf(a.getString(field)));
    }

    // ---- inbox: the main program's "messages" (userId, hasRead, title, content, createDate)

    private Object messages(Map<String, String> params) {
        String uid = uid(params);
        List<JSONObject> mine = StandInServer.select(server.store.getJSONArray("messages"), m -> uid.equals(m.getString("userId")));
        mine.sort(newestFirst("createDate"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : mine) {
            rows.add(inbox(m));
        }
        return OldApi.page(rows, params, 20);
    }

    private static JSONObject inbox(JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.put("id", m.getString("id"));
        row.put("title", m.getString("title"));
        row.put("content", m.getString("content"));
        row.put("date", m.getString("createDate"));
        row.put("isRead", "1".equals(m.getString("hasRead")) ? 1 : 0);
        return row;
    }

    private Object emptyMessages(Map<String, String> params) {
        String uid = uid(params);
        server.store.getJSONArray("messages").removeIf(m -> uid.equals(((JSONObject) m).getString("userId")));
        return null;
    }

    private Object markRead(Map<String, String> params) {
        String uid = uid(params);
        JSONObject m = find("messages", StandInServer.required(params, "messageId"));
        if (m == null || !uid.equals(m.getString("userId"))) {
            throw new StandInServer.ApiError("消息不存在");
        }
        m.put("hasRead", "1");
        return null;
    }

    private Object pushMessage(Map<String, String> params) {
        JSONObject m = find("messages", StandInServer.required(params, "pushMessageId"));
        if (m == null) {
            throw new StandInServer.ApiError("消息不存在");
        }
        return inbox(m);
    }

    // ---- collections: the spots collected through the shared my/collect (type 2): "oldCommunity".collections
    // {uid, type, commonId}, newest last, and the main program's "collections" {memberId, objectId, objectType "0"}

    /** The user's collected spot ids, newest first. */
    private List<String> collectedSpotIds(String uid) {
        List<String> ids = new ArrayList<>();
        JSONObject community = server.store.getJSONObject("oldCommunity");
        JSONArray old = community == null ? null : community.getJSONArray("collections");
        for (JSONObject c : StandInServer.select(old == null ? new JSONArray() : old, c -> uid.equals(c.getString("uid")) && "2".equals(c.getString("type")))) {
            ids.add(0, c.getString("commonId"));
        }
        List<JSONObject> main = StandInServer.select(server.store.getJSONArray("collections"), c -> uid.equals(c.getString("memberId"))
                && SPOT.equals(c.getString("objectType")));
        main.sort(newestFirst("createDate"));
        for (JSONObject c : main) {
            if (!ids.contains(c.getString("objectId"))) {
                ids.add(c.getString("objectId"));
            }
        }
        return ids;
    }

    private Object collectedSpots(Map<String, String> params) {
        String uid = uid(params);
        List<JSONObject> rows = new ArrayList<>();
        for (String id : collectedSpotIds(uid)) {
            JSONObject spot = find("spots", id);
            if (spot != null) {
                rows.add(spot(spot, uid, params));
            }
        }
        return OldApi.page(rows, params, 20);
    }

    /** A main-program spot in the old ScenicSpot shape (distance from the request's lat/lon). */
    private JSONObject spot(JSONObject spot, String uid, Map<String, String> params) {
        JSONObject row = new JSONObject(true);
        row.put("id", spot.getString("id"));
        row.put("image", spot.getString("coverImage").replaceFirst("^upload/", "/"));
        row.put("title", spot.getString("name"));
        row.put("subtitle", "景区");
        JSONObject city = null;
        for (Object o : server.store.getJSONArray("cities")) {
            if (spot.getString("areaCode").equals(((JSONObject) o).getString("areaCode"))) {
                city = (JSONObject) o;
            }
        }
        row.put("province", city == null ? "" : city.getString("province"));
        row.put("city", city == null ? "" : city.getString("name"));
        row.put("level", spot.getString("grade") + "A");
        row.put("labels", spot.getString("tags"));
        row.put("lat", spot.getString("latitude"));
        row.put("lon", spot.getString("longitude"));
        row.put("distance", distance(spot, params));
        row.put("commentNum", spot.getIntValue("commentNum"));
        row.put("isCollection", collectedSpotIds(uid).contains(spot.getString("id")) ? 1 : 0);
        return row;
    }

    private static long distance(JSONObject spot, Map<String, String> params) {
        try {
            return Math.round(StandInServer.distanceMetres(Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lon")),
                    spot.getDoubleValue("latitude"), spot.getDoubleValue("longitude")));
        } catch (RuntimeException noPlace) {
            return 0;
        }
    }

    // ---- footprints: "oldPerson".footprints {uid, spotId, date}

    private Object footprints(Map<String, String> params) {
        String uid = uid(params);
        List<JSONObject> visits = StandInServer.select(oldPerson().getJSONArray("footprints"), f -> uid.equals(f.getString("uid")));
        visits.sort(newestFirst("date"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject visit : visits) {
            JSONObject spot = find("spots", visit.getString("spotId"));
            if (spot == null) {
                continue;
            }
            JSONObject old = spot(spot, uid, params);
            JSONObject row = new JSONObject(true);
            row.put("id", old.getString("id"));
            row.put("date", visit.getString("date"));
            row.put("title", old.getString("title"));
            row.put("image", old.getString("image"));
            row.put("labels", old.getString("labels"));
            row.put("type", old.getString("subtitle"));
            row.put("level", old.getString("level"));
            row.put("province", old.getString("province"));
            row.put("city", old.getString("city"));
            row.put("commentNum", old.getIntValue("commentNum"));
            row.put("distance", old.getLongValue("distance"));
            row.put("collect", old.getIntValue("isCollection"));
            rows.add(row);
        }
        return OldApi.page(rows, params, 20);
    }

    // ---- orders: "oldOrders" (shape above); the person centre lists the user's paid orders

    private List<JSONObject> paidOrders(String uid, int orderType) {
        List<JSONObject> orders = StandInServer.select(server.store.getJSONArray("oldOrders"), o -> uid.equals(o.getString("uid"))
                && o.getIntValue("payState") == 1 && (orderType < 0 || o.getIntValue("orderType") == orderType));
        orders.sort(newestFirst("createTime"));
        return orders;
    }

    private Object orders(Map<String, String> params, int orderType) {
        return OldApi.page(paidOrders(uid(params), orderType), params, 20);
    }

    private Object unusedTickets(Map<String, String> params) {
        List<JSONObject> tickets = paidOrders(uid(params), TICKETS);
        tickets.removeIf(o -> o.getIntValue("state") == 2);
        return OldApi.page(tickets, params, 20);
    }

    /** The QR code and the ticket's description of a paid, unused ticket order of the user. */
    private Object ticketUse(Map<String, String> params) {
        String uid = uid(params);
        String id = StandInServer.required(params, "orderId");
        JSONObject order = null;
        for (JSONObject o : paidOrders(uid, TICKETS)) {
            if (id.equals(o.getString("id"))) {
                order = o;
            }
        }
        if (order == null) {
            throw new StandInServer.ApiError("订单不存在");
        }
        if (order.getIntValue("state") == 2) {
            throw new StandInServer.ApiError("门票已使用");
        }
        JSONObject info = new JSONObject(true);
        info.put("orderId", id);
        info.put("scenicAreaName", order.getString("scenicAreaName"));
        info.put("ticketName", order.getString("ticketName"));
        info.put("num", order.getIntValue("num"));
        info.put("useDate", order.getString("useDate"));
        info.put("code", order.getString("code"));
        return info;
    }

    // ---- photographer: "oldPerson".photographers {uid: profile}, "oldPerson".works

    private static final String[] PROFILE = {"name", "serviceArea", "phone", "introduction", "serviceIntroduction",
            "chargeIntroduction", "productionIntroduce", "serviceStartDate", "serviceEndDate"};

    /** The profile of a photographer (empty until he fills it in), or null for someone who is none. */
    private static JSONObject profile(StandInServer server, String uid) {
        return server.store.getJSONObject("oldPerson").getJSONObject("photographers").getJSONObject(uid);
    }

    /** For the person centre's getPersonalData: isPhotographer (the entry shows) and isPhotoStudio (his profile is filled in). */
    static void putPhotographer(StandInServer server, String uid, JSONObject personal) {
        JSONObject profile = profile(server, uid);
        personal.put("isPhotographer", profile == null ? 0 : 1);
        personal.put("isPhotoStudio", profile == null || profile.isEmpty() ? 0 : 1);
    }

    private Object photographerInfo(Map<String, String> params) {
        String uid = uid(params);
        if (profile(server, uid) == null) {
            return refuse(-108, "您还不是摄影师");
        }
        return profile(server, uid);
    }

    /** Every field is needed (as the screen checks). */
    private Object updatePhotographerInfo(Map<String, String> params) {
        String uid = uid(params);
        if (profile(server, uid) == null) {
            return refuse(-108, "您还不是摄影师");
        }
        JSONObject profile = new JSONObject(true);
        for (String field : PROFILE) {
            String value = params.get(field);
            if (value == null || value.trim().isEmpty()) {
                throw new StandInServer.ApiError("信息尚未填写完成");
            }
            profile.put(field, value);
        }
        oldPerson().getJSONObject("photographers").put(uid, profile);
        return null;
    }

    private Object works(Map<String, String> params) {
        String uid = uid(params);
        JSONObject profile = profile(server, uid);
        if (profile == null) {
            return refuse(-108, "您还不是摄影师");
        }
        List<JSONObject> works = StandInServer.select(oldPerson().getJSONArray("works"), w -> uid.equals(w.getString("uid")));
        works.sort(newestFirst("createTime"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : works) {
            JSONObject row = new JSONObject(true);
            row.put("id", w.getString("id"));
            row.put("tags", w.getString("tags"));
            row.put("description", w.getString("description"));
            row.put("words", w.getString("description"));
            row.put("image", w.getString("image"));
            row.put("atlas", w.getJSONArray("atlas"));
            row.put("photographName", profile.getString("name"));
            row.put("serviceArea", profile.getString("serviceArea"));
            row.put("commentNum", StandInServer.select(server.store.getJSONArray("comments"), c -> w.getString("id").equals(c.getString("objectId"))).size());
            rows.add(row);
        }
        return OldApi.page(rows, params, 20);
    }

    private Object addWork(Map<String, String> params) {
        String uid = uid(params);
        JSONObject profile = profile(server, uid);
        if (profile == null) {
            return refuse(-108, "您还不是摄影师");
        }
        if (profile.isEmpty()) {
            return refuse(-113, "请先完善摄影师资料");
        }
        JSONObject work = new JSONObject(true);
        work.put("id", "w" + System.nanoTime());
        work.put("uid", uid);
        work.put("tags", StandInServer.required(params, "tags"));
        work.put("description", StandInServer.required(params, "description"));
        work.put("image", StandInServer.required(params, "image"));
        JSONArray atlas = JSON.parseArray(StandInServer.required(params, "atlas"));
        if (atlas.isEmpty()) {
            throw new StandInServer.ApiError("请上传作品图");
        }
        work.put("atlas", atlas);
        work.put("createTime", now());
        oldPerson().getJSONArray("works").add(work);
        return null;
    }


}
