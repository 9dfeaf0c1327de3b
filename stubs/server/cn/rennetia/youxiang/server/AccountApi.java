package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static cn.rennetia.youxiang.server.StandInServer.required;

/**
 * The stand-in server's endpoints for account, settings, messages and the Mine tab (users, SMS codes, login tokens).
 * Users live in the store under "users" (with their password, profile and third-party identities), SMS codes under
 * "smsCodes" (phone -> the last code issued), messages under "messages".
 */
final class AccountApi {

    /** SMS code kinds, as the app sends them: register, retrieve password, bind a third-party account. */
    private static final String SMS_REGISTER = "0", SMS_RETRIEVE = "1";

    private final StandInServer server;
    private final JSONObject store;

    private AccountApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void install(StandInServer server) {
        AccountApi api = new AccountApi(server);
        server.register("sms/sendsmscode", api::sendSmsCode);
        server.register("myinfo/user/register", api::register);
        server.register("myinfo/user/login", api::login);
        server.register("myinfo/user/retrievepassword/checkphonenum", api::checkPhoneForReset);
        server.register("myinfo/user/retrievepassword", api::resetPassword);
        server.register("myinfo/user/hasbindedphone", api::hasBindedPhone);
        server.register("myinfo/user/bindphonenum", api::bindPhone);
        server.register("myinfo/user/thirdlogin", api::thirdLogin);
        server.register("myinfo/user/logoff", api::logoff);
        server.register("myinfo/user/refreshmineinfo", params -> api.mineInfo(server.user(required(params, "userId"))));
        server.register("myinfo/user/getuserinfo", api::userInfo);
        server.register("myinfo/user/edituserinfo", api::editUserInfo);
        server.register("myinfo/user/uploaduserheadportrait", api::uploadHeadPortrait);
        server.register("myinfo/user/signin", api::signIn);
        server.register("push/getmsgpushpagelt", api::messagePage);
        server.register("push/getmsgpushdetail", api::messageDetail);
        server.register("push/delmsg", api::deleteMessage);
        server.register("about/getaboutyx", params -> api.store.getJSONObject("about"));
        server.register("region/getgorupcitylt", api::groupedCities);
    }

    // ---- SMS codes, registration, login

