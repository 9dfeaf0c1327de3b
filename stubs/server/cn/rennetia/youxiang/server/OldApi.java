package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSONObject;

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
    }

    /** The logged-in user's profile as the old person centre reads it (its token is the user id). */
    private static Object personal(StandInServer server, Map<String, String> params) {
        String uid = StandInServer.required(params, "uid");
        if (!uid.equals(params.get("token"))) {
            throw new StandInServer.ApiError("登录已失效");
        }
        JSONObject user = server.user(uid);
        JSONObject member = old(server).getJSONObject("members").getJSONObject(uid);
        JSONObject personal = new JSONObject(true);
        personal.put("nickName", user.getString("nickname"));
        personal.put("portrait", "/" + user.getString("headportrait"));
        personal.put("phone", user.getString("mobilePhone"));
        personal.put("sex", user.getIntValue("sex"));
        personal.put("birthday", user.getString("birthday"));
        personal.put("idcard", user.getString("idCard"));
        personal.put("grade", member == null ? "1" : member.getString("grade"));
        personal.put("youbi", member == null ? 0 : member.getIntValue("youbi"));
        personal.put("thumbsUp", member == null ? 0 : member.getIntValue("thumbsUp"));
        return personal;
    }

    static JSONObject old(StandInServer server) {
        return server.store.getJSONObject("old");
    }
}
