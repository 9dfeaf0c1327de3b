package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/*
 * The seed key "oldLive" (owned here):
 *   "nextId"        int, the next id handed out to a comment or a video
 *   "comments"      comments of the old comment list: {id, type, targetId, uid, content, date (ms), parentId}
 *                   (the community tab counts its posts' and guides' comments here: OldCommunityApi.comments)
 *   "shares"        shares reported after they went out: [{uid, platform}]
 *   "anchors"       {uid: {userType 0 none / 1 waiting / 2 refused / 3 anchor, checkdesc, imToken, liveName, liveHeadUrl,
 *                   introduce, email, job (and from a registration realName, idcard, regionId, idPhotos)}}, merged into
 *                   my/getPersonalData (an anchor's sex and birthday edits go to the user; every user's profile has
 *                   the IM token "im-" + uid)
 *   "follows"       {anchorUid: [follower uid...]}
 *   "videos"        live rooms and recordings, newest first: {id, anchorId, name, imgUrl, live, scanNum, roomId,
 *                   channelId, rtmppullurl, playUrl, address, scenicAreaName, scenicAreaId, cityName, latitude, longitude}
 *   "videoComments" [{id, videoId, uid, comment, time (ms)}]
 *   "reports"       [{type (1 a user), target, uid, reason}]
 *   "gifts"         gifts an anchor received: [{anchorId, uid, giftname, type, total}]
 * The old token is the uid: the "valid" (logged-in) webcast paths refuse a request without one (OldApi.loggedIn). The webcast
 * writes (registeAnchor, commentVideo, reportVideo, shareAnchorPage, updateAnchor*) answer code 1 for success,
 * which is what their callers check.
 */

/** The other version's host (see OldApi): comments, sharing, live rooms and videos. */
final class OldLiveApi {

    private static final String CAST = OldApi.PREFIX + "webcast/";

    private OldLiveApi() {
    }

    static void install(StandInServer server) {
        String p = OldApi.PREFIX;
        server.register(p + "community/comments", params -> comments(server, params));
        server.register(p + "spot/saveComment", params -> saveComment(server, params));
        server.register(p + "my/shareInformation", params -> shareInformation(server, params));
        server.register(p + "my/share", params -> share(server, params));
        server.register(CAST + "unvalid/shareAnchorPage", params -> written(anchorPage(server, params)));
        server.register(CAST + "unvalid/findMainLiveVideo", params -> videos(server, params, v -> v.getBooleanValue("live")));
        server.register(CAST + "unvalid/findHistoryLiveVideo", params -> videos(server, params, v -> !v.getBooleanValue("live")));
        server.register(CAST + "unvalid/findLastLiveVideoByAnchor", params -> videos(server, params,
                v -> StandInServer.required(params, "anchorid").equals(v.getString("anchorId"))));
        server.register(CAST + "valid/findLastLiveVideoByAnchor", params -> videos(server, params,
                v -> OldApi.loggedIn(params).equals(v.getString("anchorId"))));
        server.register(CAST + "unvalid/findLastLiveVideoByArea", params -> videos(server, params,
                v -> StandInServer.required(params, "scenicid").equals(v.getString("scenicAreaId"))));
        server.register(CAST + "unvalid/findHotArea", params -> areasAndAnchors(server, ""));
        server.register(CAST + "unvalid/findAreaOrAnchor", params -> areasAndAnchors(server, StandInServer.required(params, "queryKey").trim()));
        server.register(CAST + "unvalid/checkChannelStatus", params -> channelStatus(server, params));
        server.register(CAST + "unvalid/updateVideoBrowser", params -> looked(server, params));
        server.register(CAST + "unvalid/findVideoComments", params -> videoComments(server, params));
        server.register(CAST + "valid/commentVideo", params -> written(commentVideo(server, params)));
        server.register(CAST + "valid/reportVideo", params -> written(report(server, params)));
        server.register(CAST + "valid/getAnchor", params -> anchorCounts(server, params));
        server.register(CAST + "unvalid/findAnchorSort", params -> anchorSort(server, params));
        server.register(CAST + "valid/getAnchorGiftList", params -> gifts(server, params));
        server.register(CAST + "valid/createVideo", params -> createVideo(server, params));
        server.register(CAST + "valid/registeAnchor", params -> written(register(server, params)));
        server.register(CAST + "valid/updateAnchorInfo", params -> written(updateAnchor(server, params)));
        server.register(CAST + "valid/updateAnchorImg", params -> written(updateAnchorImg(server, params)));
    }

