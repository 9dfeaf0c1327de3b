package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * The seed key "oldCommunity" (owned here):
 *   "nextId"      int, the next id handed out to a new post or guide
 *   "atlas"       the community carousel: [{id, image}]
 *   "journeys"    tour-circle posts, newest first: {id, uid (author), content, address, date, list (image paths),
 *                 likes [uid...], reports [uid...]}
 *   "strategies"  travel guides, newest first: {id, uid (author), spotId (a main-program "spots" id), title, departure,
 *                 destination, number, time, price, startDate, date, coverImage, impression, traffic, accommodation,
 *                 food, shopping, attention (texts) and impressionImage... attentionImage (image path arrays),
 *                 thumbsUp [uid...]}
 *   "collections" [{uid, type, commonId}] (type 1 = guide, 2 = spot)
 *   "signs"       {uid: {signNum, lastDate yyyy-MM-dd}} daily check-ins
 *   "admires"     coin tips: [{uid, strategyId, author, amount, date}]
 * Coins ("youbi"), grades and thumbs-up counts are the members of OldApi.old(server). The comments on posts and
 * guides are those of the old comment list, kept by OldLiveApi ("oldLive" comments of type 9 and 1).
 * Answers the app reads as JsonCallback<String> carry no data.
 * Served here for the community tab and, being the same posts and guides, for the person centre's lists too:
 * my/journeyCircle (type 0 mine, 2 all), my/deleteJourneyCircle, my/collectionStrategy (type 0 mine, 1 collected,
 * 2 all), my/deleteStrategy, my/collect (method 1 collect, 0 cancel: a spot's cancel also removes the main program's
 * collection of it), community/like (type 1 a post, else a guide),
 * community/reportJourneyCircle, and the upload server's youxiang_upload/upload.do and manyUpload.do.
 */

/** The other version's host (see OldApi): the community tab: tour-circle posts, guides, hall of fame, ranks, tipping, check-in. */
final class OldCommunityApi {

    /** The code the tipping screen reads as "not enough coins". */
    static final int NOT_ENOUGH_COINS = -901;

    private OldCommunityApi() {
    }

    static void install(StandInServer server) {
        String p = OldApi.PREFIX;
        server.register(p + "community/index", params -> index(server, params));
        server.register(p + "community/sign", params -> sign(server, params));
        server.register(p + "my/journeyCircle", params -> journeys(server, params));
        server.register(p + "my/saveJourneyCircle", params -> saveJourney(server, params));
        server.register(p + "my/deleteJourneyCircle", params -> deleteJourney(server, params));
        server.register(p + "community/like", params -> like(server, params));
        server.register(p + "community/reportJourneyCircle", params -> report(server, params));
        server.register(p + "my/collectionStrategy", params -> strategies(server, params));
        server.register(p + "my/deleteStrategy", params -> deleteStrategy(server, params));
        server.register(p + "my/collect", params -> collect(server, params));
        server.register(p + "community/strategyDetail", params -> strategyDetail(server, params));
        server.register(p + "community/strategy", params -> saveStrategy(server, params));
        server.register(p + "community/superMan", params -> superMan(server, params));
        server.register(p + "community/richList", params -> richList(server, params));
        server.register(p + "community/admire", params -> admire(server, params));
        server.register(p + "community/atlasDetail", (StandInServer.FileHandler) params -> atlasPage(server, params));
        server.register("/web/strategy/page", (StandInServer.FileHandler) params -> strategyPage(server, params));
        server.register("/youxiang_upload/upload.do", (StandInServer.FileHandler) params -> upload(params));
        server.register("/youxiang_upload/manyUpload.do", (StandInServer.FileHandler) params -> manyUpload(params));
    }

    static JSONObject community(StandInServer server) {
        return server.store.getJSONObject("oldCommunity");
    }

    // ---- the tab's head and the check-in

    private static Object index(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        JSONObject answer = new JSONObject(true);
        answer.put("amount", server.store.getJSONArray("users").size());
        JSONObject sign = uid == null ? null : community(server).getJSONObject("signs").getJSONObject(uid);
        answer.put("isSign", sign != null && today().equals(sign.getString("lastDate")) ? 1 : 0);
        answer.put("atlas", community(server).getJSONArray("atlas"));
        return answer;
    }

