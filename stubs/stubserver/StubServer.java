/*
 * Replacement for the app's server (which can't be had): a small HTTP server on 127.0.0.1 that
 * answers every route of the app's Retrofit service (retrofit/api/ApiService) with the ApiModel
 * envelope {"code":200,"msg":...,"data":...}. It keeps accounts, SMS codes, login tokens, device
 * bindings, monitor readings and feedback in memory and computes its answers from them; FAQs and
 * city weather come from faq.json and weather.json beside this file. Since no SMS gateway can be
 * had, codes are written to System.out and kept for lastCode(phone).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The running server. start(port) binds it, baseUrl() is the address to give the app (through the
 * system property "envmonitor.server"), and the public methods and fields let tests look at and
 * change its state.
 */
public class StubServer {

    /** Device ids are this prefix followed by the lower-case MAC; the app strips 3 characters. */
    public static final String DEVICE_PREFIX = "ENV";
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private static final long ONLINE_WINDOW = 10 * MINUTE;
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final Gson GSON = new Gson();
    private static final String SOFTWARE_FILE = "/download/EnvironmentMonitor_%s.apk";
    private static final String HARDWARE_FILE = "/download/envcat_firmware_%s.bin";

    /**
     * Latest versions offered by the version checks; versions compare by their digits ("2.0.4" =
     * 204). Firmware versions are plain numbers, as the device reports them.
     */
    public volatile String softwareVersion = "2.0.4";
    public volatile String softwareDescription = "1.优化设备连接稳定性\n2.修复已知问题";
    public volatile String hardwareVersion = "1";
    public volatile String hardwareDescription = "优化传感器数据上传";

    private final HttpServer server;
    private final String baseUrl;
    private final JsonArray faqs;
    private final JsonObject weather;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new HashMap<>();      // by phone
    private final Map<String, String> tokens = new HashMap<>();         // token -> phone
    private final Map<String, String> codes = new HashMap<>();          // phone#type -> code
    private final Map<String, String> lastCodes = new HashMap<>();      // phone -> last code sent
    private final Map<String, Monitor> monitors = new HashMap<>();      // by device id
    private final List<Suggestion> suggestions = new ArrayList<>();
    private int nextUserId = 10001;
    private long nextReadingId = 1;

    /** One feedback entry as the app sent it. */
    public static class Suggestion {
        public final String phone;
        public final String content;
        public final String userId;

        Suggestion(String phone, String content, String userId) {
            this.phone = phone;
            this.content = content;
            this.userId = userId;
        }
    }

    private static class Account {
        int userId;
        String phone, password, name, phoneCode, phoneType;
        final Map<String, String> devices = new LinkedHashMap<>(); // device id -> name, in bind order
    }

    private static class Monitor {
        String type = "1";
        final List<Reading> readings = new ArrayList<>();       // oldest first
    }

    private static class Reading {
        long id, time;
        double hcho, tvoc, bat;
        int pm25, t, h;
    }

    /** A refused request: becomes the envelope {"code":code,"msg":message}. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        faqs = readData("faq.json").getAsJsonArray();
        weather = readData("weather.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stubserver running at " + stub.baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static String deviceIdOf(String mac) {
        return DEVICE_PREFIX + mac.toLowerCase();
    }

    /** The last SMS code sent to the phone (any type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Creates an account directly, as a finished registration would; returns its user id. */
    public synchronized int addAccount(String phone, String password, String name) {
        Account account = new Account();
        account.userId = nextUserId++;
        account.phone = phone;
        account.password = password;
        account.name = name;
        accounts.put(phone, account);
        return account.userId;
    }

    /** The account's password, or null when there is no account for the phone. */
    public synchronized String passwordOf(String phone) {
        Account account = accounts.get(phone);
        return account == null ? null : account.password;
    }

    /** The devices bound to the phone's account: device id -> name, in bind order. */
    public synchronized Map<String, String> devicesOf(String phone) {
        Account account = accounts.get(phone);
        return account == null ? new LinkedHashMap<>() : new LinkedHashMap<>(account.devices);
    }

