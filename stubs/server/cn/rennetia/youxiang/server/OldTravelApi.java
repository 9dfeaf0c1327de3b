package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The other version's host (see OldApi): plane and train tickets and payment.
 *
 * Seed block "oldTravel": "airportCities" [{name, code}] (the airport city list the plane search
 * picks from, answered in the Juhe city-code form), "flights" (daily schedules: the AirResultBean
 * fields, with "takeoff"/"landing" as HHmm and "landingDays", and "cabinInfos" [{cabin, cabinGrade,
 * finallyPrice, backPolicy, changePolicy}]), "stations" [{index = city, station [{stationName,
 * stationCode}]}] and "trains" (daily schedules: the TrainResultBean fields; "--" where a seat class
 * is not sold). Orders made here go to the shared "oldOrders" (shape at the top of OldPersonApi).
 */
final class OldTravelApi {

    /** Seat codes the order screen sends (TrainDetailsModel) and the schedule's price/num prefixes. */
    private static final String[][] SEATS = {{"9", "swz"}, {"P", "tdz"}, {"M", "ydz"}, {"O", "edz"}, {"4", "rw"},
            {"3", "yw"}, {"2", "rz"}, {"1", "yz"}, {"WZ", "wz"}};

    private OldTravelApi() {
    }

    static void install(StandInServer server) {
        // the plane search's airport cities (BuyTicketCityListModel reads {error_code, result: "{name:code,...}"})
        server.register("/zteict_test/static/citycode", (StandInServer.FileHandler) params -> airportCities(server));
        server.register(OldApi.PREFIX + "my/trainList", params -> stations(server, params.getOrDefault("filterValue", "").trim()));
        server.register(OldApi.PREFIX + "my/findFlights", params -> flights(server, params));
        server.register(OldApi.PREFIX + "my/findTrains", params -> trains(server, params));
        server.register(OldApi.PREFIX + "my/creatFlightOrder", params -> flightOrder(server, params));
        server.register(OldApi.PREFIX + "my/creatTrainOrder", params -> trainOrder(server, params));
        server.register(OldApi.PREFIX + "pay", params -> pay(server, params));
    }

    private static JSONObject travel(StandInServer server) {
        return server.store.getJSONObject("oldTravel");
    }

