package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The other version's host (see OldApi): the scenic-spots tab: lists, detail, discussions, guides, tickets.
 * The spots are the main program's seed "spots" (with their cities, tickets and sights); the seed block
 * "oldSpot" adds what only the old screens show: each spot's type, seasons, "recommend" flag and SOS phones,
 * the coin rules of tickets (parities, per-ticket maxNumber, the validity date) and the discussions.
 * Upload paths: the old code puts its upload root before a path, so "upload/spot/a.png" is answered as "/spot/a.png".
 */
final class OldSpotApi {

    private static final String SPOT = OldApi.PREFIX + "spot/";

    private OldSpotApi() {
    }

    static void install(StandInServer server) {
        server.register(SPOT + "sopt", params -> list(server, params));
        server.register(SPOT + "soptDetail", params -> detail(server, params));
        server.register(SPOT + "atlas", params -> atlas(spot(server, StandInServer.required(params, "soptId"))));
        server.register(SPOT + "ticketList", params -> tickets(server, params));
        server.register(SPOT + "ticketDetail", params -> ticketDetail(server, params));
        server.register(SPOT + "buyTicket", params -> buyTicket(server, params));
        server.register(SPOT + "discuss", params -> discussions(server, params));
        server.register(SPOT + "saveDiscuss", params -> saveDiscussion(server, params));
        server.register(SPOT + "places", params -> places(spot(server, StandInServer.required(params, "soptId"))));
        server.register(SPOT + "placeDetails", params -> place(server, StandInServer.required(params, "placeId")));
        server.register(SPOT + "sosPhones", params -> new JSONObject(true).fluentPut("phone",
                extra(server, spot(server, StandInServer.required(params, "soptId"))).getString("sosPhones")));
        // the audio guides' sound files (any path under /upload/audio/), as the media host serves them
        for (Object o : server.store.getJSONArray("spots")) {
            for (Object sight : sights((JSONObject) o)) {
                String audio = ((JSONObject) sight).getString("audioIntroduce");
                if (audio != null && !audio.isEmpty()) {
                    // Each audio path answers only the UTF-8 bytes of "ID3 " followed by the path
                    // itself, not the sound file stored at that path, which is what a media host
                    // would send.
                    server.register("/" + audio, (StandInServer.FileHandler) params -> ("ID3 " + audio).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    // ---- spots

    /** spot/sopt: status 0 all, 1 near (nearest first, without spotId), 2 recommended; by name and the filter's type, season, region, min/max metres; paged by pageNumber/pageSize. */
    private static Object list(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        int status = StandInServer.parseInt(params.get("status"), 0);
        String name = params.get("name");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : server.store.getJSONArray("spots")) {
            JSONObject spot = (JSONObject) o;
            JSONObject extra = extra(server, spot);
            JSONObject bean = bean(server, spot, params, uid);
            long distance = bean.getLongValue("distance");
            if ((name != null && !name.isEmpty() && !spot.getString("name").contains(name))
                    || (status == 1 && spot.getString("id").equals(params.get("spotId")))
                    || (status == 2 && !extra.getBooleanValue("recommend"))
                    || !anyOf(params.get("type"), extra.getString("type"))
                    || !anyOf(params.get("season"), extra.getString("season"))
                    || (params.get("region") != null && !params.get("region").isEmpty() && !region(server, spot, params.get("region")))
                    || (params.get("min") != null && distance < StandInServer.parseInt(params.get("min"), 0))
                    || (params.get("max") != null && distance > StandInServer.parseInt(params.get("max"), Integer.MAX_VALUE))) {
                continue;
            }
            found.add(bean);
        }
        if (status == 1) {
            found.sort(Comparator.comparingLong(bean -> bean.getLongValue("distance")));
        }
        return OldApi.page(found, params, 20);
    }

    /** spot/soptDetail: one spot with its distance from lat/lon, its atlas and whether the user collected it. */
    private static Object detail(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        JSONObject spot = spot(server, StandInServer.required(params, "soptId"));
        JSONObject bean = bean(server, spot, params, uid);
        bean.put("atlas", atlas(spot));
        return bean;
    }

    /** The old ScenicSpot bean of a seed spot. */
    private static JSONObject bean(StandInServer server, JSONObject spot, Map<String, String> params, String uid) {
        JSONObject extra = extra(server, spot);
        JSONObject city = city(server, spot.getString("areaCode"));
        JSONObject bean = new JSONObject(true);
        bean.put("id", spot.getString("id"));
        bean.put("image", upload(spot.getString("coverImage")));
        bean.put("title", spot.getString("name"));
        bean.put("subtitle", extra.getString("type"));
        bean.put("province", city == null ? "" : city.getString("province"));
        bean.put("city", city == null ? "" : city.getString("name"));
        bean.put("level", new String(new char[spot.getIntValue("grade")]).replace('\0', 'A'));
        bean.put("labels", spot.getString("tags"));
        bean.put("season", extra.getString("season"));
        bean.put("introduce", spot.getString("introduce").replaceAll("<[^>]*>", ""));
        bean.put("lat", spot.getString("latitude"));
        bean.put("lon", spot.getString("longitude"));
        double lat = StandInServer.parseDouble(params.get("lat"), 0), lon = StandInServer.parseDouble(params.get("lon"), 0);
        bean.put("distance", Math.round(StandInServer.distanceMetres(lat, lon, spot.getDoubleValue("latitude"), spot.getDoubleValue("longitude"))));
        bean.put("commentNum", spot.getIntValue("commentNum"));
        bean.put("isCollection", uid != null && collected(server, uid, spot.getString("id")) ? 1 : 0);
        return bean;
    }

    private static JSONArray atlas(JSONObject spot) {
        JSONArray atlas = new JSONArray();
        List<String> images = new ArrayList<>();
        images.add(spot.getString("coverImage"));
        for (Object image : spot.getJSONArray("imgList")) {
            images.add((String) image);
        }
        for (int i = 0; i < images.size(); i++) {
            atlas.add(new JSONObject(true).fluentPut("id", spot.getString("id") + "-a" + (i + 1)).fluentPut("image", upload(images.get(i))));
        }
        return atlas;
    }

    // ---- places inside a spot (the seed's "sights"): guide map, place detail, audio guide

    private static JSONArray places(JSONObject spot) {
        JSONArray places = new JSONArray();
        JSONArray sights = sights(spot);
        for (int i = 0; i < sights.size(); i++) {
            places.add(place(spot, i));
        }
        return places;
    }

    /** A place's id is its spot's id, "-" and its number in the spot's sights, from 1. */
    static JSONObject place(StandInServer server, String placeId) {
        int dash = placeId.lastIndexOf('-');
        if (dash > 0) {
            JSONObject spot = spot(server, placeId.substring(0, dash));
            int index = StandInServer.parseInt(placeId.substring(dash + 1), 0) - 1;
            if (index >= 0 && index < sights(spot).size()) {
                return place(spot, index);
            }
        }
        throw new StandInServer.ApiError("景点不存在");
    }

    private static JSONObject place(JSONObject spot, int index) {
        JSONObject sight = sights(spot).getJSONObject(index);
        JSONArray imgList = spot.getJSONArray("imgList");
        String image = imgList.isEmpty() ? spot.getString("coverImage") : imgList.getString(index % imgList.size());
        JSONObject place = new JSONObject(true);
        place.put("id", spot.getString("id") + "-" + (index + 1));
        place.put("name", sight.getString("name"));
        place.put("image", upload(image));
        place.put("icon", upload(sight.getString("icon")));
        place.put("lat", sight.getString("latitude"));
        place.put("lon", sight.getString("longitude"));
        place.put("images", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", place.getString("id") + "-a1").fluentPut("image", upload(image))));
        JSONArray radios = new JSONArray();
        String audio = sight.getString("audioIntroduce");
        if (audio != null && !audio.isEmpty()) {
            radios.add(new JSONObject(true).fluentPut("title", sight.getString("name") + "讲解").fluentPut("url", upload(audio)));
        }
        place.put("radios", radios);
        return place;
    }

    private static JSONArray sights(JSONObject spot) {
        JSONArray sights = spot.getJSONArray("sights");
        return sights == null ? new JSONArray() : sights;
    }

    // ---- tickets

    /** spot/ticketList: a spot's tickets, paged. */
    private static Object tickets(StandInServer server, Map<String, String> params) {
        JSONObject spot = spot(server, StandInServer.required(params, "soptId"));
        List<JSONObject> tickets = new ArrayList<>();
        for (Object o : spot.getJSONArray("tickets")) {
            tickets.add(ticket(server, (JSONObject) o, null));
        }
        return OldApi.page(tickets, params, 20);
    }

    /** spot/ticketDetail: one ticket with the logged-in user's coins. */
    private static Object ticketDetail(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String ticketId = StandInServer.required(params, "ticketId");
        return ticket(server, (JSONObject) findTicket(server, ticketId)[1], uid);
    }

    /** The old Ticket bean: id, name, type, price, endDate, maxNumber (coins usable), parities (coins a yuan), myYoubi. */
    private static JSONObject ticket(StandInServer server, JSONObject ticket, String uid) {
        JSONObject rules = oldSpot(server).getJSONObject("tickets").getJSONObject(ticket.getString("id"));
        JSONObject bean = new JSONObject(true);
        bean.put("id", ticket.getString("id"));
        bean.put("name", ticket.getString("name"));
        bean.put("type", ticket.getString("name"));
        bean.put("price", ticket.getString("price"));
        bean.put("endDate", oldSpot(server).getString("ticketEndDate"));
        bean.put("maxNumber", rules == null ? 0 : rules.getIntValue("maxNumber"));
        bean.put("parities", oldSpot(server).getIntValue("parities"));
        if (uid != null) {
            bean.put("myYoubi", youbi(server, uid));
        }
        return bean;
    }

    /**
     * spot/buyTicket: checks the coins (at most the ticket's maxNumber, code -902 beyond it; at most the
     * user's coins) and the amount (num × price − deduction / parities), takes the coins and adds an unpaid
     * ticket order (kind 3) to "oldOrders"; answers {sn, amount}.
     */
    private static Object buyTicket(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        Object[] found = findTicket(server, StandInServer.required(params, "ticketId"));
        JSONObject spot = (JSONObject) found[0];
        JSONObject ticket = ticket(server, (JSONObject) found[1], uid);
        String tourist = StandInServer.required(params, "tourist");
        String phone = StandInServer.required(params, "phone");
        int num = StandInServer.parseInt(params.get("num"), 0);
        int deduction = StandInServer.parseInt(params.get("deduction"), 0);
        if (num <= 0) {
            throw new StandInServer.ApiError("请选择门票数量");
        }
        if (deduction < 0 || deduction > ticket.getIntValue("maxNumber")) {
            return new StandInServer.Beside(null).put("code", -902).put("msg", "游币抵扣超出范围");
        }
        if (deduction > ticket.getIntValue("myYoubi")) {
            throw new StandInServer.ApiError("游币不足");
        }
        double amount = num * Double.parseDouble(ticket.getString("price")) - (double) deduction / ticket.getIntValue("parities");
        if (Math.abs(amount - StandInServer.parseDouble(params.get("amount"), 0)) > 0.005) {
            throw new StandInServer.ApiError("订单金额有误");
        }
        JSONObject member = OldApi.old(server).getJSONObject("members").getJSONObject(uid);
        if (member != null) {
            member.put("youbi", member.getIntValue("youbi") - deduction);
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        JSONObject order = OldPersonApi.addOrder(server, OldPersonApi.TICKETS, uid, String.format(java.util.Locale.US, "%.2f", amount));
        order.put("targetId", spot.getString("id"));
        order.put("scenicAreaName", spot.getString("name"));
        order.put("ticketName", ticket.getString("name"));
        order.put("num", num);
        order.put("orderDate", today);
        order.put("useDate", today);
        order.put("expireDate", ticket.getString("endDate"));
        order.put("playDate", "");
        order.put("assistCheckNo", order.getString("sn").substring(order.getString("sn").length() - 6));
        order.put("code", "YXT" + order.getString("sn"));
        order.put("comment", false);
        order.put("tourist", tourist);
        order.put("phone", phone);
        order.put("deduction", deduction);
        return new JSONObject(true).fluentPut("sn", order.getString("sn")).fluentPut("amount", amount);
    }

    /** {spot, ticket} of a ticket id. */
    private static Object[] findTicket(StandInServer server, String ticketId) {
        for (Object o : server.store.getJSONArray("spots")) {
            for (Object t : ((JSONObject) o).getJSONArray("tickets")) {
                if (ticketId.equals(((JSONObject) t).getString("id"))) {
                    return new Object[]{o, t};
                }
            }
        }
        throw new StandInServer.ApiError("门票不存在");
    }

    private static int youbi(StandInServer server, String uid) {
        JSONObject member = OldApi.old(server).getJSONObject("members").getJSONObject(uid);
        return member == null ? 0 : member.getIntValue("youbi");
    }

    // ---- discussions

    /** spot/discuss: a spot's discussions older than endDate (ms), newest first, pageSize of them; date is the paging cursor. */
    private static Object discussions(StandInServer server, Map<String, String> params) {
        String spotId = spot(server, StandInServer.required(params, "soptId")).getString("id");
        long before = parseLong(params.get("endDate"), Long.MAX_VALUE);
        int size = Math.max(1, StandInServer.parseInt(params.get("pageSize"), 20));
        List<JSONObject> found = new ArrayList<>();
        for (Object o : oldSpot(server).getJSONArray("discussions")) {
            JSONObject d = (JSONObject) o;
            if (spotId.equals(d.getString("spotId")) && parseLong(d.getString("date"), 0) < before) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparingLong((JSONObject d) -> parseLong(d.getString("date"), 0)).reversed());
        JSONArray answer = new JSONArray();
        for (JSONObject d : found.subList(0, Math.min(size, found.size()))) {
            answer.add(new JSONObject(true).fluentPut("name", server.user(d.getString("uid")).getString("nickname"))
                    .fluentPut("content", d.getString("content")).fluentPut("date", d.getString("date")));
        }
        return answer;
    }

    /** spot/saveDiscuss: the logged-in user's new discussion of a spot. */
    private static Object saveDiscussion(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String spotId = spot(server, StandInServer.required(params, "soptId")).getString("id");
        String content = params.get("content") == null ? "" : params.get("content").trim();
        if (content.isEmpty()) {
            throw new StandInServer.ApiError("请输入讨论内容");
        }
        JSONArray discussions = oldSpot(server).getJSONArray("discussions");
        synchronized (discussions) {
            JSONObject d = new JSONObject(true);
            d.put("id", "sd" + (discussions.size() + 1) + "-" + System.nanoTime() % 10000);
            d.put("spotId", spotId);
            d.put("uid", uid);
            d.put("content", content);
            d.put("date", String.valueOf(System.currentTimeMillis()));
            discussions.add(d);
            return null;
        }
    }

    // ---- helpers

    private static JSONObject spot(StandInServer server, String id) {
        for (Object o : server.store.getJSONArray("spots")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.ApiError("景区不存在");
    }

    private static JSONObject oldSpot(StandInServer server) {
        return server.store.getJSONObject("oldSpot");
    }

    private static JSONObject extra(StandInServer server, JSONObject spot) {
        JSONObject extra = oldSpot(server).getJSONObject("spots").getJSONObject(spot.getString("id"));
        return extra == null ? new JSONObject() : extra;
    }

    private static JSONObject city(StandInServer server, String areaCode) {
        for (Object o : server.store.getJSONArray("cities")) {
            if (((JSONObject) o).getString("areaCode").equals(areaCode)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A region chosen in the old city list: the city's area code, its name or its province. */
    private static boolean region(StandInServer server, JSONObject spot, String region) {
        JSONObject city = city(server, spot.getString("areaCode"));
        return region.equals(spot.getString("areaCode"))
                || (city != null && (region.equals(city.getString("name")) || region.equals(city.getString("province"))));
    }

    /** Whether the comma-separated wanted values (none: any) meet the comma-separated values held. */
    private static boolean anyOf(String wanted, String held) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        List<String> have = held == null ? new ArrayList<>() : Arrays.asList(held.split(","));
        for (String w : wanted.split(",")) {
            if (!w.isEmpty() && have.contains(w)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the user collected the spot through the old host's shared my/collect (type 2 = spot): its
     * collections are the community area's "oldCommunity".collections {uid, type, commonId} or the main
     * program's "collections" {memberId, objectId, objectType "0"}, whichever area answers my/collect.
     */
    private static boolean collected(StandInServer server, String uid, String spotId) {
        JSONObject community = server.store.getJSONObject("oldCommunity");
        JSONArray old = community == null ? null : community.getJSONArray("collections");
        for (Object o : old == null ? new JSONArray() : old) {
            JSONObject c = (JSONObject) o;
            if (uid.equals(c.getString("uid")) && "2".equals(c.getString("type")) && spotId.equals(c.getString("commonId"))) {
                return true;
            }
        }
        JSONArray main = server.store.getJSONArray("collections");
        for (Object o : main == null ? new JSONArray() : main) {
            JSONObject c = (JSONObject) o;
            if (uid.equals(c.getString("memberId")) && "0".equals(c.getString("objectType")) && spotId.equals(c.getString("objectId"))) {
                return true;
            }
        }
        return false;
    }

    /** "upload/spot/a.png" as the old code's upload-relative "/spot/a.png"; empty stays empty. */
    static String upload(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("upload/") ? path.substring("upload".length()) : "/" + path;
    }

    private static long parseLong(String text, long otherwise) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }
}