    public synchronized List<Suggestion> suggestions() {
        return new ArrayList<>(suggestions);
    }

    /**
     * Stores one reading as a monitor uploads it. type is the monitor's model as HomeAdapter reads it
     * ("1" square, "2" rectangle with Bluetooth, "3" rectangle WiFi); bat is 0..1.
     */
    public synchronized void postReading(String deviceid, String type, double hcho, double tvoc, int pm25,
                                         int t, int h, double bat, long timeMillis) {
        Monitor monitor = monitors.computeIfAbsent(deviceid, k -> new Monitor());
        monitor.type = type;
        Reading r = new Reading();
        r.id = nextReadingId++;
        r.time = timeMillis;
        r.hcho = hcho;
        r.tvoc = tvoc;
        r.pm25 = pm25;
        r.t = t;
        r.h = h;
        r.bat = bat;
        int i = monitor.readings.size();
        while (i > 0 && monitor.readings.get(i - 1).time > timeMillis) {
            i--;
        }
        monitor.readings.add(i, r);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/download/")) {
                download(ex, path);
                return;
            }
            Map<String, String> p = params(ex);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            Object reply;
            synchronized (this) {
                try {
                    reply = envelope(200, "成功", route(path, p, token == null ? "" : token));
                } catch (Fail f) {
                    reply = envelope(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(500, "服务器异常", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/weather/city":
                return cityWeather(p.get("city"));
            case "/user/getSMS":
                return sendCode(p.get("phone"), number(p.get("typeId")));
            case "/user/register":
                return register(p.get("phone"), p.get("password"), p.get("code"));
            case "/user/login":
                return login(p.get("phone"), p.get("password"), p.get("code"), p.get("phoneCode"),
                        number(p.get("type")), p.get("phoneType"));
            case "/user/updatePwdWithForget":
                return updatePwdWithForget(p.get("phone"), p.get("password"), p.get("code"));
            case "/user/updatePwdWithUser":
                return updatePwdWithUser(user(token, ""), p.get("phone"), p.get("oldPwd"), p.get("newPwd"));
            case "/user/cancelAccount":
                return cancelAccount(p.get("phone"), p.get("code"));
            case "/user/updatePhoneCode": {
                Account account = user(token, p.get("userId"));
                account.phoneCode = p.get("phoneCode");
                account.phoneType = p.get("phoneType");
                return "更新成功";
            }
            case "/version/checkSoftwareVersion":
                return version(p.get("version"), softwareVersion, SOFTWARE_FILE, softwareDescription);
            case "/version/checkHardwareVersion":
                return version(p.get("version"), hardwareVersion, HARDWARE_FILE, hardwareDescription);
            case "/device/addUserMacBatch":
                return bind(user(token, p.get("userId")), p.get("macs"), p.get("names"));
            case "/device/deleteUserMac":
                if (user(token, p.get("userId")).devices.remove(p.get("deviceid")) == null) {
                    throw new Fail(404, "设备不存在");
                }
                return "删除成功";
            case "/device/updateUserDeviceName":
                return rename(user(token, p.get("userId")), p.get("deviceid"), p.get("deviceName"));
            case "/device/queryLastEnvcatDataByUser": {
                List<Object> list = new ArrayList<>();
                user(token, p.get("userId")).devices.forEach((id, name) -> list.add(latest(id, name)));
                return list;
            }
            case "/device/envcatSuggestion":
                return suggest(user(token, p.get("userId")), p.get("phone"), p.get("content"));
            case "/device/upload":
                return upload(p);
            case "/faq/getEnvcatFaqListGroupByType":
                return faqGroups();
            case "/faq/getEnvcatFaqDetailById":
                return faqDetail(p.get("faq_id"));
            default:
                if (path.startsWith("/history/")) {
                    return history(user(token, ""), path.substring("/history/".length()), p.get("deviceid"));
                }
                throw new Fail(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode(String phone, int type) {
        checkPhone(phone);
        if (type < 1 || type > 4) {
            throw new Fail(400, "验证码类型错误");
        }
        if (type == 1 && accounts.containsKey(phone)) {
            throw new Fail(400, "该手机号已注册");
        } else if (type != 1) {
            account(phone);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "#" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[stubserver] SMS to " + phone + " (type " + type + "): " + code);
        return true;
    }

    private Object register(String phone, String password, String code) {
        checkPhone(phone);
        if (accounts.containsKey(phone)) {
            throw new Fail(400, "该手机号已注册");
        }
        require(password, "密码不能为空");
        useCode(phone, 1, code);
        int userId = addAccount(phone, password, "用户" + phone.substring(phone.length() - 4));
        return obj("token", newToken(phone), "userId", userId, "userName", accounts.get(phone).name);
    }

    private Object login(String phone, String password, String code, String phoneCode, int type, String phoneType) {
        Account account = account(phone);
        if (type == 2) {
            require(password, "密码不能为空");
            if (!password.equals(account.password)) {
                throw new Fail(400, "密码错误");
            }
        } else if (type == 1) {
            useCode(phone, 2, code);
        } else {
            throw new Fail(400, "登录方式错误");
        }
        account.phoneCode = phoneCode;
        account.phoneType = phoneType;
        return obj("token", newToken(phone), "userId", String.valueOf(account.userId),
                "userName", account.name, "phonenumber", account.phone);
    }

    private Object updatePwdWithForget(String phone, String password, String code) {
        Account account = account(phone);
        require(password, "密码不能为空");
        useCode(phone, 3, code);
        account.password = password;
        return changed(account);
    }

    private Object updatePwdWithUser(Account account, String phone, String oldPwd, String newPwd) {
        if (!account.phone.equals(phone)) {
            throw new Fail(403, "手机号与当前用户不一致");
        }
        if (!account.password.equals(oldPwd)) {
            throw new Fail(400, "原密码错误");
        }
        require(newPwd, "新密码不能为空");
        account.password = newPwd;
        return changed(account);
    }

    private Object cancelAccount(String phone, String code) {
        Account account = account(phone);
        useCode(phone, 4, code);
        accounts.remove(phone);
        tokens.values().removeIf(phone::equals);
        return changed(account);
    }

    private static Object changed(Account account) {
        return obj("phoneNumber", account.phone, "userId", account.userId, "userName", account.name);
    }

    private String newToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** The account of the token; a userId the app sends along must be that account's. */
    private Account user(String token, String userId) {
        String phone = tokens.get(token);
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null) {
            throw new Fail(401, "登录已失效,请重新登录");
        }
        if (userId != null && !userId.isEmpty() && !userId.equals(String.valueOf(account.userId))) {
            throw new Fail(403, "用户信息不匹配");
        }
        return account;
    }

    private Account account(String phone) {
        checkPhone(phone);
        Account account = accounts.get(phone);
        if (account == null) {
            throw new Fail(404, "该手机号未注册");
        }
        return account;
    }

    private void useCode(String phone, int type, String code) {
        require(code, "验证码不能为空");
        if (!code.equals(codes.get(phone + "#" + type))) {
            throw new Fail(400, "验证码错误");
        }
        codes.remove(phone + "#" + type);
    }

    private static void checkPhone(String phone) {
        require(phone, "手机号不能为空");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
    }

    // ---------------------------------------------------------------- devices and readings

    private Object bind(Account account, String macs, String names) {
        require(macs, "设备MAC不能为空");
        String[] macList = macs.split(",", -1);
        String[] nameList = (names == null ? "" : names).split(",", -1);
        if (macList.length != nameList.length) {
            throw new Fail(400, "设备与名称数量不一致");
        }
        for (int i = 0; i < macList.length; i++) {
            if (!macList[i].trim().toLowerCase().matches("([0-9a-f]{2}:)+[0-9a-f]{2}")) {
                throw new Fail(400, "设备MAC格式不正确: " + macList[i]);
            }
            require(nameList[i].trim(), "设备名称不能为空");
        }
        List<Object> bound = new ArrayList<>();
        for (int i = 0; i < macList.length; i++) {
            String id = deviceIdOf(macList[i].trim());
            account.devices.put(id, nameList[i].trim());
            bound.add(obj("deviceid", id, "deviceName", nameList[i].trim()));
        }
        return bound;
    }

    private Object rename(Account account, String deviceid, String name) {
        if (!account.devices.containsKey(deviceid)) {
            throw new Fail(404, "设备不存在");
        }
        require(name, "设备名称不能为空");
        account.devices.put(deviceid, name);
        return obj("deviceid", deviceid, "deviceName", name);
    }

    /** The device's latest reading, with averages over the last hour (HCHO) and 8 hours (TVOC). */
    private Object latest(String deviceid, String name) {
        Monitor monitor = monitors.get(deviceid);
        Map<String, Object> m = obj("deviceid", deviceid, "deviceName", name,
                "type", monitor == null ? "1" : monitor.type, "status", "离线");
        if (monitor == null || monitor.readings.isEmpty()) {
            return m;
        }
        long now = System.currentTimeMillis();
        Reading last = monitor.readings.get(monitor.readings.size() - 1);
        List<Reading> hour = new ArrayList<>(), eightHours = new ArrayList<>();
        for (Reading r : monitor.readings) {
            if (r.time > now - HOUR) {
                hour.add(r);
            }
            if (r.time > now - 8 * HOUR) {
                eightHours.add(r);
            }
        }
        m.put("status", last.time > now - ONLINE_WINDOW ? "在线" : "离线");
        m.put("hcho", last.hcho);
        m.put("tvoc", last.tvoc);
        m.put("pm25", last.pm25);
        m.put("t", last.t);
        m.put("h", last.h);
        m.put("bat", last.bat);
        m.put("time", format(last.time, "yyyy-MM-dd HH:mm:ss"));
        m.put("oneHourHcho", round(average(hour, r -> r.hcho), 3));
        m.put("eightHourTvoc", round(average(eightHours, r -> r.tvoc), 3));
        return m;
    }

    /**
     * A history series: readings of the window averaged per minute (hour), per hour (day) or per
     * day (week, month, all), oldest first.
     */
    private Object history(Account account, String api, String deviceid) {
        if (!account.devices.containsKey(deviceid)) {
            throw new Fail(404, "设备不存在");
        }
        long window;
        String key, label;
        switch (api) {
            case "queryEnvcatHourData":
                window = HOUR; key = "yyyy-MM-dd HH:mm"; label = "HH:mm";
                break;
            case "queryEnvcatDailyData":
                window = DAY; key = "yyyy-MM-dd HH"; label = "HH:00";
                break;
            case "queryEnvcatWeeklyData":
                window = 7 * DAY; key = "yyyy-MM-dd"; label = "MM-dd";
                break;
            case "queryEnvcatMonthlyData":
                window = 30 * DAY; key = "yyyy-MM-dd"; label = "MM-dd";
                break;
            case "queryEnvcatAllData":
                window = Long.MAX_VALUE; key = "yyyy-MM-dd"; label = "yyyy-MM-dd";
                break;
            default:
                throw new Fail(404, "接口不存在");
        }
        long from = window == Long.MAX_VALUE ? Long.MIN_VALUE : System.currentTimeMillis() - window;
        Map<String, List<Reading>> buckets = new LinkedHashMap<>();
        Monitor monitor = monitors.get(deviceid);
        for (Reading r : monitor == null ? new ArrayList<Reading>() : monitor.readings) {
            if (r.time > from) {
                buckets.computeIfAbsent(format(r.time, key), k -> new ArrayList<>()).add(r);
            }
        }
        List<Object> series = new ArrayList<>();
        for (List<Reading> b : buckets.values()) {
            series.add(obj("id", series.size() + 1, "deviceid", deviceid,
                    "hcho", round(average(b, r -> r.hcho), 3),
                    "tvoc", round(average(b, r -> r.tvoc), 3),
                    "bat", String.valueOf(round(average(b, r -> r.bat), 2)),
                    "pm25", Math.round(average(b, r -> r.pm25)),
                    "t", Math.round(average(b, r -> r.t)),
                    "h", Math.round(average(b, r -> r.h)),
                    "createtime", format(b.get(0).time, "yyyy-MM-dd HH:mm:ss"),
                    "time", format(b.get(0).time, label)));
        }
        return series;
    }

    /** POST /device/upload from a monitor: deviceid, type, hcho, tvoc, pm25, t, h, bat, time (ms, optional). */
    private Object upload(Map<String, String> p) {
        String deviceid = p.get("deviceid");
        if (deviceid == null || !deviceid.startsWith(DEVICE_PREFIX) || deviceid.length() <= DEVICE_PREFIX.length()) {
            throw new Fail(400, "设备号错误");
        }
        try {
            String time = p.get("time");
            postReading(deviceid, p.getOrDefault("type", "1"), Double.parseDouble(p.get("hcho")),
                    Double.parseDouble(p.get("tvoc")), Integer.parseInt(p.get("pm25")), Integer.parseInt(p.get("t")),
                    Integer.parseInt(p.get("h")), Double.parseDouble(p.get("bat")),
                    time == null || time.isEmpty() ? System.currentTimeMillis() : Long.parseLong(time));
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(400, "数据格式错误");
        }
        return "上传成功";
    }

    private Object suggest(Account account, String phone, String content) {
        require(content, "反馈内容不能为空");
        require(phone, "手机号不能为空");
        suggestions.add(new Suggestion(phone, content, String.valueOf(account.userId)));
        return "反馈成功";
    }

    // ---------------------------------------------------------------- FAQ, weather, versions

    private Object faqGroups() {
        List<Object> word = new ArrayList<>(), video = new ArrayList<>();
        for (JsonElement e : faqs) {
            JsonObject faq = e.getAsJsonObject();
            Object item = obj("id", faq.get("id").getAsInt(), "question", faq.get("question").getAsString());
            ("video".equals(faq.get("type").getAsString()) ? video : word).add(item);
        }
        return obj("word", word, "video", video);
    }

    private Object faqDetail(String id) {
        for (JsonElement e : faqs) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e;
            }
        }
        throw new Fail(404, "问题不存在");
    }

    private Object cityWeather(String city) {
        require(city, "城市不能为空");
        JsonElement data = weather.get(city.endsWith("市") ? city.substring(0, city.length() - 1) : city);
        if (data == null) {
            throw new Fail(404, "暂无该城市的天气数据");
        }
        return data;
    }

    private static Object version(String current, String latest, String file, String description) {
        require(current, "版本号不能为空");
        String digits = current.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            throw new Fail(400, "版本号格式不正确");
        }
        boolean newer = Long.parseLong(digits) < Long.parseLong(latest.replaceAll("\\D", ""));
        return obj("needUpdate", newer ? "Y" : "N", "url", String.format(file, latest),
                "version", latest, "description", description);
    }

    /** Serves the update files that the version checks point to. */
    private void download(HttpExchange ex, String path) throws IOException {
        String software = String.format(SOFTWARE_FILE, softwareVersion);
        String hardware = String.format(HARDWARE_FILE, hardwareVersion);
        if (path.equals(software) || path.equals(hardware)) {
            // The body is one line of text naming the version, not an installable package or
            // firmware image, even though the software file is sent with the Android package
            // content type, so whatever downloads it gets only these few bytes.
            String text = "EnvironmentMonitor update " + (path.equals(software) ? softwareVersion : hardwareVersion) + "\n";
            send(ex, 200, path.equals(software) ? "application/vnd.android.package-archive" : "application/octet-stream",
                    text.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static void require(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new Fail(400, message);
        }
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数格式错误");
        }
    }

    private interface Field {
        double of(Reading r);
    }

    private static double average(List<Reading> readings, Field field) {
        double sum = 0;
        for (Reading r : readings) {
            sum += field.of(r);
        }
        return readings.isEmpty() ? 0 : sum / readings.size();
    }

    private static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    private static String format(long time, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochMilli(time));
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** Reads stubs/stubserver/NAME from the working directory, else stubserver/NAME from the classpath. */
    private static JsonElement readData(String name) throws IOException {
        Path file = Paths.get("stubs", "stubserver", name);
        InputStream in = Files.exists(file) ? Files.newInputStream(file) : StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("stubserver data file not found: " + name);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }
}
