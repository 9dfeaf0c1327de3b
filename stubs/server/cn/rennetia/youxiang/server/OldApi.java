/*
 * Registers request handlers under the "/web/api/" prefix on a StandInServer, each reading and
 * changing the server's shared JSON store: the "old" block, "users", "smsCodes", "oldAccount" and
 * "oldShop". A request counts as logged in when its token equals its uid. In handlers added
 * through OldAccount.register, a mismatch throws TokenInvalid, which the wrapper turns into a code
 * -109 answer; other paths refuse with ApiError or a Beside carrying their own code. SMS codes are
 * kept per phone, last one issued, and removed once they match. install reads the store's
 * old.version at call time to build the download path, so the store must hold it before install
 * runs.
 */
package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The other version's host (http://…:8077/web/api/...): its paths are registered in full, and its
 * envelope is {code, msg, data} with code 0 for success (see StandInServer.serve). Data from the
 * seed's "old" block.
 */
final class OldApi {

    static final String PREFIX = "/web/api/";

    private OldApi() {
    }

    /** Whether a dispatched key belongs to the old host, whose envelope differs. */
    static boolean owns(String key) {
        return key.startsWith(PREFIX);
    }

    static void install(StandInServer server) {
        server.register(PREFIX + "recommend/mainIcon", params -> old(server).getJSONObject("mainIcon"));
        server.register(PREFIX + "recommend/loadAreaRecom", params -> old(server).getJSONObject("area"));
        server.register(PREFIX + "my/version", params -> old(server).getJSONObject("version"));
        server.register(PREFIX + "my/launcherAd", params -> old(server).getJSONArray("launcherAds"));
        server.register(PREFIX + "my/getPersonalData", params -> personal(server, params));
        OldAccount.install(server);
    }

    /** The logged-in user's profile as the old person centre reads it (its token is the user id). */
    private static Object personal(StandInServer server, Map<String, String> params) {
        String uid = StandInServer.required(params, "uid");
        if (!uid.equals(params.get("token"))) {
            return TOKEN_INVALID.get();
        }
        JSONObject user = server.user(uid);
        JSONObject member = old(server).getJSONObject("members").getJSONObject(uid);
        JSONObject personal = new JSONObject(true);
        personal.put("nickName", user.getString("nickname"));
        String portrait = user.getString("headportrait");
        personal.put("portrait", portrait == null || portrait.isEmpty() ? "" : "/" + portrait);
        personal.put("phone", user.getString("mobilePhone"));
        personal.put("sex", user.getIntValue("sex"));
        personal.put("birthday", OldAccount.millis(user.getString("birthday")));
        personal.put("idcard", user.getString("idCard"));
        personal.put("realName", user.getString("realName"));
        personal.put("regionId", user.getString("regionId"));
        personal.put("regionName", user.getString("regionName"));
        personal.put("grade", member == null ? "1" : member.getString("grade"));
        personal.put("youbi", member == null ? 0 : member.getIntValue("youbi"));
        personal.put("thumbsUp", member == null ? 0 : member.getIntValue("thumbsUp"));
        personal.putAll(OldLiveApi.anchorOf(server, uid));
        OldPersonApi.putPhotographer(server, uid, personal);
        return personal;
    }

    /** The old host's answer to a token that is not the user's: code -109 (the person centre then logs out). */
    static final java.util.function.Supplier<StandInServer.Beside> TOKEN_INVALID =
            () -> new StandInServer.Beside(null).put("code", -109).put("msg", "登录已失效");

    static JSONObject old(StandInServer server) {
        return server.store.getJSONObject("old");
    }

    /** The uid of a request under the old login, whose token is the uid; null without a uid, refused with another token. */
    static String viewer(Map<String, String> params) {
        String uid = params.get("uid");
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        if (!uid.equals(params.get("token"))) {
            throw new StandInServer.ApiError("登录已失效");
        }
        return uid;
    }

    /** As viewer, and a request without a uid refused. */
    static String loggedIn(Map<String, String> params) {
        String uid = viewer(params);
        if (uid == null) {
            throw new StandInServer.ApiError("请先登录");
        }
        return uid;
    }

