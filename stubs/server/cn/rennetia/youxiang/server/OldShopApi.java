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
import java.util.TimeZone;

/**
 * The other version's host (see OldApi): the shop tab: banner, icons, lists, hotels, rooms, pictures, cities.
 * Data from the seed's "oldShop" block: banners, hotels, rooms (each of a hotel), cars, foods,
 * recreations, specialties, brands, screens (the food/specialty filter items), photos, areas
 * (provinces with parentId "", cities under them; code is the pinyin initial).
 * Lists are nearest first, paged by pageNumber/pageSize with totalPage and pageNumber beside
 * the data; distances are whole metres from the request's lon (lng for hotels)/lat; the filter's
 * minDistance/maxDistance are kilometres.
 */
final class OldShopApi {

    private OldShopApi() {
    }

    static void install(StandInServer server) {
        String p = OldApi.PREFIX;
        server.register(p + "hotel/banner", params -> shop(server).getJSONArray("banners"));
        server.register(p + "hotel/roomList", params -> OldApi.page(filtered(server, rooms(server, null, params), params, "lng"), params, 10));
        server.register(p + "hotel/hotelOfRooms", params -> OldApi.page(rooms(server, StandInServer.required(params, "hotelId"), params), params, 10));
        server.register(p + "hotel/roomDetail", params -> roomDetail(server, params));
        server.register(p + "hotel/hotelDetail", params -> hotelDetail(server, params));
        server.register(p + "hotel/roomReservation", params -> reserve(server, params));
        server.register(p + "hotel/judgeDate", params -> fullDays(server, StandInServer.required(params, "roomTypeId")));
        server.register(p + "car/findCars", params -> list(server, "cars", "carId", params));
        server.register(p + "car/carDetail", params -> detail(server, "cars", "carId", params));
        server.register(p + "car/getBrand", params -> shop(server).getJSONArray("brands"));
        server.register(p + "food/foodList", params -> list(server, "foods", "foodId", params));
        server.register(p + "food/foodDetail", params -> detail(server, "foods", "id", params));
        server.register(p + "food/specialtyList", params -> list(server, "specialties", "specialtyId", params));
        server.register(p + "food/specialtyDetail", params -> detail(server, "specialties", "id", params));
        server.register(p + "food/getScreen", params -> shop(server).getJSONArray("screens"));
        server.register(p + "recreation/recreations", params -> list(server, "recreations", "recreationId", params));
        server.register(p + "recreation/recreationDetail", params -> detail(server, "recreations", "id", params));
        server.register(p + "my/photographs", params -> photographs(server, params));
        server.register(p + "photo/photoDetail", params -> find(server, "photos", StandInServer.required(params, "photoId"), "作品不存在"));
        server.register(p + "photo/otherPhoto", params -> otherPhotos(server, params));
        server.register(p + "photo/atlas", params -> album(find(server, "photos", StandInServer.required(params, "photoId"), "作品不存在")));
        server.register(p + "recommend/loadArea", params -> areas(server, params));
        server.register(p + "webcast/unvalid/findAreaList", params -> areaList(server, params));
    }

    static JSONObject shop(StandInServer server) {
        return server.store.getJSONObject("oldShop");
    }