    /** isSign 0: signed in now; 1: already signed in today (the count stays). */
    private static Object sign(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject signs = community(server).getJSONObject("signs");
        synchronized (signs) {
            JSONObject sign = signs.getJSONObject(uid);
            if (sign == null) {
                sign = new JSONObject(true).fluentPut("signNum", 0).fluentPut("lastDate", "");
                signs.put(uid, sign);
            }
            JSONObject answer = new JSONObject(true);
            if (today().equals(sign.getString("lastDate"))) {
                answer.put("isSign", 1);
            } else {
                sign.put("signNum", sign.getIntValue("signNum") + 1);
                sign.put("lastDate", today());
                answer.put("isSign", 0);
            }
            answer.put("signNum", sign.getIntValue("signNum"));
            return answer;
        }
    }

    // ---- tour-circle posts

    private static Object journeys(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        boolean mine = StandInServer.parseInt(params.get("type"), 2) == 0;
        if (mine && uid == null) {
            throw new StandInServer.ApiError("请先登录");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : community(server).getJSONArray("journeys")) {
            JSONObject j = (JSONObject) o;
            if (mine && !uid.equals(j.getString("uid"))) {
                continue;
            }
            JSONObject author = server.user(j.getString("uid"));
            JSONObject row = new JSONObject(true);
            row.put("id", j.getString("id"));
            row.put("name", author.getString("nickname"));
            row.put("portrait", author.getString("headportrait"));
            row.put("content", j.getString("content"));
            row.put("address", j.getString("address"));
            row.put("date", j.getString("date"));
            row.put("list", j.getJSONArray("list"));
            row.put("likeNum", j.getJSONArray("likes").size());
            row.put("isLike", uid != null && j.getJSONArray("likes").contains(uid) ? 1 : 0);
            row.put("commentNum", comments(server, 9, j.getString("id")));
            rows.add(row);
        }
        return OldApi.page(rows, params, 10);
    }

    private static Object saveJourney(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String content = StandInServer.required(params, "content");
        String address = StandInServer.required(params, "address");
        JSONArray atlas = JSON.parseArray(params.getOrDefault("atlas", "[]"));
        JSONObject j = new JSONObject(true);
        j.put("id", "j" + nextId(server));
        j.put("uid", uid);
        j.put("content", content);
        j.put("address", address);
        j.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        j.put("list", atlas);
        j.put("likes", new JSONArray());
        j.put("reports", new JSONArray());
        community(server).getJSONArray("journeys").add(0, j);
        return null;
    }

    private static Object deleteJourney(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject j = find(community(server).getJSONArray("journeys"), StandInServer.required(params, "journeyCircleId"), "游圈不存在");
        if (!uid.equals(j.getString("uid"))) {
            throw new StandInServer.ApiError("只能删除自己的游圈");
        }
        community(server).getJSONArray("journeys").remove(j);
        return null;
    }

    /** Likes or unlikes (a second like takes it back) a post (type 1) or a guide; the author's thumbs-up count follows. */
    private static Object like(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String id = StandInServer.required(params, "strategyId");
        boolean journey = "1".equals(params.get("type"));
        JSONObject target = journey ? find(community(server).getJSONArray("journeys"), id, "游圈不存在")
                : find(community(server).getJSONArray("strategies"), id, "攻略不存在");
        JSONArray likes = target.getJSONArray(journey ? "likes" : "thumbsUp");
        JSONObject author = member(server, target.getString("uid"));
        synchronized (likes) {
            boolean liked = likes.remove(uid);
            if (!liked) {
                likes.add(uid);
            }
            author.put("thumbsUp", Math.max(0, author.getIntValue("thumbsUp") + (liked ? -1 : 1)));
            return null;
        }
    }

    private static Object report(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject j = find(community(server).getJSONArray("journeys"), StandInServer.required(params, "journeyCircleId"), "游圈不存在");
        JSONArray reports = j.getJSONArray("reports");
        if (reports.contains(uid)) {
            throw new StandInServer.ApiError("您已举报过该游圈");
        }
        reports.add(uid);
        return null;
    }

    // ---- travel guides

    private static Object strategies(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        int type = StandInServer.parseInt(params.get("type"), 2);
        if (type != 2 && uid == null) {
            throw new StandInServer.ApiError("请先登录");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : community(server).getJSONArray("strategies")) {
            JSONObject s = (JSONObject) o;
            if (type == 0 && !uid.equals(s.getString("uid")) || type == 1 && !collected(server, uid, s.getString("id"))) {
                continue;
            }
            rows.add(strategyRow(server, s, uid));
        }
        return OldApi.page(rows, params, 10);
    }