    /** The old host's paging: the page asked for by pageNumber (from 1) and pageSize (defaultSize when absent) as data, pageNumber and totalPage beside it. */
    static StandInServer.Beside page(List<JSONObject> all, Map<String, String> params, int defaultSize) {
        int number = Math.max(1, StandInServer.parseInt(params.get("pageNumber"), 1));
        int size = Math.max(1, StandInServer.parseInt(params.get("pageSize"), defaultSize));
        int from = Math.min(all.size(), (number - 1) * size);
        return new StandInServer.Beside(new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))))
                .put("pageNumber", number).put("totalPage", (all.size() + size - 1) / size);
    }

    /**
     * The old person centre's account jobs (profile, settings, bound accounts, password, feedback, push token),
     * its home tab's news, its own registration/third-party binding and the contest sign-up. Users are the
     * store's "users" (as the main program's AccountApi keeps them: the old uid and token are the user id);
     * SMS codes the store's "smsCodes" (phone -> the last code issued); the rest is under "oldAccount":
     * news [{id, areaId, type 1 topic / 2 today, title}], banners [{id, areaId, type, activityId, image}],
     * feedback [{uid, content, date}], deviceTokens [{deviceToken, uid, regionId, type}],
     * players [{uid, id (the contest), name, sex, age, company, phone, specialty, declaration, introduction, atlas}].
     */
    static final class OldAccount {

        private OldAccount() {
        }

        static void install(StandInServer server) {
            register(server, PREFIX + "my/updatePersonalData", params -> updatePersonal(server, params));
            register(server, PREFIX + "my/binding", params -> binding(server, params));
            register(server, PREFIX + "my/updateBind", params -> updateBind(server, params));
            register(server, PREFIX + "my/cancelBind", params -> cancelBind(server, params));
            register(server, PREFIX + "my/getCode", params -> sendCode(server, params));
            register(server, PREFIX + "my/updatePassword", params -> updatePassword(server, params));
            register(server, PREFIX + "my/saveFeedback", params -> feedback(server, params));
            register(server, PREFIX + "my/logout", params -> {
                loggedIn(server, params);
                return null;
            });
            register(server, PREFIX + "my/saveDeviceToken", params -> deviceToken(server, params));
            register(server, PREFIX + "my/register", params -> registerUser(server, params));
            register(server, PREFIX + "my/forgetPassword", params -> forgetPassword(server, params));
            register(server, PREFIX + "my/thirdpartyBind", params -> thirdpartyBind(server, params));
            register(server, PREFIX + "recommend/homeRecom", params -> homeRecommend(server, params));
            register(server, PREFIX + "recommend/newsList", params -> newsList(server, params));
            register(server, PREFIX + "player/save", params -> playerSave(server, params));
            String apk = "/youxiang_upload" + old(server).getJSONObject("version").getString("filePath");
            server.register(apk, (StandInServer.FileHandler) params -> ("youxiang " + old(server).getJSONObject("version").getIntValue("num"))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        /** Registers a handler whose request with a bad token is answered -109. */
        private static void register(StandInServer server, String path, StandInServer.Handler handler) {
            server.register(path, params -> {
                try {
                    return handler.handle(params);
                } catch (TokenInvalid e) {
                    return TOKEN_INVALID.get();
                }
            });
        }

        static JSONObject account(StandInServer server) {
            return server.store.getJSONObject("oldAccount");
        }

        /** The user of a request whose token must be its uid (else answered -109, see {@link #register}). */
        private static JSONObject loggedIn(StandInServer server, Map<String, String> params) {
            String uid = StandInServer.required(params, "uid");
            if (!uid.equals(params.get("token"))) {
                throw new TokenInvalid();
            }
            return server.user(uid);
        }

        /** A request whose token is not its uid's. */
        private static final class TokenInvalid extends RuntimeException {
        }

        /** A refusal with the old host's own code, which the screens tell apart. */
        private static StandInServer.Beside coded(int code, String msg) {
            return new StandInServer.Beside(null).put("code", code).put("msg", msg);
        }

        /** "yyyy-MM-dd" (as the users are stored) as the old screens' epoch-millisecond string; "" stays "". */
        static String millis(String date) {
            if (date == null || date.isEmpty()) {
                return "";
            }
            return String.valueOf(java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        }

        private static String date(String millis) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(millis)).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        }

        // ---- profile

        private static Object updatePersonal(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            String sex = params.get("sex");
            if (sex != null && !sex.matches("[012]")) {
                throw new StandInServer.ApiError("性别不正确");
            }
            String nickname = params.get("nickName");
            if (nickname != null) {
                if (nickname.trim().isEmpty()) {
                    throw new StandInServer.ApiError("昵称不能为空");
                }
                user.put("nickname", nickname);
            }
            String portrait = params.get("portrait");
            if (portrait != null) {
                user.put("headportrait", portrait.startsWith("/") ? portrait.substring(1) : portrait);
            }
            if (params.get("birthday") != null) {
                user.put("birthday", date(params.get("birthday")));
            }
            if (sex != null) {
                user.put("sex", sex);
            }
            String regionId = params.get("regionId");
            if (regionId != null && !regionId.equals(user.getString("regionId"))) {
                user.put("regionName", regionName(server, regionId));
                user.put("regionId", regionId);
            }
            if (params.get("realName") != null) {
                user.put("realName", params.get("realName"));
            }
            if (params.get("idcard") != null) {
                user.put("idCard", params.get("idcard"));
            }
            return null;
        }

        /** The name of a region of the old city list (the seed's "oldShop" areas, as its city screen lists them). */
        private static String regionName(StandInServer server, String regionId) {
            JSONObject shop = server.store.getJSONObject("oldShop");
            for (Object o : shop == null ? new JSONArray() : shop.getJSONArray("areas")) {
                if (regionId.equals(((JSONObject) o).getString("id"))) {
                    return ((JSONObject) o).getString("name");
                }
            }
            throw new StandInServer.ApiError("地区不存在");
        }

        // ---- bound phone and third-party accounts (type 1 WeChat, 3 QQ)

        private static Object binding(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            JSONObject info = new JSONObject(true);
            info.put("phone", user.getString("mobilePhone"));
            JSONObject wechat = identity(user, "1"), qq = identity(user, "3");
            info.put("wechatOpenId", wechat == null ? "" : wechat.getString("identifier"));
            info.put("wechatName", wechat == null ? "" : wechat.getString("nickName"));
            info.put("qqOpenId", qq == null ? "" : qq.getString("identifier"));
            info.put("qqName", qq == null ? "" : qq.getString("nickName"));
            return info;
        }

        private static Object updateBind(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            String type = StandInServer.required(params, "type");
            if ("4".equals(type)) { // a new phone, with the code sent to it
                String phone = StandInServer.required(params, "phone");
                JSONObject owner = byPhone(server, phone);
                if (owner != null && owner != user) {
                    return coded(-101, "该手机号已注册");
                }
                if (!useCode(server, phone, params.get("code"))) {
                    return coded(-200, "验证码错误");
                }
                user.put("mobilePhone", phone);
                return null;
            }
            if (!"1".equals(type) && !"3".equals(type)) {
                throw new StandInServer.ApiError("不支持的绑定类型");
            }
            String openId = StandInServer.required(params, "openId");
            JSONObject holder = byIdentity(server, type, openId);
            if (holder != null && holder != user) {
                return coded(-112, "该账号已被绑定");
            }
            JSONObject identity = identity(user, type);
            if (identity == null) {
                identity = new JSONObject(true);
                user.getJSONArray("identities").add(identity);
            }
            identity.put("identityType", type);
            identity.put("identifier", openId);
            identity.put("nickName", params.getOrDefault("nickName", ""));
            identity.put("headPortrait", params.getOrDefault("headPortrait", ""));
            return null;
        }

        private static Object cancelBind(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            JSONObject identity = identity(user, StandInServer.required(params, "type"));
            if (identity == null) {
                throw new StandInServer.ApiError("未绑定该账号");
            }
            user.getJSONArray("identities").remove(identity);
            return null;
        }

        // ---- SMS codes: regist (a new phone), memberForgotPassword (a registered one), bindingCode, updateBindCode

        private static Object sendCode(StandInServer server, Map<String, String> params) {
            String phone = StandInServer.required(params, "phone");
            String type = StandInServer.required(params, "type");
            if (!phone.matches("1\\d{10}")) {
                throw new StandInServer.ApiError("手机号不正确");
            }
            if ("regist".equals(type) && byPhone(server, phone) != null) {
                return coded(-101, "该手机号已注册");
            }
            if ("memberForgotPassword".equals(type) && byPhone(server, phone) == null) {
                return coded(-107, "该手机号未注册");
            }
            String code = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1_000_000));
            codes(server).put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            JSONObject answer = new JSONObject(true);
            answer.put("phoneCode", code);
            return answer;
        }

        private static JSONObject codes(StandInServer server) {
            JSONObject codes = server.store.getJSONObject("smsCodes");
            if (codes == null) {
                codes = new JSONObject();
                server.store.put("smsCodes", codes);
            }
            return codes;
        }

        /** Whether the code is the last one sent to the phone; a good code is used up. */
        private static boolean useCode(StandInServer server, String phone, String code) {
            if (code == null || !code.equals(codes(server).getString(phone))) {
                return false;
            }
            codes(server).remove(phone);
            return true;
        }

        // ---- password, feedback, push token

        private static Object updatePassword(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            if (!user.getString("password").equals(params.get("originalPassword"))) {
                return coded(-104, "密码错误");
            }
            String password = StandInServer.required(params, "password");
            if (password.length() < 6 || password.length() > 16) {
                throw new StandInServer.ApiError("密码长度为6-16位");
            }
            user.put("password", password);
            return null;
        }

        private static Object feedback(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            String content = StandInServer.required(params, "content");
            if (content.length() > 255) {
                throw new StandInServer.ApiError("反馈内容不能超过255字");
            }
            JSONObject item = new JSONObject(true);
            item.put("uid", user.getString("id"));
            item.put("content", content);
            item.put("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            account(server).getJSONArray("feedback").add(item);
            return null;
        }

        /** type 1 at launch (no user), 2 after login (the user's uid and token); one entry per device token. */
        private static Object deviceToken(StandInServer server, Map<String, String> params) {
            String deviceToken = StandInServer.required(params, "deviceToken");
            String type = StandInServer.required(params, "type");
            String uid = params.getOrDefault("uid", "");
            if ("2".equals(type)) {
                loggedIn(server, params);
            } else {
                uid = "";
            }
            JSONArray tokens = account(server).getJSONArray("deviceTokens");
            tokens.removeIf(o -> deviceToken.equals(((JSONObject) o).getString("deviceToken")));
            JSONObject item = new JSONObject(true);
            item.put("deviceToken", deviceToken);
            item.put("uid", uid);
            item.put("regionId", params.getOrDefault("regionId", ""));
            item.put("type", type);
            tokens.add(item);
            return null;
        }

        // ---- the old registration, forgotten password and third-party binding

        private static Object registerUser(StandInServer server, Map<String, String> params) {
            String phone = StandInServer.required(params, "phone");
            String password = StandInServer.required(params, "password");
            String nickname = StandInServer.required(params, "nickName");
            if (byPhone(server, phone) != null) {
                return coded(-101, "该手机号已注册");
            }
            for (Object o : server.store.getJSONArray("users")) {
                if (nickname.equals(((JSONObject) o).getString("nickname"))) {
                    return coded(-100, "该昵称已存在");
                }
            }
            if (!useCode(server, phone, params.get("code"))) {
                return coded(-200, "验证码错误");
            }
            AccountApi.newUser(server.store, phone, password).put("nickname", nickname);
            return null;
        }

        private static Object forgetPassword(StandInServer server, Map<String, String> params) {
            String phone = StandInServer.required(params, "phone");
            String password = StandInServer.required(params, "password");
            JSONObject user = byPhone(server, phone);
            if (user == null) {
                return coded(-107, "该手机号未注册");
            }
            if (!useCode(server, phone, params.get("code"))) {
                return coded(-200, "验证码错误");
            }
            user.put("password", password);
            return null;
        }

        /**
         * Binds the third-party account to the phone and logs it in ({uid, token}); a phone not yet registered
         * needs a password first (-111, the code is kept for the second try).
         */
        private static Object thirdpartyBind(StandInServer server, Map<String, String> params) {
            String phone = StandInServer.required(params, "phone");
            String type = StandInServer.required(params, "type");
            String openId = StandInServer.required(params, "openId");
            String code = params.get("code");
            if (code == null || !code.equals(codes(server).getString(phone))) {
                return coded(-200, "验证码错误");
            }
            JSONObject user = byPhone(server, phone);
            String password = params.get("password");
            if (user == null && (password == null || password.isEmpty())) {
                return coded(-111, "请设置密码");
            }
            JSONObject holder = byIdentity(server, type, openId);
            if (holder != null && holder != user) {
                return coded(-112, "该账号已被绑定");
            }
            useCode(server, phone, code);
            if (user == null) {
                user = AccountApi.newUser(server.store, phone, password);
                user.put("nickname", params.getOrDefault("nickName", ""));
                user.put("headportrait", params.getOrDefault("headPortrait", ""));
            }
            if (holder == null) {
                JSONObject identity = new JSONObject(true);
                identity.put("identityType", type);
                identity.put("identifier", openId);
                identity.put("nickName", params.getOrDefault("nickName", ""));
                identity.put("headPortrait", params.getOrDefault("headPortrait", ""));
                user.getJSONArray("identities").add(identity);
            }
            JSONObject account = new JSONObject(true);
            account.put("uid", user.getString("id"));
            account.put("token", user.getString("id"));
            return account;
        }

        // ---- the home tab's news

        private static Object homeRecommend(StandInServer server, Map<String, String> params) {
            String areaId = StandInServer.required(params, "areaId");
            JSONObject answer = new JSONObject(true);
            answer.put("banners", inArea(account(server).getJSONArray("banners"), areaId, null));
            answer.put("topics", inArea(account(server).getJSONArray("news"), areaId, "1"));
            answer.put("todayNews", inArea(account(server).getJSONArray("news"), areaId, "2"));
            return answer;
        }

        /** The area's news of one type, pageNumber (from 1) of pageSize, with totalPage beside the data. */
        private static Object newsList(StandInServer server, Map<String, String> params) {
            JSONArray all = inArea(account(server).getJSONArray("news"), params.getOrDefault("areaId", ""), StandInServer.required(params, "type"));
            int page = Math.max(1, StandInServer.parseInt(params.get("pageNumber"), 1));
            int size = Math.max(1, StandInServer.parseInt(params.get("pageSize"), 20));
            int from = Math.min(all.size(), (page - 1) * size);
            JSONArray list = new JSONArray(new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            return new StandInServer.Beside(list).put("pageNumber", page).put("totalPage", (all.size() + size - 1) / size);
        }

        private static JSONArray inArea(JSONArray items, String areaId, String type) {
            JSONArray list = new JSONArray();
            for (Object o : items) {
                JSONObject item = (JSONObject) o;
                if (areaId.equals(item.getString("areaId")) && (type == null || type.equals(item.getString("type")))) {
                    list.add(item);
                }
            }
            return list;
        }

        // ---- the contest sign-up

        private static Object playerSave(StandInServer server, Map<String, String> params) {
            JSONObject user = loggedIn(server, params);
            String contest = StandInServer.required(params, "id");
            JSONArray players = account(server).getJSONArray("players");
            for (Object o : players) {
                JSONObject p = (JSONObject) o;
                if (user.getString("id").equals(p.getString("uid")) && contest.equals(p.getString("id"))) {
                    return coded(-1102, "您已报名");
                }
            }
            JSONObject player = new JSONObject(true);
            player.put("uid", user.getString("id"));
            for (String field : new String[]{"id", "name", "sex", "age", "phone"}) {
                player.put(field, StandInServer.required(params, field));
            }
            for (String field : new String[]{"company", "specialty", "declaration", "introduction"}) {
                player.put(field, params.getOrDefault(field, ""));
            }
            player.put("atlas", com.alibaba.fastjson.JSON.parseArray(params.getOrDefault("atlas", "[]")));
            players.add(player);
            return null;
        }

        // ---- users

        private static JSONObject byPhone(StandInServer server, String phone) {
            for (Object o : server.store.getJSONArray("users")) {
                if (phone.equals(((JSONObject) o).getString("mobilePhone"))) {
                    return (JSONObject) o;
                }
            }
            return null;
        }

        private static JSONObject byIdentity(StandInServer server, String type, String openId) {
            for (Object o : server.store.getJSONArray("users")) {
                for (Object i : ((JSONObject) o).getJSONArray("identities")) {
                    JSONObject identity = (JSONObject) i;
                    if (type.equals(identity.getString("identityType")) && openId.equals(identity.getString("identifier"))) {
                        return (JSONObject) o;
                    }
                }
            }
            return null;
        }

        private static JSONObject identity(JSONObject user, String type) {
            for (Object i : user.getJSONArray("identities")) {
                if (type.equals(((JSONObject) i).getString("identityType"))) {
                    return (JSONObject) i;
                }
            }
            return null;
        }
    }
}
