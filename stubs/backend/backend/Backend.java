// Stand-in for the app's backend, which can't be reached here. It serves ServiceApi's paths under
// /api/ with the JDK's HTTP server, from in-memory data loaded from seed.json beside this folder,
// and answers with the fields the app's models read. Tests start it in-process with
// Backend.start(0); the README's start command does the same.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Backend {
    public static final String SEED = "stubs/backend/seed.json";
    static final int CANCELLED = 7;

    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private JsonObject db;

    private Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops every change and loads the seed again. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        avatars.clear();
    }

    /** The first row of the named list whose key has the value, or null. */
    public synchronized JsonObject find(String list, String key, String value) {
        List<JsonObject> rows = all(list, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows of the named list whose key has the value. */
    public synchronized List<JsonObject> all(String list, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : db.getAsJsonArray(list)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (path.startsWith("avatars/") && avatars.containsKey(path)) {
            body = avatars.get(path);
            type = "image/jpeg";
        } else {
            JsonElement answer = answer(path, params);
            if (answer == null) {
                code = 404;
                answer = status("0", "message", "not found: " + path);
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String pairs, Map<String, String> into) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "login": return login(p);
            case "user-register": return register(p);
            case "forget-password": return forgetPassword(p);
            case "new-password": return newPassword(p);
            case "user-profile": return profile(p);
            case "update-user-profile": return updateProfile(p);
            case "settings": return settings(p);
            case "terms": return data(db.getAsJsonObject("terms").get(lang(p)));
            case "about-app": return about(p);
            case "contact": return contact(p);
            case "geocode/json": return geocode(p);
            case "categories": return categories(p);
            case "sub-category": return subCategories(p);
            case "map": return map(p);
            case "rate-list": return rates(p.get("provider_id"));
            case "add-rate": return addRate(p);
            case "add-order": return addOrder(p);
            case "current-orders": return orders(p, false);
            case "archives": return orders(p, true);
            case "add-refused": return refuse(p);
            case "notifications": return notifications(p);
            case "delete-notification": return deleteNotification(p);
            default: return null;
        }
    }

    // ---- accounts

    private JsonElement login(Map<String, String> p) {
        JsonObject user = find("users", "phone", p.get("phone"));
        if (user == null || !str(user, "password").equals(p.get("password"))) {
            return status("0", "message", "رقم الجوال أو كلمة المرور غير صحيحة");
        }
        user.addProperty("device_id", p.get("device_id"));
        JsonObject answer = status("1", "message", "تم تسجيل الدخول");
        answer.add("data", pick(user, "id", "name", "address", "avatar", "account_type"));
        return answer;
    }

    private JsonElement register(Map<String, String> p) {
        if (find("users", "phone", p.get("phone")) != null) {
            return status("0", "msg", "رقم الجوال مسجل من قبل");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("users", "id"));
        for (String key : new String[]{"name", "email", "phone", "password", "address", "lat", "lng", "device_id"}) {
            user.addProperty(key, p.getOrDefault(key, ""));
        }
        user.addProperty("avatar", "");
        user.addProperty("account_type", "user");
        user.addProperty("lang", "ar");
        user.addProperty("notification", "1");
        db.getAsJsonArray("users").add(user);
        JsonObject answer = status("1", "msg", "تم التسجيل بنجاح");
        answer.add("data", pick(user, "id", "name", "email", "phone", "address", "avatar"));
        return answer;
    }

    private JsonElement forgetPassword(Map<String, String> p) {
        JsonObject user = find("users", "phone", p.get("phone"));
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("value", "0");
            answer.addProperty("message", "رقم الجوال غير مسجل");
            return answer;
        }
        int code = 1000 + random.nextInt(9000);
        user.addProperty("reset_code", code);
        answer.addProperty("value", "1");
        answer.addProperty("account_type", str(user, "account_type"));
        answer.addProperty("code", code);
        answer.addProperty("user_id", str(user, "id"));
        return answer;
    }

    /** With old_password: a change that needs the old one. Without: a reset after forget-password. */
    private JsonElement newPassword(Map<String, String> p) {
        JsonObject user = find("users", "id", p.get("user_id"));
        String newPassword = p.get("new_password");
        if (user == null || newPassword == null || newPassword.length() < 6) {
            return status("0", "message", "بيانات غير صحيحة");
        }
        if (p.containsKey("old_password")) {
            if (!str(user, "password").equals(p.get("old_password"))) {
                return status("0", "message", "كلمة المرور القديمة غير صحيحة");
            }
        } else if (!user.has("reset_code")) {
            return status("0", "message", "لم يطلب استعادة كلمة المرور");
        }
        user.remove("reset_code");
        user.addProperty("password", newPassword);
        JsonObject answer = status("1", "message", "تم تغيير كلمة المرور");
        JsonObject data = pick(user, "name", "address", "avatar");
        data.add("user_id", user.get("id"));
        answer.add("data", data);
        return answer;
    }

    private JsonElement profile(Map<String, String> p) {
        JsonObject user = find("users", "id", p.get("user_id"));
        JsonObject answer = status(user == null ? "0" : "1", "message", "");
        answer.add("data", user == null ? null : pick(user, "name", "email", "phone", "address", "avatar", "lat", "lng"));
        return answer;
    }

    private JsonElement updateProfile(Map<String, String> p) {
        JsonObject user = find("users", "id", p.get("user_id"));
        if (user == null) {
            return status("0", "msg", "المستخدم غير موجود");
        }
        JsonObject owner = find("users", "phone", p.get("phone"));
        if (owner != null && owner != user) {
            return status("0", "msg", "رقم الجوال مسجل من قبل");
        }
        for (String key : new String[]{"name", "email", "phone", "address", "password"}) {
            if (p.get(key) != null && !p.get(key).isEmpty()) {
                user.addProperty(key, p.get(key));
            }
        }
        if (p.get("avatar") != null && !p.get("avatar").isEmpty()) {
            String file = "avatars/" + str(user, "id") + ".jpg";
            avatars.put(file, Base64.getDecoder().decode(p.get("avatar")));
            user.addProperty("avatar", url() + file);
        }
        JsonObject answer = status("1", "msg", "تم التحديث");
        answer.add("data", pick(user, "name", "email", "phone", "address", "avatar"));
        return answer;
    }

    private JsonElement settings(Map<String, String> p) {
        JsonObject user = find("users", "id", p.get("user_id"));
        if (user == null) {
            return status("0", "message", "المستخدم غير موجود");
        }
        user.addProperty("lang", p.get("lang"));
        user.addProperty("notification", p.get("notification"));
        return status("1", "message", "تم الحفظ");
    }

    // ---- information

    private JsonElement about(Map<String, String> p) {
        JsonObject about = db.getAsJsonObject("about");
        JsonObject answer = status("1", "message", "");
        answer.add("about", about.get(lang(p)));
        answer.add("all_social", about.get("social"));
        return answer;
    }

    private JsonElement contact(Map<String, String> p) {
        if (find("users", "id", p.get("user_id")) == null || blank(p.get("title")) || blank(p.get("message"))) {
            return status("0", "message", "أكمل بيانات الرسالة");
        }
        db.getAsJsonArray("messages").add(pick(toJson(p), "user_id", "title", "message"));
        return status("1", "message", "تم إرسال رسالتك");
    }

    /** The nearest seeded place to the "lat,lng" asked for. */
    private JsonElement geocode(Map<String, String> p) {
        // Google's reverse geocoding gives each result address components, geometry and place ids
        // as well. This stub gives at most one result, and it carries only formatted_address. That
        // result is the seeded place closest by plain distance in degrees (Math.hypot on latitude
        // and longitude), not by distance along the earth's surface.
        String[] point = p.getOrDefault("latlng", "").split(",");
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (point.length == 2) {
            double lat = Double.parseDouble(point[0]);
            double lng = Double.parseDouble(point[1]);
            JsonObject nearest = null;
            for (JsonElement place : db.getAsJsonArray("places")) {
                if (nearest == null || distance(place.getAsJsonObject(), lat, lng) < distance(nearest, lat, lng)) {
                    nearest = place.getAsJsonObject();
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", str(nearest, "name"));
            results.add(result);
        }
        answer.addProperty("status", results.size() > 0 ? "OK" : "INVALID_REQUEST");
        answer.add("results", results);
        return answer;
    }

    // ---- booking

    private JsonElement categories(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : db.getAsJsonArray("categories")) {
            rows.add(named(row.getAsJsonObject(), p, "id", "logo"));
        }
        return data(rows);
    }

    private JsonElement subCategories(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : all("sub_categories", "category_id", p.get("category_id"))) {
            rows.add(named(row, p, "id"));
        }
        return data(rows);
    }

    /** The providers of the sub-category, nearest to the point first. */
    private JsonElement map(Map<String, String> p) {
        double lat = number(p.get("lat"));
        double lng = number(p.get("lng"));
        List<JsonObject> providers = all("providers", "sub_category_id", p.get("subCategoryId"));
        providers.sort(Comparator.comparingDouble(provider -> distance(provider, lat, lng)));
        JsonArray rows = new JsonArray();
        for (JsonObject provider : providers) {
            JsonObject row = pick(provider, "id", "name", "phone", "price", "lat", "lng");
            row.addProperty("rating", rating(str(provider, "id")));
            JsonArray assistants = new JsonArray();
            for (JsonElement assistant : provider.getAsJsonArray("assistants")) {
                JsonObject copy = assistant.getAsJsonObject().deepCopy();
                copy.addProperty("count", "0");
                assistants.add(copy);
            }
            row.add("assistants", assistants);
            rows.add(row);
        }
        return rows;
    }

    private JsonObject rates(String providerId) {
        JsonObject provider = find("providers", "id", providerId);
        List<JsonObject> rates = all("rates", "provider_id", providerId);
        JsonArray rows = new JsonArray();
        for (JsonObject rate : rates) {
            rows.add(pick(rate, "user_name", "rate", "comment", "date"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("provider_name", provider == null ? "" : str(provider, "name"));
        answer.addProperty("rates_count", rates.size());
        answer.add("rates", rows);
        return answer;
    }

    /** The mean of the provider's rates, "0.0" with none. */
    private String rating(String providerId) {
        List<JsonObject> rates = all("rates", "provider_id", providerId);
        double sum = 0;
        for (JsonObject rate : rates) {
            sum += number(str(rate, "rate"));
        }
        return String.format(Locale.ROOT, "%.1f", rates.isEmpty() ? 0 : sum / rates.size());
    }

    private JsonElement addRate(Map<String, String> p) {
        JsonObject user = find("users", "id", p.get("user_id"));
        double rate = number(p.get("rate"));
        if (user == null || find("providers", "id", p.get("provider_id")) == null || rate < 1 || rate > 5) {
            return status("0", "message", "لم يتم التقييم");
        }
        JsonObject row = new JsonObject();
        row.addProperty("provider_id", p.get("provider_id"));
        row.addProperty("user_name", str(user, "name"));
        row.addProperty("rate", p.get("rate"));
        row.addProperty("comment", p.getOrDefault("comment", ""));
        row.addProperty("date", LocalDate.now().toString());
        db.getAsJsonArray("rates").add(row);
        return status("1", "message", "تم التقييم");
    }

    private JsonElement addOrder(Map<String, String> p) {
        JsonObject provider = find("providers", "id", p.get("provider_id"));
        if (find("users", "id", p.get("user_id")) == null || provider == null) {
            return status("0", "message", "لم يتم إرسال الطلب");
        }
        JsonObject subCategory = find("sub_categories", "id", str(provider, "sub_category_id"));
        int id = nextId("orders", "order_id");
        JsonObject order = pick(toJson(p), "provider_id", "lat", "lng", "address", "date", "time", "payment_type", "assistants");
        order.addProperty("order_id", id);
        order.addProperty("order_num", String.valueOf(1000 + id));
        order.addProperty("user_id", Integer.parseInt(p.get("user_id")));
        order.addProperty("service_name", str(subCategory, "name"));
        order.addProperty("price", str(provider, "price"));
        order.addProperty("order_processing", 0);
        db.getAsJsonArray("orders").add(order);
        notify(p.get("user_id"), "تم إرسال طلبك رقم " + str(order, "order_num"), 2);
        JsonObject answer = status("1", "message", "تم إرسال الطلب");
        answer.addProperty("order_id", id);
        return answer;
    }

    /** Current orders run from waiting (0) to ended (5); complete (6) and cancelled orders are archived. */
    private JsonElement orders(Map<String, String> p, boolean archived) {
        JsonArray steps = db.getAsJsonArray("steps");
        JsonArray rows = new JsonArray();
        for (JsonObject order : all("orders", "user_id", p.get("user_id"))) {
            int processing = order.get("order_processing").getAsInt();
            if ((processing >= 6) != archived) {
                continue;
            }
            JsonObject row = pick(order, "order_id", "order_num", "provider_id", "service_name", "payment_type",
                    "price", "date", "time", "order_processing");
            JsonObject provider = find("providers", "id", str(order, "provider_id"));
            row.addProperty("provider_name", str(provider, "name"));
            row.addProperty("provider_phone", str(provider, "phone"));
            row.addProperty("provider_avatar", str(provider, "avatar"));
            row.add("order_status", steps.get(processing));
            JsonArray process = new JsonArray();
            for (int i = 0; i < 7; i++) {
                JsonObject step = new JsonObject();
                step.add("name", steps.get(i));
                step.addProperty("done", processing != CANCELLED && i <= processing);
                process.add(step);
            }
            row.add("process_array", process);
            rows.add(row);
        }
        return data(rows);
    }

    /** Cancels one of the user's current orders. */
    private JsonElement refuse(Map<String, String> p) {
        JsonObject order = find("orders", "order_id", p.get("order_id"));
        if (order == null || !str(order, "user_id").equals(p.get("user_id"))
                || order.get("order_processing").getAsInt() >= 6) {
            return status("0", "message", "لا يمكن إلغاء هذا الطلب");
        }
        order.addProperty("order_processing", CANCELLED);
        order.addProperty("reason", p.get("reason"));
        order.addProperty("note", p.get("note"));
        notify(p.get("user_id"), "تم إلغاء طلبك رقم " + str(order, "order_num"), 3);
        return status("1", "message", "تم إلغاء الطلب");
    }

    // ---- notifications

    private void notify(String userId, String message, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId("notifications", "id"));
        row.addProperty("user_id", Integer.parseInt(userId));
        row.addProperty("message", message);
        row.addProperty("status", status);
        db.getAsJsonArray("notifications").add(row);
    }

    private JsonElement notifications(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : all("notifications", "user_id", p.get("user_id"))) {
            rows.add(pick(row, "id", "message", "status"));
        }
        return data(rows);
    }

    private JsonElement deleteNotification(Map<String, String> p) {
        JsonObject row = find("notifications", "id", p.get("noti_id"));
        if (row == null) {
            return status("0", "message", "الإشعار غير موجود");
        }
        db.getAsJsonArray("notifications").remove(row);
        return status("1", "message", "تم حذف الإشعار");
    }

    // ---- helpers

    private static JsonObject status(String status, String messageKey, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty(messageKey, message);
        return answer;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = status("1", "message", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
        return to;
    }

    /** A row with its name in the asked language ("name_en" for "en"). */
    private static JsonObject named(JsonObject row, Map<String, String> p, String... keys) {
        JsonObject copy = pick(row, keys);
        copy.add("name", row.get("en".equals(p.get("lang")) ? "name_en" : "name"));
        return copy;
    }

    private static JsonObject toJson(Map<String, String> p) {
        return new Gson().toJsonTree(p).getAsJsonObject();
    }

    private static String lang(Map<String, String> p) {
        return "en".equals(p.get("lang")) ? "en" : "ar";
    }

    private int nextId(String list, String key) {
        int max = 0;
        for (JsonElement row : db.getAsJsonArray(list)) {
            max = Math.max(max, row.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static String str(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double distance(JsonObject row, double lat, double lng) {
        return Math.hypot(number(str(row, "lat")) - lat, number(str(row, "lng")) - lng);
    }
}