    private static JSONObject strategyRow(StandInServer server, JSONObject s, String uid) {
        JSONObject row = new JSONObject(true);
        row.put("id", s.getString("id"));
        row.put("image", s.getString("coverImage"));
        row.put("title", s.getString("title"));
        row.put("author", server.user(s.getString("uid")).getString("nickname"));
        row.put("isCollection", collected(server, uid, s.getString("id")) ? 1 : 0);
        row.put("date", s.getString("date"));
        int comments = comments(server, 1, s.getString("id"));
        row.put("commentNum", comments);
        row.put("isOwn", s.getString("uid").equals(uid) ? 1 : 0);
        row.put("comments", comments);
        return row;
    }

    private static Object deleteStrategy(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject s = find(community(server).getJSONArray("strategies"), StandInServer.required(params, "strategyId"), "攻略不存在");
        if (!uid.equals(s.getString("uid"))) {
            throw new StandInServer.ApiError("只能删除自己的攻略");
        }
        community(server).getJSONArray("strategies").remove(s);
        community(server).getJSONArray("collections").removeIf(c -> s.getString("id").equals(((JSONObject) c).getString("commonId")));
        return null;
    }

    /** method 1 collects, 0 cancels; type 1 is a guide (which must exist). */
    private static Object collect(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String id = StandInServer.required(params, "commonId");
        int type = StandInServer.parseInt(StandInServer.required(params, "type"), -1);
        boolean cancel = "0".equals(StandInServer.required(params, "method"));
        if (type == 1) {
            find(community(server).getJSONArray("strategies"), id, "攻略不存在");
        }
        JSONArray collections = community(server).getJSONArray("collections");
        synchronized (collections) {
            JSONObject found = null;
            for (Object o : collections) {
                JSONObject c = (JSONObject) o;
                if (uid.equals(c.getString("uid")) && id.equals(c.getString("commonId")) && type == c.getIntValue("type")) {
                    found = c;
                }
            }
            if (cancel) {
                // a spot the main program collected (its "collections", objectType "0") shows collected here too
                boolean main = type == 2 && StandInServer.array(server.store, "collections").removeIf(o -> uid.equals(((JSONObject) o).getString("memberId"))
                        && "0".equals(((JSONObject) o).getString("objectType")) && id.equals(((JSONObject) o).getString("objectId")));
                if (found == null && !main) {
                    throw new StandInServer.ApiError("尚未收藏");
                }
                collections.remove(found);
            } else {
                if (found != null) {
                    throw new StandInServer.ApiError("已收藏");
                }
                collections.add(new JSONObject(true).fluentPut("uid", uid).fluentPut("type", type).fluentPut("commonId", id));
            }
        }
        return null;
    }

    private static Object strategyDetail(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        JSONObject s = find(community(server).getJSONArray("strategies"), StandInServer.required(params, "strategyId"), "攻略不存在");
        JSONObject author = server.user(s.getString("uid"));
        JSONObject detail = new JSONObject(true);
        detail.put("id", s.getString("id"));
        detail.put("title", s.getString("title"));
        detail.put("spotName", spotName(server, s.getString("spotId")));
        detail.put("image", s.getString("coverImage"));
        detail.put("url", "http://www.travelapp.example:8077/web/strategy/page?id=" + s.getString("id"));
        detail.put("nickName", author.getString("nickname"));
        detail.put("portrait", author.getString("headportrait"));
        detail.put("grade", member(server, s.getString("uid")).getString("grade"));
        detail.put("date", s.getString("date"));
        detail.put("departure", s.getString("departure"));
        detail.put("destination", s.getString("destination"));
        detail.put("number", s.getString("number"));
        detail.put("time", s.getString("time"));
        detail.put("price", s.getString("price"));
        detail.put("startDate", s.getString("startDate"));
        detail.put("thumbsUpNum", s.getJSONArray("thumbsUp").size());
        detail.put("isThumbsUp", uid != null && s.getJSONArray("thumbsUp").contains(uid) ? 1 : 0);
        detail.put("isCollection", collected(server, uid, s.getString("id")) ? 1 : 0);
        detail.put("isOwn", s.getString("uid").equals(uid) ? 1 : 0);
        return detail;
    }

