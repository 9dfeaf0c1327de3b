package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's endpoints for scenic spots, tickets, ticket orders and their payment, collections, cities
 * and regions, and the city's images, news, activities and videos.
 *
 * Store keys: "cities" (with their images, news, activities, videos and weather forecast) and "spots" (with their
 * tickets and sights), "cityInitials", "collections" (memberId, objectId, objectType, category) and "orders"
 * (ticket orders, also listed by the orders area: status "0" unpaid, "1" paid). Read here: "users", the community
 * area's "tourists" (a purchase's travellers) and "comments" (counted for spots, news, activities and videos).
 */
final class ScenicApi {

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000);

    private ScenicApi() {
    }

    static void install(StandInServer server) {
        JSONObject store = server.store;

        // ---- scenic spots
        server.register("secnic/getCloseSecnicPageList", params -> closeSpots(server, params));
        server.register("/v3/place/around", params -> placesAround(store, params));
        server.register("secnic/getSecnicPageList", params -> {
            String name = params.getOrDefault("secnicName", "").trim();
            List<JSONObject> found = new ArrayList<>();
            for (Object o : store.getJSONArray("spots")) {
                JSONObject spot = (JSONObject) o;
                if (spot.getString("name").contains(name)) {
                    found.add(listItem(server, spot, null));
                }
            }
            return page(found, params);
        });
        server.register("secnic/getSecnicById", params -> {
            JSONObject spot = spot(store, StandInServer.required(params, "id"));
            JSONObject answer = new JSONObject(true);
            for (String field : new String[]{"id", "name", "coverImage", "introduce", "detailAddress", "grade", "longitude", "latitude", "imgList"}) {
                answer.put(field, spot.get(field));
            }
            JSONObject city = server.city(spot.getString("areaCode"));
            answer.put("province", city.getString("province"));
            answer.put("city", city.getString("name"));
            answer.put("commentNum", String.valueOf(countComments(store, spot.getString("id"), "0")));
            return answer;
        });
        server.register("secnic/sharesecnic", params -> {
            JSONObject spot = spot(store, StandInServer.required(params, "id"));
            return share(spot.getString("name"), spot.getString("coverImage"), "secnic/detail?id=" + spot.getString("id"),
                    spot.getString("detailAddress"));
        });
        server.register("secnicspot/getSecnicSpotList", params -> {
            JSONArray sights = spot(store, StandInServer.required(params, "id")).getJSONArray("sights");
            return sights == null ? new JSONArray() : sights;
        });

        // ---- tickets
        server.register("secnicticket/getSecnicTicketListBySecnicId", params -> {
            JSONObject spot = spot(store, StandInServer.required(params, "secnicId"));
            JSONArray answer = new JSONArray();
            for (Object o : tickets(spot)) {
                answer.add(ticketBean(spot, (JSONObject) o));
            }
            return answer;
        });
        server.register("secnicticket/getticketinfobyid", params -> {
            String id = StandInServer.required(params, "id");
            return ticketBean(spotOfTicket(store, id), ticket(store, id));
        });
        server.register("secnicticket/counttotalprice", params -> {
            JSONObject ticket = ticket(store, StandInServer.required(params, "id"));
            int num = Integer.parseInt(StandInServer.required(params, "tourNum"));
            JSONObject answer = new JSONObject(true);
            answer.put("totalPrice", new BigDecimal(ticket.getString("price")).multiply(BigDecimal.valueOf(num)).toPlainString());
            return answer;
        });
        server.register("ticketnotice/getTicketNoticeBySecnicId", params -> {
            // the screen sends the ticket's id under this name: the notice is the ticket's
            JSONObject notice = ticket(store, StandInServer.required(params, "secnicId")).getJSONObject("notice");
            if (notice == null) {
                throw new StandInServer.ApiError("暂无购票须知");
            }
            return notice;
        });
        server.register("secnicticket/confirmPurchase", params -> confirmPurchase(server, params));

        // ---- orders: payment and the voucher
        server.register("payment/orderPayment", params -> {
            JSONObject order = order(store, StandInServer.required(params, "orderId"));
            if (!"0".equals(order.getString("status"))) {
                throw new StandInServer.ApiError("订单已支付");
            }
            String method = StandInServer.required(params, "payMethod");
            order.put("payMethod", method);
            JSONObject answer = new JSONObject(true);
            if ("0".equals(method)) {
                JSONObject biz = new JSONObject(true);
                biz.put("out_trade_no", order.getString("orderSn"));
                biz.put("total_amount", order.getString("amount"));
                biz.put("subject", order.getString("name"));
                biz.put("product_code", "QUICK_MSECURITY_PAY");
                answer.put("body", "app_id=2017000000000000&biz_content=" + biz.toJSONString()
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign=stand-in");
            } else if ("1".equals(method)) {
                // The appid, partnerid and sign are fixed values here. WeChat Pay's app payment
                // expects a prepay id issued by WeChat and a signature over these fields.
                answer.put("appid", "wx0000000000000000");
                answer.put("partnerid", "1900000109");
                answer.put("prepayid", "wx" + order.getString("orderSn"));
                answer.put("noncestr", Long.toHexString(IDS.incrementAndGet()));
                answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.put("package", "Sign=WXPay");
                answer.put("sign", "stand-in");
            } else {
                throw new StandInServer.ApiError("不支持的支付方式");
            }
            return answer;
        });
        server.register("order/getbuyticketinfo", params -> {
            JSONObject order = order(store, StandInServer.required(params, "orderSn"));
            JSONObject answer = new JSONObject(true);
            for (String field : new String[]{"orderSn", "amount", "createDate", "useCode", "qrCode"}) {
                answer.put(field, order.getString(field));
            }
            return answer;
        });

        // ---- collections
        server.register("collect/addCollect", params -> {
            String member = server.user(StandInServer.required(params, "memberId")).getString("id");
            String objectId = StandInServer.required(params, "objectId");
            String objectType = StandInServer.required(params, "objectType");
            if (collection(store, member, objectId, objectType) != null) {
                throw new StandInServer.ApiError("已收藏");
            }
            JSONObject item = new JSONObject(true);
            item.put("id", nextId());
            item.put("memberId", member);
            item.put("objectId", objectId);
            item.put("objectType", objectType);
            item.put("category", params.get("category"));
            item.put("createDate", now());
            StandInServer.array(store, "collections").add(item);
            return null;
        });
        server.register("collect/iscollectorattent", params -> {
            JSONObject answer = new JSONObject(true);
            answer.put("status", collection(store, StandInServer.required(params, "memberId"),
                    StandInServer.required(params, "objectId"), StandInServer.required(params, "objectType")) != null ? "1" : "0");
            return answer;
        });
        server.register("collect/deleteCollect", params -> {
            JSONObject item = collection(store, StandInServer.required(params, "userId"),
                    StandInServer.required(params, "objectId"), StandInServer.required(params, "objectType"));
            if (item == null) {
                throw new StandInServer.ApiError("未收藏");
            }
            StandInServer.array(store, "collections").remove(item);
            return null;
        });

        // ---- cities and regions
        server.register("region/getcitydatapagelt", params -> {
            List<JSONObject> hot = new ArrayList<>();
            List<JSONObject> regions = new ArrayList<>();
            JSONObject initials = store.getJSONObject("cityInitials");
            for (Object o : store.getJSONArray("cities")) {
                JSONObject city = (JSONObject) o;
                String letter = initials.getString(city.getString("areaCode"));
                if (city.getBooleanValue("hot")) {
                    hot.add(region(city));
                }
                JSONObject item = new JSONObject(true);
                item.put("firstLetter", letter);
                item.put("name", city.getString("name"));
                JSONArray spots = new JSONArray();
                for (Object s : store.getJSONArray("spots")) {
                    JSONObject spot = (JSONObject) s;
                    if (city.getString("areaCode").equals(spot.getString("areaCode"))) {
                        JSONObject brief = new JSONObject(true);
                        brief.put("secnicId", spot.getString("id"));
                        brief.put("secnicName", spot.getString("name"));
                        brief.put("firstLetter", letter);
                        brief.put("latitude", spot.getString("latitude"));
                        brief.put("longitude", spot.getString("longitude"));
                        brief.put("regionId", city.getString("areaCode"));
                        spots.add(brief);
                    }
                }
                item.put("regionSecnicList", spots);
                regions.add(item);
            }
            regions.sort(Comparator.comparing(r -> r.getString("firstLetter")));
            JSONObject answer = page(regions, params);
            answer.put("cityList", answer.remove("result"));
            answer.put("hotList", hot);
            return answer;
        });
        server.register("region/getRegionByRegionName", params -> {
            String name = StandInServer.required(params, "regionName");
            for (Object o : store.getJSONArray("cities")) {
                JSONObject city = (JSONObject) o;
                if (name.replace("市", "").equals(city.getString("name"))) {
                    return region(city);
                }
            }
            throw new StandInServer.ApiError("城市不存在");
        });
        // ---- city images
        server.register("cityimages/getAllCategoryCityImagesList", params -> {
            JSONObject city = server.city(StandInServer.required(params, "areaCode"));
            JSONArray answer = new JSONArray();
            for (Object o : StandInServer.array(city, "images")) {
                JSONObject category = (JSONObject) o;
                JSONArray urls = category.getJSONArray("urls");
                JSONObject item = new JSONObject(true);
                item.put("objectId", city.getString("areaCode"));
                item.put("category", category.getString("category"));
                item.put("categoryName", category.getString("categoryName"));
                item.put("sum", String.valueOf(urls.size()));
                JSONArray preview = new JSONArray();
                for (Object url : urls.subList(0, Math.min(6, urls.size()))) {
                    preview.add(new JSONObject(true).fluentPut("url", url));
                }
                item.put("imageList", preview);
                answer.add(item);
            }
            return answer;
        });
        server.register("cityimages/getCityImagesPageListByCategory", params -> {
            JSONObject city = server.city(StandInServer.required(params, "objectId"));
            String category = StandInServer.required(params, "category");
            for (Object o : StandInServer.array(city, "images")) {
                if (category.equals(((JSONObject) o).getString("category"))) {
                    List<JSONObject> images = new ArrayList<>();
                    for (Object url : ((JSONObject) o).getJSONArray("urls")) {
                        images.add(new JSONObject(true).fluentPut("url", url));
                    }
                    JSONObject answer = page(images, params);
                    answer.put("totalcount", answer.getString("totalcount"));
                    return answer;
                }
            }
            throw new StandInServer.ApiError("分类不存在");
        });

        // ---- news, activities and videos of a city
        server.register("news/getNewsPageList", params -> {
            JSONObject city = server.city(StandInServer.required(params, "cityCode"));
            List<JSONObject> news = new ArrayList<>();
            for (Object o : StandInServer.array(city, "news")) {
                news.add(newsItem(store, (JSONObject) o));
            }
            JSONObject answer = new JSONObject(true);
            if (!news.isEmpty()) {
                JSONObject top = news.get(0);
                answer.put("topNews", new JSONObject(true).fluentPut("id", top.get("id")).fluentPut("title", top.get("title"))
                        .fluentPut("imgs", top.get("imgs")));
                answer.put("otherNews", page(news.subList(1, news.size()), params));
            }
            return answer;
        });
        server.register("news/getNewsDetails", params -> {
            JSONObject news = cityItem(store, "news", StandInServer.required(params, "id"));
            return new JSONObject(true).fluentPut("title", news.get("title")).fluentPut("content", news.get("content"))
                    .fluentPut("commentNum", countComments(store, news.getString("id"), "1"));
        });
        server.register("news/shareNews", params -> {
            JSONObject news = cityItem(store, "news", StandInServer.required(params, "id"));
            return share(news.getString("title"), news.getString("imgs").split(",")[0], "news/detail?id=" + news.getString("id"), news.getString("title"));
        });
        server.register("touract/gettouractpagelt", params -> {
            List<JSONObject> acts = new ArrayList<>();
            for (Object o : StandInServer.array(server.city(StandInServer.required(params, "cityCode")), "activities")) {
                JSONObject act = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                for (String field : new String[]{"id", "url", "startDate", "endDate"}) {
                    item.put(field, act.get(field));
                }
                item.put("state", now().compareTo(act.getString("endDate")) > 0 ? "0" : "1");
                acts.add(item);
            }
            return page(acts, params);
        });
        server.register("touract/gettouractdetails", params -> {
            JSONObject act = cityItem(store, "activities", StandInServer.required(params, "id"));
            return new JSONObject(true).fluentPut("type", act.get("type")).fluentPut("url", act.get("link"))
                    .fluentPut("title", act.get("title")).fluentPut("content", act.get("content"))
                    .fluentPut("commentNum", countComments(store, act.getString("id"), "4"));
        });
        server.register("activity/shareAct", params -> {
            JSONObject act = cityItem(store, "activities", StandInServer.required(params, "id"));
            return share(act.getString("title"), act.getString("url"), "touract/detail?id=" + act.getString("id"), act.getString("title"));
        });
        server.register("video/getvideopagelt", params -> {
            List<JSONObject> videos = new ArrayList<>();
            for (Object o : StandInServer.array(server.city(StandInServer.required(params, "cityCode")), "videos")) {
                JSONObject video = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                for (String field : new String[]{"id", "title", "coverImg", "timeLen", "publisherName", "publisherPortrait", "browseNum"}) {
                    item.put(field, video.get(field));
                }
                item.put("commentNum", String.valueOf(countComments(store, video.getString("id"), "2")));
                videos.add(item);
            }
            return page(videos, params);
        });
        server.register("video/getvideodetails", params -> {
            JSONObject video = cityItem(store, "videos", StandInServer.required(params, "id"));
            return new JSONObject(true).fluentPut("title", video.get("title")).fluentPut("videoUrl", video.get("videoUrl"))
                    .fluentPut("coverImage", video.get("coverImg"))
                    .fluentPut("commentNum", String.valueOf(countComments(store, video.getString("id"), "2")));
        });
    }

    // ---- spots

    /**
     * AMap's search around a point (the map host's /v3/place/around, as the AMap search stand-in asks it): the spots
     * within radius metres (5000 when absent) of "lon,lat" whose name holds the keywords, nearest first, as {count, pois}
     * with the page asked for by page (from 1) and offset (20 when absent); each poi {id, name, location "lon,lat",
     * address, distance}.
     */
    private static Object placesAround(JSONObject store, Map<String, String> params) {
        String[] at = StandInServer.required(params, "location").split(",");
        double lon = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
        int radius = StandInServer.parseInt(params.get("radius"), 5000);
        String keywords = params.getOrDefault("keywords", "");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : store.getJSONArray("spots")) {
            JSONObject spot = (JSONObject) o;
            long metres = Math.round(StandInServer.distanceMetres(lat, lon, spot.getDoubleValue("latitude"), spot.getDoubleValue("longitude")));
            // Only the store's spots are searched, and a keyword matches only as a plain substring
            // of the spot's name. AMap's real search looks through its own POI data and does not
            // work this way.
            if (metres <= radius && spot.getString("name").contains(keywords)) {
                JSONObject poi = new JSONObject(true);
                poi.put("id", spot.getString("id"));
                poi.put("name", spot.getString("name"));
                poi.put("location", spot.getString("longitude") + "," + spot.getString("latitude"));
                poi.put("address", spot.getString("detailAddress"));
                poi.put("distance", String.valueOf(metres));
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingLong(poi -> poi.getLongValue("distance")));
        int page = Math.max(1, StandInServer.parseInt(params.get("page"), 1));
        int size = Math.max(1, StandInServer.parseInt(params.get("offset"), 20));
        int from = Math.min(found.size(), (page - 1) * size);
        JSONObject answer = new JSONObject(true);
        answer.put("count", String.valueOf(found.size()));
        answer.put("pois", new JSONArray(new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)))));
        return answer;
    }

    /** Every spot, nearest first from the given latitude/longitude (or "lon,lat" location), with its distance in metres. */
    private static Object closeSpots(StandInServer server, Map<String, String> params) {
        double lat, lon;
        if (params.get("latitude") != null && params.get("longitude") != null) {
            lat = Double.parseDouble(params.get("latitude"));
            lon = Double.parseDouble(params.get("longitude"));
        } else {
            String[] at = StandInServer.required(params, "location").split(",");
            lon = Double.parseDouble(at[0]);
            lat = Double.parseDouble(at[1]);
        }
        List<JSONObject> spots = new ArrayList<>();
        for (Object o : server.store.getJSONArray("spots")) {
            spots.add(listItem(server, (JSONObject) o, new double[]{lat, lon}));
        }
        spots.sort(Comparator.comparingDouble(spot -> spot.getDoubleValue("distance")));
        return page(spots, params);
    }

    private static JSONObject listItem(StandInServer server, JSONObject spot, double[] from) {
        JSONObject item = new JSONObject(true);
        for (String field : new String[]{"id", "name", "coverImage", "tags", "detailAddress"}) {
            item.put(field, spot.get(field));
        }
        item.put("commentNum", String.valueOf(countComments(server.store, spot.getString("id"), "0")));
        if (from != null) {
            double metres = StandInServer.distanceMetres(from[0], from[1], spot.getDoubleValue("latitude"), spot.getDoubleValue("longitude"));
            item.put("distance", String.valueOf(Math.round(metres)));
        }
        return item;
    }

    private static JSONObject spot(JSONObject store, String id) {
        for (Object o : store.getJSONArray("spots")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.ApiError("景区不存在");
    }

    private static JSONArray tickets(JSONObject spot) {
        return spot.getJSONArray("tickets") == null ? new JSONArray() : spot.getJSONArray("tickets");
    }

    private static JSONObject spotOfTicket(JSONObject store, String ticketId) {
        for (Object o : store.getJSONArray("spots")) {
            for (Object t : tickets((JSONObject) o)) {
                if (ticketId.equals(((JSONObject) t).getString("id"))) {
                    return (JSONObject) o;
                }
            }
        }
        throw new StandInServer.ApiError("门票不存在");
    }

    private static JSONObject ticket(JSONObject store, String ticketId) {
        for (Object t : tickets(spotOfTicket(store, ticketId))) {
            if (ticketId.equals(((JSONObject) t).getString("id"))) {
                return (JSONObject) t;
            }
        }
        throw new StandInServer.ApiError("门票不存在");
    }

    private static JSONObject ticketBean(JSONObject spot, JSONObject ticket) {
        JSONObject bean = new JSONObject(true);
        bean.put("id", ticket.getString("id"));
        bean.put("secnicId", spot.getString("id"));
        bean.put("name", ticket.getString("name"));
        bean.put("supplierPlatform", ticket.getString("supplierPlatform"));
        bean.put("price", ticket.getString("price"));
        return bean;
    }

    // ---- orders

    /** Creates an unpaid order for one ticket per chosen traveller (comma-separated ids of the buyer's travellers). */
    private static Object confirmPurchase(StandInServer server, Map<String, String> params) {
        JSONObject store = server.store;
        String ticketId = StandInServer.required(params, "id");
        String userId = server.user(StandInServer.required(params, "userId")).getString("id");
        String travellers = params.get("travellers");
        if (travellers == null || travellers.trim().isEmpty()) {
            throw new StandInServer.ApiError("请选择出行人");
        }
        String[] ids = travellers.split(",");
        for (String id : ids) {
            boolean known = false;
            for (Object o : StandInServer.array(store, "tourists")) {
                JSONObject tourist = (JSONObject) o;
                known |= id.equals(tourist.getString("id")) && userId.equals(tourist.getString("memberId"));
            }
            if (!known) {
                throw new StandInServer.ApiError("出行人不存在");
            }
        }
        JSONObject spot = spotOfTicket(store, ticketId);
        JSONObject ticket = ticket(store, ticketId);
        String orderId = nextId();
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("orderSn", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + orderId);
        order.put("userId", userId);
        order.put("secnicId", spot.getString("id"));
        order.put("secnicName", spot.getString("name"));
        order.put("ticketId", ticketId);
        order.put("name", ticket.getString("name"));
        order.put("coverImage", spot.getString("coverImage"));
        order.put("price", ticket.getString("price"));
        order.put("num", String.valueOf(ids.length));
        order.put("amount", new BigDecimal(ticket.getString("price")).multiply(BigDecimal.valueOf(ids.length)).toPlainString());
        order.put("travellers", travellers);
        order.put("status", "0");
        order.put("createDate", now());
        order.put("useCode", String.format(Locale.ROOT, "%08d", Math.abs(orderId.hashCode()) % 100_000_000));
        order.put("qrCode", "youxiang://ticket/check?orderSn=" + order.getString("orderSn") + "&useCode=" + order.getString("useCode"));
        StandInServer.array(store, "orders").add(order);
        JSONObject answer = new JSONObject(true);
        for (String field : new String[]{"orderId", "amount", "name", "price", "num"}) {
            answer.put(field, order.get(field));
        }
        return answer;
    }

    /** An order by its id or its serial number. */
    private static JSONObject order(JSONObject store, String idOrSn) {
        for (Object o : StandInServer.array(store, "orders")) {
            JSONObject order = (JSONObject) o;
            if (idOrSn.equals(order.getString("orderId")) || idOrSn.equals(order.getString("orderSn"))) {
                return order;
            }
        }
        throw new StandInServer.ApiError("订单不存在");
    }

    // ---- collections and comments

    private static JSONObject collection(JSONObject store, String member, String objectId, String objectType) {
        for (Object o : StandInServer.array(store, "collections")) {
            JSONObject item = (JSONObject) o;
            if (member.equals(item.getString("memberId")) && objectId.equals(item.getString("objectId"))
                    && objectType.equals(item.getString("objectType"))) {
                return item;
            }
        }
        return null;
    }

    /** How many comments (the community area's "comments") an object of the type has. */
    private static int countComments(JSONObject store, String objectId, String objectType) {
        int count = 0;
        for (Object o : StandInServer.array(store, "comments")) {
            JSONObject comment = (JSONObject) o;
            if (objectId.equals(comment.getString("objectId")) && objectType.equals(comment.getString("objectType"))) {
                count++;
            }
        }
        return count;
    }

    // ---- cities

    private static JSONObject region(JSONObject city) {
        JSONObject item = new JSONObject(true);
        item.put("name", city.getString("name"));
        item.put("areaCode", city.getString("areaCode"));
        item.put("longtitude", city.getString("longitude"));
        item.put("latitude", city.getString("latitude"));
        return item;
    }

    /** A news item, activity or video of any city, by its id. */
    private static JSONObject cityItem(JSONObject store, String kind, String id) {
        for (Object c : store.getJSONArray("cities")) {
            for (Object o : StandInServer.array((JSONObject) c, kind)) {
                if (o instanceof JSONObject && id.equals(((JSONObject) o).getString("id"))) {
                    return (JSONObject) o;
                }
            }
        }
        throw new StandInServer.ApiError("内容不存在");
    }

    private static JSONObject newsItem(JSONObject store, JSONObject news) {
        JSONObject item = new JSONObject(true);
        for (String field : new String[]{"id", "title", "imgs", "publishDate", "browseNum"}) {
            item.put(field, news.get(field));
        }
        item.put("type", news.getString("imgs") != null && news.getString("imgs").split(",").length >= 3 ? 1 : 0);
        item.put("commentNum", countComments(store, news.getString("id"), "1"));
        return item;
    }

    // ---- helpers

    private static JSONObject share(String title, String img, String path, String content) {
        JSONObject answer = new JSONObject(true);
        answer.put("title", title);
        answer.put("img", img);
        answer.put("url", "http://www.tourapp.example/" + path);
        answer.put("content", content);
        return answer;
    }

    /** The request's page ("page" from 1, "pagesize") of the list, as {totalcount, result}. */
    private static JSONObject page(List<JSONObject> all, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("pagesize", "10"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        JSONObject answer = new JSONObject(true);
        answer.put("totalcount", all.size());
        answer.put("result", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
        return answer;
    }

    private static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