    private static byte[] airportCities(StandInServer server) {
        JSONObject codes = new JSONObject(true);
        for (Object o : travel(server).getJSONArray("airportCities")) {
            codes.put(((JSONObject) o).getString("name"), ((JSONObject) o).getString("code"));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("error_code", "200");
        answer.put("reason", "success");
        answer.put("result", codes.toJSONString());
        return answer.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    /** The cities whose name holds the text (every city for none), each with its stations. */
    private static JSONArray stations(StandInServer server, String filter) {
        JSONArray found = new JSONArray();
        for (Object o : travel(server).getJSONArray("stations")) {
            JSONObject city = (JSONObject) o;
            boolean match = city.getString("index").contains(filter);
            for (Object s : city.getJSONArray("station")) {
                match |= !filter.isEmpty() && ((JSONObject) s).getString("stationName").contains(filter);
            }
            if (match) {
                found.add(city);
            }
        }
        return found;
    }

    /** The city a station belongs to; stations of one city serve the same searches. */
    private static String cityOfStation(StandInServer server, String code) {
        for (Object o : travel(server).getJSONArray("stations")) {
            for (Object s : ((JSONObject) o).getJSONArray("station")) {
                if (code.equals(((JSONObject) s).getString("stationCode"))) {
                    return ((JSONObject) o).getString("index");
                }
            }
        }
        return code;
    }

    /** The flights between two cities on a day (yyyy-MM-dd); times as yyyyMMddHHmm. */
    private static JSONArray flights(StandInServer server, Map<String, String> params) {
        String from = StandInServer.required(params, "fromCity");
        String to = StandInServer.required(params, "toCity");
        Calendar day = day(StandInServer.required(params, "date"));
        SimpleDateFormat compact = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        JSONArray found = new JSONArray();
        for (Object o : travel(server).getJSONArray("flights")) {
            JSONObject flight = (JSONObject) o;
            if (from.equals(flight.getString("fromCity")) && to.equals(flight.getString("toCity"))) {
                JSONObject item = new JSONObject(true);
                item.putAll(flight);
                item.remove("takeoff");
                item.remove("landing");
                item.remove("landingDays");
                item.put("takeoffTime", compact.format(day.getTime()) + flight.getString("takeoff"));
                Calendar landing = (Calendar) day.clone();
                landing.add(Calendar.DAY_OF_MONTH, flight.getIntValue("landingDays"));
                item.put("landingTime", compact.format(landing.getTime()) + flight.getString("landing"));
                found.add(item);
            }
        }
        return found;
    }

    /** The trains between the cities of two stations on a day (yyyy-MM-dd). */
    private static JSONArray trains(StandInServer server, Map<String, String> params) {
        String from = cityOfStation(server, StandInServer.required(params, "fromStation"));
        String to = cityOfStation(server, StandInServer.required(params, "toStation"));
        String date = StandInServer.required(params, "date");
        day(date);
        JSONArray found = new JSONArray();
        for (Object o : travel(server).getJSONArray("trains")) {
            JSONObject train = (JSONObject) o;
            if (from.equals(cityOfStation(server, train.getString("from_station_code")))
                    && to.equals(cityOfStation(server, train.getString("to_station_code")))) {
                JSONObject item = new JSONObject(true);
                item.putAll(train);
                item.put("train_date", date);
                found.add(item);
            }
        }
        return found;
    }

    /** One plane order from the request beans (one per leg and passenger); legs in the order sent. */
    private static Object flightOrder(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONArray beans = JSON.parseArray(StandInServer.required(params, "beans"));
        if (beans.isEmpty()) {
            throw new StandInServer.ApiError("请选择航班");
        }
        Map<String, JSONObject> legs = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : beans) {
            JSONObject bean = (JSONObject) o;
            passenger(bean.getString("passengerName"), bean.getString("passengerIdCard"));
            JSONObject flight = find(travel(server).getJSONArray("flights"), "flightNum", bean.getString("flightNum"), "航班不存在");
            JSONObject cabin = find(flight.getJSONArray("cabinInfos"), "cabin", bean.getString("cabin"), "舱位不存在");
            total = total.add(new BigDecimal(cabin.getString("finallyPrice")))
                    .add(new BigDecimal(flight.getString("adultAirportPrice")))
                    .add(new BigDecimal(flight.getString("adultFuelPrice")));
            legs.putIfAbsent(bean.getString("flightNum") + " " + bean.getString("takeoffDate"), bean);
        }
        JSONObject[] leg = legs.values().toArray(new JSONObject[0]);
        JSONObject order = OldPersonApi.addOrder(server, OldPersonApi.PLANE, uid, total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.put("flightNumber", leg[0].getString("flightNum"));
        order.put("departure", leg[0].getString("fromCityName"));
        order.put("destination", leg[0].getString("toCityName"));
        order.put("startDate", leg[0].getString("takeoffDate") + " " + leg[0].getString("takeoffTime"));
        order.put("endDate", leg[0].getString("landingDate") + " " + leg[0].getString("landingTime"));
        order.put("isReturn", leg.length > 1);
        order.put("returnDeparture", leg.length > 1 ? leg[1].getString("fromCityName") : "");
        order.put("returnDestination", leg.length > 1 ? leg[1].getString("toCityName") : "");
        order.put("returnStartDate", leg.length > 1 ? leg[1].getString("takeoffDate") + " " + leg[1].getString("takeoffTime") : "");
        order.put("returnEndDate", leg.length > 1 ? leg[1].getString("landingDate") + " " + leg[1].getString("landingTime") : "");
        return created(order);
    }

    /** One train order: one train, one seat class, every passenger; priced from the schedule. */
    private static Object trainOrder(StandInServer server, Map<String, String> params) {
        String uid = OldApi.loggedIn(params);
        JSONObject bean = JSON.parseObject(StandInServer.required(params, "bean"));
        JSONObject train = find(travel(server).getJSONArray("trains"), "train_code", bean.getString("trainCode"), "车次不存在");
        String seat = null;
        for (String[] s : SEATS) {
            if (s[0].equals(bean.getString("seatType"))) {
                seat = s[1];
            }
        }
        if (seat == null || !train.getString(seat + "_price").matches("[\\d.]+")) {
            throw new StandInServer.ApiError("该车次没有此席别");
        }
        JSONArray passengers = bean.getJSONArray("passengers");
        if (passengers == null || passengers.isEmpty()) {
            throw new StandInServer.ApiError("请填写乘客信息");
        }
        for (Object o : passengers) {
            passenger(((JSONObject) o).getString("name"), ((JSONObject) o).getString("idCard"));
        }
        String price = new BigDecimal(train.getString(seat + "_price")).multiply(BigDecimal.valueOf(passengers.size()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        JSONObject order = OldPersonApi.addOrder(server, OldPersonApi.TRAIN, uid, price);
        order.put("trainNumber", train.getString("train_code"));
        order.put("departure", bean.getString("fromStationName"));
        order.put("destination", bean.getString("toStationName"));
        order.put("startDate", bean.getString("startDate") + " " + bean.getString("startTime"));
        order.put("endDate", bean.getString("arriveDate") + " " + bean.getString("arriveTime"));
        order.put("seatType", bean.getString("seatName"));
        return created(order);
    }

    /**
     * The payment order of one unpaid order of any kind (found by its order number, or its id) for
     * the channel asked: Alipay (paymentMethod 0) gets the signed order string, WeChat (2) the
     * parameters of its pay request. A refusal is answered the way PayPresenter shows it: the bean's
     * code not 0 with err_code_des. The app checks the channel's result itself and reports none back
     * (PayUtils), so nothing here marks the order paid.
     */
    private static Object pay(StandInServer server, Map<String, String> params) {
        JSONObject answer = new JSONObject(true);
        String sn = params.getOrDefault("sn", "");
        JSONObject order = null;
        for (Object o : server.store.getJSONArray("oldOrders")) {
            JSONObject each = (JSONObject) o;
            if (sn.equals(each.getString("sn")) || sn.equals(each.getString("id"))) {
                order = each;
            }
        }
        String refusal = order == null ? "订单不存在" : order.getIntValue("payState") == 1 ? "订单已支付" : null;
        String method = params.getOrDefault("paymentMethod", "");
        if (refusal == null && !"0".equals(method) && !"2".equals(method)) {
            refusal = "不支持的支付方式";
        }
        if (refusal != null) {
            answer.put("code", -1);
            answer.put("err_code_des", refusal);
            return answer;
        }
        answer.put("code", 0);
        if ("0".equals(method)) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", order.getString("sn"));
            biz.put("total_amount", order.getString("price"));
            biz.put("subject", "游乡订单" + order.getString("sn"));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            answer.put("orderStr", "app_id=2017000000000000&biz_content=" + biz.toJSONString()
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=stand-in");
        } else {
            answer.put("sn", order.getString("sn"));
            answer.put("appid", "wx0000000000000000");
            answer.put("partnerid", "1900000109");
            answer.put("serial_number", "wx" + order.getString("sn"));
            answer.put("noncestr", Long.toHexString(System.nanoTime()));
            answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("sign", "stand-in");
        }
        return answer;
    }

    // ---- helpers

    private static void passenger(String name, String idCard) {
        if (name == null || name.trim().isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            throw new StandInServer.ApiError("乘客信息不完整");
        }
    }

    private static JSONObject find(JSONArray items, String key, String value, String missing) {
        for (Object o : items) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        throw new StandInServer.ApiError(missing);
    }

    private static Calendar day(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setLenient(false);
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(date));
            return day;
        } catch (ParseException e) {
            throw new StandInServer.ApiError("日期有误");
        }
    }

    private static JSONObject created(JSONObject order) {
        JSONObject answer = new JSONObject(true);
        answer.put("orderSn", order.getString("sn"));
        answer.put("orderId", order.getString("id"));
        return answer;
    }
}