    /** The page a carousel picture opens. */
    private static byte[] atlasPage(StandInServer server, Map<String, String> params) {
        JSONObject atlas = find(community(server).getJSONArray("atlas"), StandInServer.required(params, "id"), "图集不存在");
        return ("<html><body><img src=\"/youxiang_upload" + atlas.getString("image") + "\"/></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The guide's sections as the page its detail screen shows. */
    private static byte[] strategyPage(StandInServer server, Map<String, String> params) {
        JSONObject s = find(community(server).getJSONArray("strategies"), StandInServer.required(params, "id"), "攻略不存在");
        StringBuilder html = new StringBuilder("<html><body><h1>").append(s.getString("title")).append("</h1>");
        String[][] sections = {{"impression", "景区印象"}, {"traffic", "交通"}, {"accommodation", "住宿"}, {"food", "美食"}, {"shopping", "购物"}, {"attention", "注意事项"}};
        for (String[] section : sections) {
            JSONArray images = s.getJSONArray(section[0] + "Image");
            if (!s.getString(section[0]).isEmpty() || images != null && !images.isEmpty()) {
                html.append("<h2>").append(section[1]).append("</h2><p>").append(s.getString(section[0])).append("</p>");
                for (Object image : images == null ? new JSONArray() : images) {
                    html.append("<img src=\"/uploads/").append(image).append("\"/>");
                }
            }
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Object saveStrategy(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject s = new JSONObject(true);
        s.put("id", "s" + nextId(server));
        s.put("uid", uid);
        s.put("spotId", StandInServer.required(params, "spotId"));
        spotName(server, s.getString("spotId"));
        for (String field : new String[]{"title", "departure", "destination", "number", "time", "price", "startDate", "coverImage"}) {
            s.put(field, StandInServer.required(params, field));
        }
        s.put("date", today());
        for (String section : new String[]{"impression", "traffic", "accommodation", "food", "shopping", "attention"}) {
            s.put(section, params.getOrDefault(section, ""));
            s.put(section + "Image", JSON.parseArray(params.getOrDefault(section + "Image", "[]")));
        }
        if (s.getString("impression").isEmpty() && s.getJSONArray("impressionImage").isEmpty()) {
            throw new StandInServer.ApiError("请填写景区印象");
        }
        s.put("thumbsUp", new JSONArray());
        community(server).getJSONArray("strategies").add(0, s);
        return null;
    }

    // ---- hall of fame, ranks, tipping

    /** The guides with the most thumbs-up first. */
    private static Object superMan(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        List<JSONObject> all = new ArrayList<>();
        for (Object o : community(server).getJSONArray("strategies")) {
            all.add((JSONObject) o);
        }
        all.sort(Comparator.comparingInt((JSONObject s) -> -s.getJSONArray("thumbsUp").size()));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : all) {
            rows.add(strategyRow(server, s, uid));
        }
        return OldApi.page(rows, params, 10);
    }

    /**
     * Members ranked by coins (type 1), check-ins (type 2) or thumbs-up (type 3). A logged-in viewer's
     * own entry comes first on every page, as the rank screen takes it off.
     */
    private static Object richList(StandInServer server, Map<String, String> params) {
        String uid = OldApi.viewer(params);
        int type = StandInServer.parseInt(StandInServer.required(params, "type"), 0);
        if (type < 1 || type > 3) {
            throw new StandInServer.ApiError("排行类型错误");
        }
        List<JSONObject> ranked = new ArrayList<>();
        for (Object o : server.store.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            String id = user.getString("id");
            JSONObject m = member(server, id);
            JSONObject sign = community(server).getJSONObject("signs").getJSONObject(id);
            int score = type == 1 ? m.getIntValue("youbi") : type == 2 ? (sign == null ? 0 : sign.getIntValue("signNum")) : m.getIntValue("thumbsUp");
            JSONObject row = new JSONObject(true);
            row.put("id", id);
            row.put("portrait", user.getString("headportrait"));
            row.put("nickName", user.getString("nickname"));
            row.put("data", String.valueOf(score));
            row.put("grade", m.getString("grade"));
            ranked.add(row);
        }
        ranked.sort(Comparator.comparingInt((JSONObject r) -> -Integer.parseInt(r.getString("data"))));
        JSONObject mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).put("rank", i + 1);
            if (ranked.get(i).getString("id").equals(uid)) {
                mine = ranked.get(i);
            }
        }
        int size = Math.max(1, StandInServer.parseInt(params.get("pageSize"), 15));
        int page = Math.max(1, StandInServer.parseInt(params.get("pageNumber"), 1));
        int from = Math.min(ranked.size(), (page - 1) * size);
        JSONArray rows = new JSONArray();
        if (mine != null) {
            rows.add(new JSONObject(new java.util.LinkedHashMap<>(mine)));
        }
        rows.addAll(ranked.subList(from, Math.min(ranked.size(), from + size)));
        return new StandInServer.Beside(rows).put("pageNumber", page).put("totalPage", (ranked.size() + size - 1) / size);
    }

    /** Moves admireAmount coins from the viewer to the guide's author; too few coins answer code -901. */
    private static Object admire(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject s = find(community(server).getJSONArray("strategies"), StandInServer.required(params, "strategyId"), "攻略不存在");
        int amount = StandInServer.parseInt(StandInServer.required(params, "admireAmount"), 0);
        if (amount <= 0) {
            throw new StandInServer.ApiError("打赏数量错误");
        }
        if (uid.equals(s.getString("uid"))) {
            throw new StandInServer.ApiError("不能打赏自己的攻略");
        }
        JSONObject members = OldApi.old(server).getJSONObject("members");
        synchronized (members) {
            JSONObject from = member(server, uid);
            if (from.getIntValue("youbi") < amount) {
                return new StandInServer.Beside(null).put("code", NOT_ENOUGH_COINS).put("msg", "游币不足");
            }
            JSONObject to = member(server, s.getString("uid"));
            from.put("youbi", from.getIntValue("youbi") - amount);
            to.put("youbi", to.getIntValue("youbi") + amount);
        }
        community(server).getJSONArray("admires").add(new JSONObject(true).fluentPut("uid", uid).fluentPut("strategyId", s.getString("id"))
                .fluentPut("author", s.getString("uid")).fluentPut("amount", amount).fluentPut("date", today()));
        return null;
    }

    // ---- the upload server (its answer is the bare body, not an envelope)

    private static byte[] upload(Map<String, String> params) {
        String stored = StandInServer.required(params, "file").split(",")[0];
        return JSON.toJSONBytes(uploaded(stored));
    }

    private static byte[] manyUpload(Map<String, String> params) {
        JSONArray message = new JSONArray();
        String files = params.get("file");
        if (files != null && !files.isEmpty()) {
            for (String stored : files.split(",")) {
                message.add(new JSONObject(true).fluentPut("file", uploaded(stored)));
            }
        }
        return JSON.toJSONBytes(new JSONObject(true).fluentPut("status", "success").fluentPut("message", message));
    }

    private static JSONObject uploaded(String stored) {
        String name = stored.substring(stored.lastIndexOf('/') + 1);
        return new JSONObject(true).fluentPut("type", "image").fluentPut("name", name).fluentPut("source", stored)
                .fluentPut("thumbnail", stored).fluentPut("jcropurl", stored);
    }

    // ---- helpers

    /** How many comments of the type (9 a post, 1 a guide) the old comment list (OldLiveApi's "oldLive") holds on the target. */
    private static int comments(StandInServer server, int type, String targetId) {
        JSONObject live = server.store.getJSONObject("oldLive");
        int count = 0;
        for (Object o : live == null ? new JSONArray() : live.getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            if (type == c.getIntValue("type") && targetId.equals(c.getString("targetId"))) {
                count++;
            }
        }
        return count;
    }

    private static JSONObject find(JSONArray list, String id, String missing) {
        for (Object o : list) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.ApiError(missing);
    }

    private static boolean collected(StandInServer server, String uid, String strategyId) {
        if (uid == null) {
            return false;
        }
        for (Object o : community(server).getJSONArray("collections")) {
            JSONObject c = (JSONObject) o;
            if (uid.equals(c.getString("uid")) && strategyId.equals(c.getString("commonId")) && c.getIntValue("type") == 1) {
                return true;
            }
        }
        return false;
    }

    /** The user's member entry in OldApi's "members" (grade, youbi, thumbsUp), made at grade 1 on first use. */
    static JSONObject member(StandInServer server, String uid) {
        server.user(uid);
        JSONObject members = OldApi.old(server).getJSONObject("members");
        synchronized (members) {
            JSONObject m = members.getJSONObject(uid);
            if (m == null) {
                m = new JSONObject(true).fluentPut("grade", "1").fluentPut("youbi", 0).fluentPut("thumbsUp", 0);
                members.put(uid, m);
            }
            return m;
        }
    }

    private static String spotName(StandInServer server, String spotId) {
        for (Object o : server.store.getJSONArray("spots")) {
            if (spotId.equals(((JSONObject) o).getString("id"))) {
                return ((JSONObject) o).getString("name");
            }
        }
        throw new StandInServer.ApiError("景点不存在");
    }

    private static int nextId(StandInServer server) {
        synchronized (community(server)) {
            int id = community(server).getIntValue("nextId");
            community(server).put("nextId", id + 1);
            return id;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