    private static List<JSONObject> all(StandInServer server, String kind) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : shop(server).getJSONArray(kind)) {
            all.add((JSONObject) o);
        }
        return all;
    }

    private static JSONObject find(StandInServer server, String kind, String id, String missing) {
        for (JSONObject item : all(server, kind)) {
            if (id.equals(item.getString("id"))) {
                return item;
            }
        }
        throw new StandInServer.ApiError(missing);
    }

    /** A copy of item with its distance (whole metres) from the request's point. */
    private static JSONObject located(JSONObject item, Map<String, String> params, String lonKey) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        String lon = params.get(lonKey), lat = params.get("lat");
        String itemLon = item.containsKey("lng") ? item.getString("lng") : item.getString("lon");
        if (lon != null && lat != null && itemLon != null) {
            copy.put("distance", String.valueOf(Math.round(StandInServer.distanceMetres(Double.parseDouble(lat), Double.parseDouble(lon),
                    item.getDoubleValue("lat"), Double.parseDouble(itemLon)))));
        } else {
            copy.put("distance", "0");
        }
        return copy;
    }

    /** Rooms (of one hotel, or all) with their hotel's star, place and amenities; the room "roomTypeId" is left out. */
    private static List<JSONObject> rooms(StandInServer server, String hotelId, Map<String, String> params) {
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : all(server, "rooms")) {
            if ((hotelId == null || hotelId.equals(room.getString("hotelId"))) && !room.getString("id").equals(params.get("roomTypeId"))) {
                JSONObject hotel = find(server, "hotels", room.getString("hotelId"), "酒店不存在");
                JSONObject copy = new JSONObject(true);
                copy.putAll(room);
                for (String key : new String[]{"star", "level", "lng", "lat", "parking", "restaurant", "wifi", "elevator", "airConditioning"}) {
                    copy.put(key, hotel.get(key));
                }
                rooms.add(located(copy, params, "lng"));
            }
        }
        rooms.sort(Comparator.comparingLong(r -> r.getLongValue("distance")));
        return rooms;
    }

    /** A shop list, nearest first, filtered by the request; "others" lists (excludeKey given) leave that item out. */
    private static Object list(StandInServer server, String kind, String excludeKey, Map<String, String> params) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : all(server, kind)) {
            if (!item.getString("id").equals(params.get(excludeKey))) {
                items.add(located(item, params, "lon"));
            }
        }
        items.sort(Comparator.comparingLong(r -> r.getLongValue("distance")));
        return OldApi.page(filtered(server, items, params, "lon"), params, 10);
    }

    /** The filter screen's conditions: name, price and distance ranges, star, amenities, brand, screenIds. */
    private static List<JSONObject> filtered(StandInServer server, List<JSONObject> items, Map<String, String> params, String lonKey) {
        String name = params.get("name");
        double minPrice = StandInServer.parseDouble(params.get("minPrice"), Double.NEGATIVE_INFINITY), maxPrice = StandInServer.parseDouble(params.get("maxPrice"), Double.POSITIVE_INFINITY);
        double minDistance = StandInServer.parseDouble(params.get("minDistance"), Double.NEGATIVE_INFINITY) * 1000, maxDistance = StandInServer.parseDouble(params.get("maxDistance"), Double.POSITIVE_INFINITY) * 1000;
        List<String> screens = params.get("screenIds") == null ? new ArrayList<>() : JSON.parseArray(params.get("screenIds"), String.class);
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject item : items) {
            double price = item.getDoubleValue("price"), distance = item.getDoubleValue("distance");
            boolean keep = (name == null || item.getString("name").contains(name) || item.getString("type") != null && item.getString("type").contains(name))
                    && price >= minPrice && price <= maxPrice && distance >= minDistance && distance <= maxDistance
                    && (params.get("star") == null || params.get("star").equals(item.getString("level")))
                    && (params.get("brand") == null || params.get("brand").equals(item.getString("brand")));
            for (String amenity : new String[]{"parking", "restaurant", "wifi", "elevator", "airConditioning"}) {
                keep &= params.get(amenity) == null || item.getIntValue(amenity) == 1;
            }
            JSONArray has = item.getJSONArray("screens");
            for (String screen : screens) {
                keep &= has != null && has.contains(screen);
            }
            if (keep) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static Object detail(StandInServer server, String kind, String idKey, Map<String, String> params) {
        return located(find(server, kind, StandInServer.required(params, idKey), "商品不存在"), params, "lon");
    }

    private static Object hotelDetail(StandInServer server, Map<String, String> params) {
        return located(find(server, "hotels", StandInServer.required(params, "hotelId"), "酒店不存在"), params, "lng");
    }

    private static Object roomDetail(StandInServer server, Map<String, String> params) {
        JSONObject room = find(server, "rooms", StandInServer.required(params, "roomId"), "房间不存在");
        JSONObject hotel = find(server, "hotels", room.getString("hotelId"), "酒店不存在");
        JSONObject detail = new JSONObject(true);
        detail.putAll(room);
        for (String key : new String[]{"address", "phone", "lng", "lat", "parking", "restaurant", "wifi", "elevator", "airConditioning"}) {
            detail.put(key, hotel.get(key));
        }
        detail.put("hotelName", hotel.getString("name"));
        detail.put("hotelImage", hotel.getString("image"));
        return located(detail, params, "lng");
    }

    /**
     * Books roomNum rooms from inDate to outDate (ms timestamps): an unpaid hotel order in the
     * shared "oldOrders" (see OldPersonApi), priced on the server; code -1006 when the hotel has
     * fewer rooms of that kind.
     */
    private static Object reserve(StandInServer server, Map<String, String> params) {
        String uid = StandInServer.required(params, "uid");
        if (!uid.equals(params.get("token"))) {
            throw new StandInServer.ApiError("登录已失效");
        }
        server.user(uid);
        JSONObject room = find(server, "rooms", StandInServer.required(params, "roomId"), "房间不存在");
        JSONObject hotel = find(server, "hotels", room.getString("hotelId"), "酒店不存在");
        long in = Long.parseLong(StandInServer.required(params, "inDate")), out = Long.parseLong(StandInServer.required(params, "outDate"));
        int nights = (int) ((out - in) / 86_400_000L);
        int count = StandInServer.parseInt(params.get("roomNum"), 0);
        String tenant = StandInServer.required(params, "tenant");
        String phone = StandInServer.required(params, "phone");
        StandInServer.required(params, "latestTime");
        if (nights < 1 || count < 1) {
            throw new StandInServer.ApiError("入住日期或房间数不对");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        int taken = 0;
        for (java.util.Map.Entry<String, Integer> night : booked(server, room.getString("id")).entrySet()) {
            if (night.getKey().compareTo(day.format(new Date(in))) >= 0 && night.getKey().compareTo(day.format(new Date(out))) < 0) {
                taken = Math.max(taken, night.getValue());
            }
        }
        if (count > room.getIntValue("rooms") - taken) {
            return new StandInServer.Beside(null).put("code", -1006).put("msg", "房间数量不足");
        }
        String price = String.format(Locale.US, "%.2f", room.getDoubleValue("price") * nights * count);
        JSONObject order = OldPersonApi.addOrder(server, OldPersonApi.HOTEL, uid, price);
        order.put("targetId", room.getString("id"));
        order.put("name", hotel.getString("name"));
        order.put("address", hotel.getString("address"));
        order.put("orderInTime", day.format(new Date(in)));
        order.put("orderOutTime", day.format(new Date(out)));
        order.put("tenantInTime", "");
        order.put("tenantOutTime", "");
        order.put("comment", false);
        order.put("roomName", room.getString("name"));
        order.put("roomNum", count);
        order.put("tenant", tenant);
        order.put("phone", phone);
        order.put("latestTime", params.get("latestTime"));
        JSONObject answer = new JSONObject(true);
        answer.put("orderSn", order.getString("sn"));
        answer.put("orderId", order.getString("id"));
        return answer;
    }

    /** The days (yyyy-MM-dd) on which every room of this kind is booked. */
    private static Object fullDays(StandInServer server, String roomId) {
        int rooms = find(server, "rooms", roomId, "房间不存在").getIntValue("rooms");
        JSONArray full = new JSONArray();
        booked(server, roomId).forEach((day, count) -> {
            if (count >= rooms) {
                full.add(day);
            }
        });
        return full;
    }

    /** Rooms of this kind taken per night (yyyy-MM-dd) by the hotel orders. */
    private static java.util.TreeMap<String, Integer> booked(StandInServer server, String roomId) {
        java.util.TreeMap<String, Integer> booked = new java.util.TreeMap<>();
        for (Object o : server.store.getJSONArray("oldOrders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("orderType") == OldPersonApi.HOTEL && roomId.equals(order.getString("targetId"))) {
                java.time.LocalDate day = java.time.LocalDate.parse(order.getString("orderInTime"));
                java.time.LocalDate out = java.time.LocalDate.parse(order.getString("orderOutTime"));
                for (; day.isBefore(out); day = day.plusDays(1)) {
                    booked.merge(day.toString(), Math.max(1, order.getIntValue("roomNum")), Integer::sum);
                }
            }
        }
        return booked;
    }

    /** Photographers' works (type 1), newest seed order, searched by work or photographer name. */
    private static Object photographs(StandInServer server, Map<String, String> params) {
        String name = params.get("name");
        List<JSONObject> works = new ArrayList<>();
        for (JSONObject photo : all(server, "photos")) {
            if (name == null || photo.getString("words").contains(name) || photo.getString("photographName").contains(name)) {
                works.add(photo);
            }
        }
        return OldApi.page(works, params, 10);
    }

    /** A work's album: its atlas (image paths) as pictures {id, image}. */
    private static Object album(JSONObject photo) {
        JSONArray album = new JSONArray();
        JSONArray atlas = photo.getJSONArray("atlas");
        for (int i = 0; i < atlas.size(); i++) {
            album.add(new JSONObject(true).fluentPut("id", photo.getString("id") + "-" + i).fluentPut("image", atlas.getString(i)));
        }
        return album;
    }

    /** The same photographer's other works. */
    private static Object otherPhotos(StandInServer server, Map<String, String> params) {
        String photoId = StandInServer.required(params, "photoId"), photographId = StandInServer.required(params, "photographId");
        List<JSONObject> works = new ArrayList<>();
        for (JSONObject photo : all(server, "photos")) {
            if (photographId.equals(photo.getString("photographId")) && !photoId.equals(photo.getString("id"))) {
                works.add(photo);
            }
        }
        return OldApi.page(works, params, 10);
    }

    /** Areas under parentId (provinces without one), grouped by pinyin initial: [{code, regions}]. */
    private static Object areas(StandInServer server, Map<String, String> params) {
        String parentId = params.get("parentId") == null ? "" : params.get("parentId");
        List<JSONObject> areas = new ArrayList<>();
        for (JSONObject area : all(server, "areas")) {
            if (parentId.equals(area.getString("parentId"))) {
                areas.add(area);
            }
        }
        areas.sort(Comparator.comparing(a -> a.getString("code")));
        JSONArray groups = new JSONArray();
        JSONObject group = null;
        for (JSONObject area : areas) {
            if (group == null || !group.getString("code").equals(area.getString("code"))) {
                group = new JSONObject(true);
                group.put("code", area.getString("code"));
                group.put("regions", new JSONArray());
                groups.add(group);
            }
            JSONObject region = new JSONObject(true);
            for (String key : new String[]{"id", "name", "lon", "lat"}) {
                region.put(key, area.getString(key));
            }
            group.getJSONArray("regions").add(region);
        }
        return groups;
    }

    /** The scenery mode's flat list of cities (areas with a parent): {firstLetter, id, name, lon, lat}. */
    private static Object areaList(StandInServer server, Map<String, String> params) {
        JSONArray list = new JSONArray();
        for (JSONObject area : all(server, "areas")) {
            if (!area.getString("parentId").isEmpty()) {
                JSONObject city = new JSONObject(true);
                city.put("firstLetter", area.getString("code"));
                for (String key : new String[]{"id", "name", "lon", "lat"}) {
                    city.put(key, area.getString(key));
                }
                list.add(city);
            }
        }
        return list;
    }
}