    /** Issues a 6-digit code for the phone and prints it; type "0" needs a new phone, "1" a registered one. */
    private Object sendSmsCode(Map<String, String> params) {
        String phone = required(params, "mobilephone");
        String type = required(params, "type");
        if (SMS_REGISTER.equals(type) && findByPhone(phone) != null) {
            throw new StandInServer.ApiError("该手机号已注册");
        }
        if (SMS_RETRIEVE.equals(type) && findByPhone(phone) == null) {
            throw new StandInServer.ApiError("该手机号未注册");
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        smsCodes().put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return new JSONObject();
    }

    private Object register(Map<String, String> params) {
        String phone = required(params, "mobilePhone");
        String password = required(params, "password");
        useSmsCode(phone, required(params, "checkcode"));
        if (findByPhone(phone) != null) {
            throw new StandInServer.ApiError("该手机号已注册");
        }
        newUser(store, phone, password);
        return new JSONObject();
    }

    private Object login(Map<String, String> params) {
        JSONObject user = findByPhone(required(params, "mobilePhone"));
        if (user == null) {
            throw new StandInServer.ApiError("该手机号未注册");
        }
        if (!user.getString("password").equals(required(params, "password"))) {
            throw new StandInServer.ApiError("密码错误");
        }
        return mineInfo(user);
    }

    /** Forgot password, step 1: the SMS code checked, a one-time key to set the new password with. */
    private Object checkPhoneForReset(Map<String, String> params) {
        String phone = required(params, "mobilePhone");
        JSONObject user = findByPhone(phone);
        if (user == null) {
            throw new StandInServer.ApiError("该手机号未注册");
        }
        useSmsCode(phone, required(params, "checkCode"));
        String key = UUID.randomUUID().toString();
        user.put("resetKey", key);
        JSONObject answer = new JSONObject(true);
        answer.put("mobilePhone", phone);
        answer.put("key", key);
        return answer;
    }

    /** Forgot password, step 2: the new password, with the key of step 1. */
    private Object resetPassword(Map<String, String> params) {
        JSONObject user = findByPhone(required(params, "mobilePhone"));
        String key = required(params, "key");
        if (user == null || !key.equals(user.getString("resetKey"))) {
            throw new StandInServer.ApiError("验证已失效，请重新获取验证码");
        }
        String password = required(params, "password");
        if (!password.equals(required(params, "checkpassowrd"))) {
            throw new StandInServer.ApiError("两次输入的密码不一致");
        }
        user.put("password", password);
        user.remove("resetKey");
        return new JSONObject();
    }

    // ---- third-party accounts

    private Object hasBindedPhone(Map<String, String> params) {
        JSONObject answer = new JSONObject(true);
        answer.put("flag", findByIdentity(required(params, "identityType"), required(params, "identifier")) == null ? "0" : "1");
        return answer;
    }

    /** Binds the third-party account to the phone (registering the phone if it is new), after the SMS code. */
    private Object bindPhone(Map<String, String> params) {
        String phone = required(params, "mobilePhone");
        String type = required(params, "identityType");
        String identifier = required(params, "identifier");
        useSmsCode(phone, required(params, "checkCode"));
        if (findByIdentity(type, identifier) != null) {
            throw new StandInServer.ApiError("该账号已绑定手机");
        }
        JSONObject user = findByPhone(phone);
        if (user == null) {
            user = newUser(store, phone, params.getOrDefault("credential", ""));
            user.put("nickname", params.getOrDefault("nickName", ""));
            user.put("headportrait", params.getOrDefault("headPortrait", ""));
        }
        JSONObject identity = new JSONObject(true);
        identity.put("identityType", type);
        identity.put("identifier", identifier);
        user.getJSONArray("identities").add(identity);
        return new JSONObject();
    }

    private Object thirdLogin(Map<String, String> params) {
        JSONObject user = findByIdentity(required(params, "identityType"), required(params, "identifier"));
        if (user == null) {
            throw new StandInServer.ApiError("该账号未绑定手机");
        }
        return mineInfo(user);
    }

    private Object logoff(Map<String, String> params) {
        server.user(required(params, "id"));
        return new JSONObject();
    }

    // ---- profile and the Mine tab

    /** The user's info as login, third-party login and the Mine tab's refresh answer it. */
    private JSONObject mineInfo(JSONObject user) {
        String id = user.getString("id");
        JSONObject info = new JSONObject(true);
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("id", id);
        userInfo.put("nickname", user.getString("nickname"));
        userInfo.put("headportrait", user.getString("headportrait"));
        userInfo.put("vouchernum", user.getString("vouchernum"));
        userInfo.put("mobilePhone", user.getString("mobilePhone"));
        info.put("userInfo", userInfo);
        JSONObject orderInfo = new JSONObject(true);
        orderInfo.put("unpay", String.valueOf(countOrders(id, "0")));
        orderInfo.put("unuse", String.valueOf(countOrders(id, "5")));
        orderInfo.put("unappraise", String.valueOf(countOrders(id, "4")));
        info.put("orderInfo", orderInfo);
        long unread = messagesOf(id).stream().filter(m -> "0".equals(m.getString("hasRead"))).count();
        info.put("hasUnReadMsg", String.valueOf(unread));
        info.put("isShowLive", user.getString("isShowLive"));
        return info;
    }

    /** The user's orders the order list shows under this status (OrderApi.inStatus: "0" unpaid, "5" not used, "4" to appraise). */
    private int countOrders(String userId, String status) {
        JSONArray orders = store.getJSONArray("orders");
        int count = 0;
        for (int i = 0; orders != null && i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (userId.equals(order.getString("userId")) && OrderApi.inStatus(store, order, status)) {
                count++;
            }
        }
        return count;
    }

    private Object userInfo(Map<String, String> params) {
        JSONObject user = server.user(required(params, "userId"));
        JSONObject answer = new JSONObject(true);
        answer.put("headPortrait", user.getString("headportrait"));
        answer.put("nickName", user.getString("nickname"));
        answer.put("sex", user.getString("sex"));
        answer.put("birthday", user.getString("birthday"));
        answer.put("idCard", user.getString("idCard"));
        String cityCode = user.getString("cityCode");
        answer.put("cityCode", cityCode);
        answer.put("cityName", cityCode == null || cityCode.isEmpty() ? "" : server.city(cityCode).getString("name"));
        return answer;
    }

    private Object editUserInfo(Map<String, String> params) {
        JSONObject user = server.user(required(params, "userId"));
        String sex = required(params, "sex");
        if (!"0".equals(sex) && !"1".equals(sex)) {
            throw new StandInServer.ApiError("性别不正确");
        }
        String cityCode = params.get("cityCode");
        if (cityCode != null && !cityCode.isEmpty()) {
            server.city(cityCode);
            user.put("cityCode", cityCode);
        }
        user.put("nickname", required(params, "nickName"));
        user.put("sex", sex);
        user.put("birthday", required(params, "birthday"));
        user.put("idCard", required(params, "idCard"));
        return new JSONObject();
    }

    /** The uploaded picture (the multipart part "file") becomes the user's head portrait. */
    private Object uploadHeadPortrait(Map<String, String> params) {
        JSONObject user = server.user(required(params, "userId"));
        String path = required(params, "file");
        user.put("headportrait", path);
        JSONObject answer = new JSONObject(true);
        answer.put("headPortrait", path);
        return answer;
    }

    /** Once a day: adds the reward to the user's game money and answers the new total and the amount added. */
    private Object signIn(Map<String, String> params) {
        JSONObject user = server.user(required(params, "id"));
        String today = LocalDate.now().toString();
        JSONArray dates = user.getJSONArray("signDates");
        if (dates.contains(today)) {
            throw new StandInServer.ApiError("今天已经签到过了");
        }
        dates.add(today);
        int reward = store.getIntValue("signInReward");
        int total = user.getIntValue("vouchernum") + reward;
        user.put("vouchernum", String.valueOf(total));
        JSONObject answer = new JSONObject(true);
        answer.put("voucherNum", total);
        answer.put("addNum", reward);
        return answer;
    }

    // ---- messages

    /** The user's messages, newest first, one page of them with the total count. */
    private Object messagePage(Map<String, String> params) {
        List<JSONObject> mine = messagesOf(server.user(required(params, "userId")).getString("id"));
        mine.sort(Comparator.comparing((JSONObject m) -> m.getString("createDate")).reversed());
        int page = Integer.parseInt(required(params, "page"));
        int size = Integer.parseInt(required(params, "pagesize"));
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            JSONObject m = mine.get(i);
            JSONObject item = new JSONObject(true);
            for (String field : new String[]{"id", "type", "hasRead", "title", "content"}) {
                item.put(field, m.get(field));
            }
            result.add(item);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("totalcount", String.valueOf(mine.size()));
        answer.put("result", result);
        return answer;
    }

    /** One message of the user; reading it marks it read. */
    private Object messageDetail(Map<String, String> params) {
        JSONObject m = message(params);
        m.put("hasRead", "1");
        JSONObject answer = new JSONObject(true);
        answer.put("title", m.getString("title"));
        answer.put("content", m.getString("content"));
        answer.put("createDate", m.getString("createDate"));
        return answer;
    }

    private Object deleteMessage(Map<String, String> params) {
        store.getJSONArray("messages").remove(message(params));
        return new JSONObject();
    }

    private JSONObject message(Map<String, String> params) {
        String userId = server.user(required(params, "userId")).getString("id");
        String msgId = required(params, "msgId");
        for (JSONObject m : messagesOf(userId)) {
            if (msgId.equals(m.getString("id"))) {
                return m;
            }
        }
        throw new StandInServer.ApiError("消息不存在");
    }

    private List<JSONObject> messagesOf(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : store.getJSONArray("messages")) {
            if (userId.equals(((JSONObject) o).getString("userId"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    // ---- regions

    /** The cities, grouped by their initial letter, in letter order: [{data:[{firstLetter, name, code}]}]. */
    private Object groupedCities(Map<String, String> params) {
        JSONObject initials = store.getJSONObject("cityInitials");
        Map<String, JSONArray> groups = new TreeMap<>();
        for (Object o : store.getJSONArray("cities")) {
            JSONObject city = (JSONObject) o;
            String letter = initials.getString(city.getString("areaCode"));
            if (letter != null) {
                JSONObject item = new JSONObject(true);
                item.put("firstLetter", letter);
                item.put("name", city.getString("name"));
                item.put("code", city.getString("areaCode"));
                groups.computeIfAbsent(letter, l -> new JSONArray()).add(item);
            }
        }
        JSONArray answer = new JSONArray();
        for (JSONArray cities : groups.values()) {
            JSONObject group = new JSONObject(true);
            group.put("data", cities);
            answer.add(group);
        }
        return answer;
    }

    // ---- helpers

    private JSONObject smsCodes() {
        JSONObject codes = store.getJSONObject("smsCodes");
        if (codes == null) {
            codes = new JSONObject();
            store.put("smsCodes", codes);
        }
        return codes;
    }

    /** A code is good once, for the phone it was sent to. */
    private void useSmsCode(String phone, String code) {
        if (!code.equals(smsCodes().getString(phone))) {
            throw new StandInServer.ApiError("验证码错误");
        }
        smsCodes().remove(phone);
    }

    /** A new user in the store's "users", with an empty profile (the other version's host registers them the same way). */
    static JSONObject newUser(JSONObject store, String phone, String password) {
        JSONArray users = store.getJSONArray("users");
        int next = 1001;
        for (Object o : users) {
            next = Math.max(next, ((JSONObject) o).getIntValue("id") + 1);
        }
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(next));
        user.put("mobilePhone", phone);
        user.put("password", password);
        user.put("nickname", "");
        user.put("headportrait", "");
        user.put("sex", "");
        user.put("birthday", "");
        user.put("idCard", "");
        user.put("cityCode", "");
        user.put("vouchernum", "0");
        user.put("isShowLive", "0");
        user.put("signDates", new JSONArray());
        user.put("identities", new JSONArray());
        users.add(user);
        return user;
    }

    private JSONObject findByPhone(String phone) {
        for (Object o : store.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("mobilePhone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject findByIdentity(String type, String identifier) {
        for (Object o : store.getJSONArray("users")) {
            for (Object i : ((JSONObject) o).getJSONArray("identities")) {
                JSONObject identity = (JSONObject) i;
                if (type.equals(identity.getString("identityType")) && identifier.equals(identity.getString("identifier"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }
}