    /**
     * The anchor fields of a user's profile (my/getPersonalData); one who never registered has only the IM token
     * every user is issued ("im-" + uid, which the viewers' chat login sends too).
     */
    static JSONObject anchorOf(StandInServer server, String uid) {
        JSONObject anchor = live(server).getJSONObject("anchors").getJSONObject(uid);
        return anchor == null ? new JSONObject().fluentPut("imToken", "im-" + uid) : anchor;
    }

    private static JSONObject live(StandInServer server) {
        return server.store.getJSONObject("oldLive");
    }

    private static String nextId(StandInServer server) {
        JSONObject live = live(server);
        int id = live.getIntValue("nextId");
        live.put("nextId", id + 1);
        return String.valueOf(id);
    }

    /** A webcast write's answer: its callers take code 1 for success. */
    private static Object written(Object data) {
        return new StandInServer.Beside(data).put("code", 1);
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : array) {
            all.add((JSONObject) o);
        }
        return all;
    }

    /** The old paging: page (from 1) of size; pageNumber and totalPage beside the data. */
    private static List<JSONObject> page(List<JSONObject> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- the old comment list (ui/comment)

    private static Object comments(StandInServer server, Map<String, String> params) {
        String target = StandInServer.required(params, "id");
        int type = StandInServer.parseInt(params.get("type"), 0);
        int page = Math.max(1, StandInServer.parseInt(params.get("pageNumber"), 1));
        int size = Math.max(1, StandInServer.parseInt(params.get("pageSize"), 20));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : list(live(server).getJSONArray("comments"))) {
            if (target.equals(c.getString("targetId")) && type(type) == c.getIntValue("type")) {
                all.add(c);
            }
        }
        all.sort((a, b) -> Long.compare(b.getLongValue("date"), a.getLongValue("date")));
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(all, page, size)) {
            JSONObject user = server.user(c.getString("uid"));
            JSONObject row = new JSONObject(true);
            row.put("id", c.getString("id"));
            row.put("commentUserId", c.getString("uid"));
            row.put("nickName", user == null ? "" : user.getString("nickname"));
            row.put("portrait", user == null ? "" : "/" + user.getString("headportrait"));
            row.put("date", String.valueOf(c.getLongValue("date")));
            row.put("content", c.getString("content"));
            JSONObject answered = find(live(server).getJSONArray("comments"), c.getString("parentId"));
            JSONObject answeredUser = answered == null ? null : server.user(answered.getString("uid"));
            row.put("answerName", answeredUser == null ? "" : answeredUser.getString("nickname"));
            row.put("answerContent", answered == null ? "" : answered.getString("content"));
            rows.add(row);
        }
        return new StandInServer.Beside(rows).put("pageNumber", page).put("totalPage", (all.size() + size - 1) / size)
                .put("commentsNum", all.size());
    }

    /** The writer sends type 5 for a hotel (10); the list asks with 10: both are one kind. */
    private static int type(int type) {
        return type == 10 ? 5 : type;
    }

    private static JSONObject find(JSONArray array, String id) {
        if (id == null) {
            return null;
        }
        for (Object o : array) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static Object saveComment(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String target = StandInServer.required(params, "id");
        String content = StandInServer.required(params, "content").trim();
        if (content.isEmpty()) {
            throw new StandInServer.ApiError("评论内容不能为空");
        }
        JSONArray comments = live(server).getJSONArray("comments");
        String parent = params.get("parentId");
        if (parent != null && find(comments, parent) == null) {
            throw new StandInServer.ApiError("回复的评论不存在");
        }
        // a comment on an order (CommentWriteActivity's orderId) marks the user's order commented ("oldOrders")
        JSONObject order = params.get("orderId") == null ? null : find(server.store.getJSONArray("oldOrders"), params.get("orderId"));
        if (params.get("orderId") != null && (order == null || !uid.equals(order.getString("uid")))) {
            throw new StandInServer.ApiError("订单不存在");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", nextId(server));
        c.put("type", StandInServer.parseInt(params.get("type"), 0));
        c.put("targetId", target);
        c.put("uid", uid);
        c.put("content", content);
        c.put("date", System.currentTimeMillis());
        c.put("parentId", parent);
        if (params.get("orderId") != null) {
            c.put("orderId", params.get("orderId"));
        }
        comments.add(0, c);
        if (order != null) {
            order.put("comment", true);
        }
        return null;
    }

    // ---- sharing (ui/share)

    /** ShareDialog's share type -> {store block ("" = top level), array, title, image, des field} of the shared object. */
    private static final Map<Integer, String[]> SHARED = new HashMap<>();

    static {
        SHARED.put(1, new String[]{"oldShop", "rooms", "name", "image", "introduce"});                 // ShopHotelRoomDetailActivity
        SHARED.put(2, new String[]{"oldCommunity", "strategies", "title", "coverImage", "impression"}); // StrategyDetailActivity
        SHARED.put(3, new String[]{"", "spots", "name", "coverImage", "introduce"});                    // ScenicSpotDetailActivity
        SHARED.put(4, new String[]{"", "", "name", "image", ""});   // SpotDetailActivity: OldSpotApi's place ("spotId-n"), no text of its own
        SHARED.put(6, new String[]{"oldShop", "hotels", "name", "image", "introduce"});                 // ShopHotelDetailActivity
        SHARED.put(7, new String[]{"oldShop", "specialties", "name", "image", "title"});                // ShopSundryDetailActivity (7-10)
        SHARED.put(8, new String[]{"oldShop", "foods", "name", "image", "title"});
        SHARED.put(9, new String[]{"oldShop", "recreations", "name", "image", "title"});
        SHARED.put(10, new String[]{"oldShop", "cars", "name", "image", "title"});
        SHARED.put(11, new String[]{"oldShop", "photos", "words", "image", "description"});            // ShopPictureDetailActivity
    }

    /** The shared object's title, image (under the upload root) and text (no tags); an unknown type or id is refused. */
    private static Object shareInformation(StandInServer server, Map<String, String> params) {
        String id = StandInServer.required(params, "id");
        int type = StandInServer.parseInt(params.get("type"), 0);
        String[] at = SHARED.get(type);
        JSONObject shared = at == null ? null : type == 4 ? OldSpotApi.place(server, id)
                : find((at[0].isEmpty() ? server.store : server.store.getJSONObject(at[0])).getJSONArray(at[1]), id);
        if (shared == null) {
            throw new StandInServer.ApiError("分享内容不存在");
        }
        String image = shared.getString(at[3]);
        String des = at[4].isEmpty() ? null : shared.getString(at[4]);
        JSONObject answer = new JSONObject(true);
        answer.put("id", id);
        answer.put("title", shared.getString(at[2]));
        answer.put("image", image == null || image.startsWith("/") ? image : OldSpotApi.upload(image));
        answer.put("des", des == null ? "" : des.replaceAll("<[^>]*>", ""));
        return answer;
    }

    /** What is shared of an anchor's page (its answer is read with code 1, like the webcast writes). */
    private static Object anchorPage(StandInServer server, Map<String, String> params) {
        String uid = StandInServer.required(params, "anchorid");
        JSONObject anchor = anchorOf(server, uid);
        if (anchor.getIntValue("userType") != 3) {
            throw new StandInServer.ApiError("主播不存在");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("url", "http://www.appserver.example:8077/web/api/webcast/unvalid/anchorPage?anchorid=" + uid);
        answer.put("imageUrl", "http://www.appserver.example:8077/youxiang_upload" + anchor.getString("liveHeadUrl"));
        answer.put("content", anchor.getString("introduce"));
        answer.put("title", anchor.getString("liveName"));
        return answer;
    }

    private static Object share(StandInServer server, Map<String, String> params) {
        JSONObject share = new JSONObject(true);
        share.put("uid", OldApi.loggedIn(params));
        share.put("platform", StandInServer.required(params, "platform"));
        live(server).getJSONArray("shares").add(share);
        return null;
    }

    // ---- live rooms and recordings (ui/live, com/netease/demo/live)

    /** Live rooms and recordings, newest first, that pass the filter; paged by pagenum and pagesize. */
    private static Object videos(StandInServer server, Map<String, String> params, Predicate<JSONObject> filter) {
        int page = Math.max(1, StandInServer.parseInt(params.get("pagenum"), 1));
        int size = Math.max(1, StandInServer.parseInt(params.get("pagesize"), 15));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject v : list(live(server).getJSONArray("videos"))) {
            if (filter.test(v)) {
                all.add(v);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject v : page(all, page, size)) {
            rows.add(videoRow(server, v));
        }
        return rows;
    }

    /**
     * Anchors (type 1, sex 0 or 1) and the scenic areas lives were made at (type 0, sex -1) whose name holds the
     * key, the most followed and most filmed first; level 1 to 5 by followers or videos.
     */
    private static Object areasAndAnchors(StandInServer server, String key) {
        List<JSONObject> all = new ArrayList<>();
        JSONObject anchors = live(server).getJSONObject("anchors");
        for (String uid : anchors.keySet()) {
            JSONObject a = anchors.getJSONObject(uid);
            if (a.getIntValue("userType") == 3 && a.getString("liveName").contains(key)) {
                JSONObject row = new JSONObject(true);
                row.put("id", uid);
                row.put("name", a.getString("liveName"));
                row.put("level", Math.min(5, 1 + followers(server, uid)));
                row.put("type", 1);
                row.put("sex", server.user(uid).getIntValue("sex") == 1 ? 1 : 0);
                all.add(row);
            }
        }
        Map<String, JSONObject> areas = new java.util.LinkedHashMap<>();
        for (JSONObject v : list(live(server).getJSONArray("videos"))) {
            String name = v.getString("scenicAreaName");
            if (name != null && name.contains(key)) {
                JSONObject row = areas.computeIfAbsent(v.getString("scenicAreaId"), id -> new JSONObject(true)
                        .fluentPut("id", id).fluentPut("name", name).fluentPut("level", 0).fluentPut("type", 0).fluentPut("sex", -1));
                row.put("level", Math.min(5, row.getIntValue("level") + 1));
            }
        }
        all.addAll(areas.values());
        all.sort((a, b) -> Integer.compare(b.getIntValue("level"), a.getIntValue("level")));
        return new JSONArray(new ArrayList<>(all));
    }

    private static JSONObject videoRow(StandInServer server, JSONObject v) {
        JSONObject row = (JSONObject) v.clone();
        JSONObject anchor = anchorOf(server, v.getString("anchorId"));
        row.put("anchorName", anchor.getString("liveName"));
        row.put("anchorHeadUrl", anchor.getString("liveHeadUrl"));
        int comments = 0;
        for (JSONObject c : list(live(server).getJSONArray("videoComments"))) {
            if (v.getString("id").equals(c.getString("videoId"))) {
                comments++;
            }
        }
        row.put("commentNum", comments);
        return row;
    }

    private static JSONObject video(StandInServer server, String id) {
        JSONObject v = find(live(server).getJSONArray("videos"), id);
        if (v == null) {
            throw new StandInServer.ApiError("视频不存在");
        }
        return v;
    }

    /** A channel on the air answers code 0; one that ended is refused (a negative code). */
    private static Object channelStatus(StandInServer server, Map<String, String> params) {
        String channel = StandInServer.required(params, "channelid");
        for (JSONObject v : list(live(server).getJSONArray("videos"))) {
            if (channel.equals(v.getString("channelId"))) {
                if (!v.getBooleanValue("live")) {
                    throw new StandInServer.ApiError("直播已结束");
                }
                return null;
            }
        }
        throw new StandInServer.ApiError("直播间不存在");
    }

    private static Object looked(StandInServer server, Map<String, String> params) {
        JSONObject v = video(server, StandInServer.required(params, "videoid"));
        v.put("scanNum", v.getLongValue("scanNum") + 1);
        return null;
    }

    private static Object videoComments(StandInServer server, Map<String, String> params) {
        String id = StandInServer.required(params, "videoid");
        int page = Math.max(1, StandInServer.parseInt(params.get("pagenum"), 1));
        int size = Math.max(1, StandInServer.parseInt(params.get("pagesize"), 15));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : list(live(server).getJSONArray("videoComments"))) {
            if (id.equals(c.getString("videoId"))) {
                all.add(c);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject c : page(all, page, size)) {
            JSONObject user = server.user(c.getString("uid"));
            JSONObject row = new JSONObject(true);
            row.put("userid", c.getString("uid"));
            row.put("username", user == null ? "" : user.getString("nickname"));
            row.put("imgUrl", user == null ? "" : "/" + user.getString("headportrait"));
            row.put("comment", c.getString("comment"));
            row.put("time", c.getLongValue("time"));
            rows.add(row);
        }
        return rows;
    }

    private static Object commentVideo(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        String id = video(server, StandInServer.required(params, "videoid")).getString("id");
        String content = StandInServer.required(params, "content").trim();
        if (content.isEmpty() || content.length() > 50) {
            throw new StandInServer.ApiError("评论内容须在1到50个字之间");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", nextId(server));
        c.put("videoId", id);
        c.put("uid", uid);
        c.put("comment", content);
        c.put("time", System.currentTimeMillis());
        live(server).getJSONArray("videoComments").add(0, c);
        return null;
    }

    /** A report of a user (type 1, LiveCommentListAdapter: the commenter's id as target). */
    private static Object report(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        int type = StandInServer.parseInt(StandInServer.required(params, "type"), 0);
        String target = StandInServer.required(params, "target");
        if (type == 1) {
            server.user(target);
        }
        String reason = StandInServer.required(params, "reason").trim();
        if (reason.isEmpty()) {
            throw new StandInServer.ApiError("请输入举报内容");
        }
        JSONObject r = new JSONObject(true);
        r.put("type", type);
        r.put("target", target);
        r.put("uid", uid);
        r.put("reason", reason);
        live(server).getJSONArray("reports").add(r);
        return null;
    }

    /** The logged-in anchor's follower and video counts, as strings. */
    private static Object anchorCounts(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject answer = new JSONObject(true);
        answer.put("attention_num", String.valueOf(followers(server, uid)));
        int videos = 0;
        for (JSONObject v : list(live(server).getJSONArray("videos"))) {
            if (uid.equals(v.getString("anchorId"))) {
                videos++;
            }
        }
        answer.put("video_num", String.valueOf(videos));
        return answer;
    }

    private static int followers(StandInServer server, String uid) {
        JSONArray follows = live(server).getJSONObject("follows").getJSONArray(uid);
        return follows == null ? 0 : follows.size();
    }

    /** Anchors (userType 3) by followers, most first. */
    private static Object anchorSort(StandInServer server, Map<String, String> params) {
        int page = Math.max(1, StandInServer.parseInt(params.get("pagenum"), 1));
        int size = Math.max(1, StandInServer.parseInt(params.get("pagesize"), 50));
        List<JSONObject> all = new ArrayList<>();
        JSONObject anchors = live(server).getJSONObject("anchors");
        for (String uid : anchors.keySet()) {
            JSONObject a = anchors.getJSONObject(uid);
            if (a.getIntValue("userType") == 3) {
                JSONObject row = new JSONObject(true);
                row.put("anchorId", uid);
                row.put("anchorName", a.getString("liveName"));
                row.put("imgUrl", a.getString("liveHeadUrl"));
                row.put("attention_num", followers(server, uid));
                all.add(row);
            }
        }
        all.sort((a, b) -> Integer.compare(b.getIntValue("attention_num"), a.getIntValue("attention_num")));
        return new JSONArray(new ArrayList<>(page(all, page, size)));
    }

    private static Object gifts(StandInServer server, Map<String, String> params) {
        OldApi.loggedIn(params);
        String anchor = StandInServer.required(params, "anchorid");
        JSONArray rows = new JSONArray();
        for (JSONObject g : list(live(server).getJSONArray("gifts"))) {
            if (anchor.equals(g.getString("anchorId"))) {
                JSONObject user = server.user(g.getString("uid"));
                JSONObject row = (JSONObject) g.clone();
                row.put("name", user == null ? "" : user.getString("nickname"));
                row.put("headUrl", user == null ? "" : "/" + user.getString("headportrait"));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * An anchor registration with its head and two ID photos ("file"): waits for the review (userType 1). One who
     * is an anchor or waits already is refused; one refused (2) may register again.
     */
    private static Object register(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        int type = anchorOf(server, uid).getIntValue("userType");
        if (type == 3) {
            throw new StandInServer.ApiError("您已经是主播");
        } else if (type == 1) {
            throw new StandInServer.ApiError("注册信息正在审核中");
        }
        String[] files = StandInServer.required(params, "file").split(",");
        if (files.length < 3) {
            throw new StandInServer.ApiError("请上传头像和两张证件照");
        }
        JSONObject anchor = new JSONObject(true);
        anchor.put("userType", 1);
        anchor.put("checkdesc", "");
        anchor.put("imToken", "im-" + uid);
        anchor.put("liveName", StandInServer.required(params, "name"));
        anchor.put("liveHeadUrl", "/" + files[0]);
        anchor.put("introduce", StandInServer.required(params, "personalIntroduce"));
        anchor.put("realName", StandInServer.required(params, "realName"));
        anchor.put("idcard", StandInServer.required(params, "idcard"));
        anchor.put("email", StandInServer.required(params, "email"));
        anchor.put("job", StandInServer.required(params, "job"));
        anchor.put("regionId", params.get("regionId"));
        anchor.put("idPhotos", files[1] + "," + files[2]);
        live(server).getJSONObject("anchors").put(uid, anchor);
        return null;
    }

    private static JSONObject anchor(StandInServer server, Map<String, String> params) {
        JSONObject anchor = live(server).getJSONObject("anchors").getJSONObject(OldApi.loggedIn(params));
        if (anchor == null || anchor.getIntValue("userType") != 3) {
            throw new StandInServer.ApiError("您还不是主播");
        }
        return anchor;
    }

    private static Object updateAnchor(StandInServer server, Map<String, String> params) {
        JSONObject anchor = anchor(server, params);
        anchor.put("liveName", StandInServer.required(params, "name"));
        anchor.put("email", StandInServer.required(params, "email"));
        anchor.put("job", StandInServer.required(params, "job"));
        anchor.put("introduce", StandInServer.required(params, "personalIntroduce"));
        if (params.get("regionId") != null) {
            anchor.put("regionId", params.get("regionId"));
        }
        // sex and birthday ("yyyy年MM月dd日") are the user's own
        JSONObject user = server.user(OldApi.loggedIn(params));
        if (params.get("sex") != null) {
            user.put("sex", params.get("sex"));
        }
        String birthday = params.get("birthday");
        if (birthday != null && birthday.matches("\\d{4}年\\d{2}月\\d{2}日")) {
            user.put("birthday", birthday.substring(0, 4) + "-" + birthday.substring(5, 7) + "-" + birthday.substring(8, 10));
        }
        return null;
    }

    private static Object updateAnchorImg(StandInServer server, Map<String, String> params) {
        JSONObject anchor = anchor(server, params);
        anchor.put("liveHeadUrl", "/" + StandInServer.required(params, "file").split(",")[0]);
        JSONObject answer = new JSONObject(true);
        answer.put("liveHeadUrl", anchor.getString("liveHeadUrl"));
        return answer;
    }

    /** Opens a room for the logged-in anchor: a new live video with its room, channel and push address. */
    private static Object createVideo(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        if (anchorOf(server, uid).getIntValue("userType") != 3) {
            throw new StandInServer.ApiError("您还不是主播");
        }
        String title = StandInServer.required(params, "title");
        String id = nextId(server);
        JSONObject v = new JSONObject(true);
        v.put("id", id);
        v.put("anchorId", uid);
        v.put("name", title);
        v.put("imgUrl", params.get("file") == null ? "" : "/" + params.get("file").split(",")[0]);
        v.put("live", true);
        v.put("scanNum", 0);
        v.put("roomId", String.valueOf(20000 + Integer.parseInt(id)));
        v.put("channelId", "ch" + id);
        v.put("rtmppullurl", "rtmp://live.example/live/ch" + id);
        v.put("playUrl", "1".equals(params.get("isrecord")) ? "http://vod.example/live/ch" + id + ".mp4" : "");
        v.put("address", params.get("address"));
        v.put("scenicAreaName", params.get("scenic_area_name"));
        v.put("scenicAreaId", params.get("scenic_area_id"));
        v.put("latitude", StandInServer.parseDouble(params.get("latitude"), 0));
        v.put("longitude", StandInServer.parseDouble(params.get("longitude"), 0));
        live(server).getJSONArray("videos").add(0, v);
        JSONObject room = new JSONObject(true);
        room.put("roomid", 20000 + Integer.parseInt(id));
        room.put("pushUrl", "rtmp://push.example/live/ch" + id);
        room.put("videoid", id);
        room.put("owner", uid);
        return room;
    }
}
