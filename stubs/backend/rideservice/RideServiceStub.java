// Stand-in for the ride-service dispatch backend (MyApplication's base URL), which can't be had here.
// A loopback HTTP server on okhttp's MockWebServer that answers the paths the app's ApiService
// interfaces call, in the shapes the app reads, and keeps in memory what the app sends:
// SMS codes (printed to stdout, as the SMS gateway would deliver them), sessions, registrations,
// uploads, orders and who grabbed them, bound bank cards, withdrawals, the published app version.
// For the app's start and its tests only; not part of the app.
package rideservice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public class RideServiceStub {

    // bank types of driver/cardList: id, card_name
    private static final String[][] BANKS = {
            {"1", "中国工商银行"}, {"2", "中国建设银行"}, {"3", "中国农业银行"}, {"4", "中国银行"}, {"5", "招商银行"}};

    // driver/ calls that need the Access_Token of a session
    private static final Set<String> SIGNED_IN = new HashSet<>(Arrays.asList(
            "driver/profile", "driver/sum", "driver/withdraw", "driver/cardList", "driver/addCard",
            "driver/myCard", "driver/deleteCard", "driver/orderDetail", "driver/grabOrder", "driver/receive"));

    private static final Pattern FILE_PART = Pattern.compile("\\bname=\"file\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static class Order {
        String no, fromCity, destCity, status = "1", driver;
        long goTime;
        int qibujia, riders;
        List<Map<String, String>> addresses = new ArrayList<>();
    }

    private final MockWebServer server = new MockWebServer();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();          // mobile -> last code sent
    private final Map<String, String> tokens = new HashMap<>();         // session token -> mobile
    private final Map<String, Map<String, String>> registrations = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();          // name under api/files/ -> bytes
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> cards = new HashMap<>();      // mobile -> bound card
    private final Map<String, Long> withdrawn = new HashMap<>();
    private final Map<String, Integer> broken = new HashMap<>();        // path -> HTTP code, 0 drops the connection
    private final Map<String, String> answers = new HashMap<>();        // path -> reply given in place of its own
    private String host;
    private String versionNo;
    private byte[] apk;

    public synchronized String start() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        host = "127.0.0.1:" + server.getPort();
        byte[] logo = blankPng();
        for (String[] bank : BANKS) {
            files.put("bank_" + bank[0] + ".png", logo);
        }
        return "http://" + host + "/api/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Makes a path answer with the HTTP code, or drop the connection as a network failure when it is 0. */
    public synchronized void breakPath(String path, int httpCode) {
        broken.put(path, httpCode);
    }

    /** Makes a path answer with the reply given, as the real backend may, in place of the stand-in's own. */
    public synchronized void answerPath(String path, String reply) {
        answers.put(path, reply);
    }

    public synchronized void repairAll() {
        broken.clear();
        answers.clear();
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public synchronized String addOrder(String fromCity, String destCity, long goTimeSeconds, int qibujia,
                                        List<Map<String, String>> addresses) {
        Order order = new Order();
        order.no = String.valueOf(10001 + orders.size());
        order.fromCity = fromCity;
        order.destCity = destCity;
        order.goTime = goTimeSeconds;
        order.qibujia = qibujia;
        for (Map<String, String> address : addresses) {
            Map<String, String> copy = new LinkedHashMap<>(address);
            copy.putIfAbsent("order_no", order.no);
            order.riders += Integer.parseInt(copy.get("rider_num"));
            order.addresses.add(copy);
        }
        orders.put(order.no, order);
        return order.no;
    }

    public synchronized void setOrderStatus(String orderNo, String status) {
        order(orderNo).status = status;
    }

    public synchronized void takeOrder(String orderNo, String otherMobile) {
        order(orderNo).driver = otherMobile;
    }

    public synchronized void setAppVersion(String versionNo, byte[] apk) {
        this.versionNo = versionNo;
        this.apk = apk;
    }

    public synchronized Map<String, String> registered(String mobile) {
        Map<String, String> fields = registrations.get(mobile);
        return fields == null ? null : new HashMap<>(fields);
    }

    public synchronized byte[] uploaded(String url) {
        return files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    private Order order(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        return order;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        int api = path.indexOf("/api/");
        if (api < 0) {
            return "/download/app.apk".equals(path) && apk != null
                    ? bytes(apk, "application/vnd.android.package-archive") : notFound();
        }
        path = path.substring(api + "/api/".length());
        Integer httpCode = broken.get(path);
        if (httpCode != null) {
            return httpCode == 0 ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                    : new MockResponse().setResponseCode(httpCode);
        }
        String given = answers.get(path);
        if (given != null) {
            return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(given);
        }
        if (path.startsWith("files/")) {
            byte[] file = files.get(path.substring("files/".length()));
            return file == null ? notFound() : bytes(file, "application/octet-stream");
        }
        String mobile = url.queryParameter("mobile");
        JSONObject reply;
        switch (path) {
            case "ispublic/regsend":
            case "ispublic/send":
            case "yimei/sendVoice":
                reply = sendCode(mobile);
                break;
            case "ispublic/verify":
                reply = rightCode(mobile, url.queryParameter("code")) ? success() : failure("1001", "wrong code");
                break;
            case "driver/login":
                reply = login(mobile, url.queryParameter("code"));
                break;
            case "driver/register":
                reply = register(url);
                break;
            case "driver/upload":
                reply = upload(request);
                break;
            case "driver/chakeAppVersion":
                reply = appVersion();
                break;
            default:
                if (!SIGNED_IN.contains(path)) {
                    return notFound();
                }
                String driver = tokens.get(request.getHeader("Access_Token"));
                reply = driver == null ? failure("1102", "session expired, log in again") : signedIn(path, driver, url);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(reply.toJSONString());
    }

    private JSONObject signedIn(String path, String driver, HttpUrl url) {
        switch (path) {
            case "driver/profile":
                return profile(driver);
            case "driver/sum":
                return sum(driver);
            case "driver/withdraw":
                return withdraw(driver, url.queryParameter("card_no"), number(url.queryParameter("amount")));
            case "driver/cardList":
                return cardList(number(url.queryParameter("page")), number(url.queryParameter("pageSize")));
            case "driver/addCard":
                return addCard(driver, url.queryParameter("id"), url.queryParameter("card_no"));
            case "driver/myCard":
                return myCard(driver);
            case "driver/deleteCard":
                return deleteCard(driver, url.queryParameter("card_no"));
            case "driver/orderDetail":
                return orderDetail(url.queryParameter("order_no"));
            case "driver/grabOrder":
                return grabOrder(driver, url.queryParameter("order_no"));
            default:
                return receive(driver, number(url.queryParameter("page")), number(url.queryParameter("pagesize")));
        }
    }

    private JSONObject sendCode(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return failure("1001", "mobile missing");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return success();
    }

    private boolean rightCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    private JSONObject login(String mobile, String code) {
        if (!rightCode(mobile, code)) {
            return failure("1001", "wrong code");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        JSONObject reply = success();
        reply.put("token", token);
        return reply;
    }

    private JSONObject register(HttpUrl url) {
        String mobile = url.queryParameter("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return failure("1001", "mobile missing");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            fields.put(name, url.queryParameter(name));
        }
        registrations.put(mobile, fields);
        return success();
    }

    // stores the part named "file" of the multipart body
    private JSONObject upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return failure("1001", "not multipart");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !FILE_PART.matcher(part.substring(0, end)).find() || !part.endsWith("\r\n")) {
                continue;
            }
            Matcher fileName = FILE_NAME.matcher(part.substring(0, end));
            String name = (files.size() + 1) + "_"
                    + (fileName.find() ? fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_") : "file");
            files.put(name, part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JSONObject reply = success();
            reply.put("url", host + "/api/files/" + name);
            return reply;
        }
        return failure("1001", "no part named file");
    }

    private JSONObject appVersion() {
        if (versionNo == null) {
            return failure("1001", "no version published");
        }
        JSONObject reply = success();
        reply.put("version_no", versionNo);
        reply.put("download_uri", host + "/download/app.apk");
        return reply;
    }

    private JSONObject profile(String driver) {
        Map<String, String> fields = registrations.getOrDefault(driver, new HashMap<>());
        JSONObject info = new JSONObject();
        info.put("username", fields.get("username"));
        // the 17th digit of the ID-card number: odd for a man ("1"), even for a woman ("2")
        String license = fields.get("driver_license");
        info.put("gender", license == null || license.length() < 17 ? null : (license.charAt(16) - '0') % 2 == 1 ? "1" : "2");
        info.put("mobile", driver);
        info.put("vehicle_model", fields.get("vehicle_model"));
        info.put("vehicle_color", fields.get("vehicle_color"));
        info.put("vehicle_no", fields.get("vehicle_no"));
        JSONObject reply = success();
        reply.put("userInfo", info);
        return reply;
    }

    private List<Order> ordersOf(String driver) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (driver.equals(order.driver)) {
                list.add(order);
            }
        }
        return list;
    }

    private long balance(String driver) {
        long total = 0;
        for (Order order : ordersOf(driver)) {
            total += (long) order.qibujia * order.riders;
        }
        return total - withdrawn.getOrDefault(driver, 0L);
    }

    private JSONObject sum(String driver) {
        List<Order> list = ordersOf(driver);
        YearMonth now = YearMonth.now();
        long total = 0, month = 0;
        int monthCount = 0, finished = 0;
        for (Order order : list) {
            long fee = (long) order.qibujia * order.riders;
            total += fee;
            if (YearMonth.from(Instant.ofEpochSecond(order.goTime).atZone(ZoneId.systemDefault())).equals(now)) {
                month += fee;
                monthCount++;
            }
            if ("4".equals(order.status)) {
                finished++;
            }
        }
        JSONObject sum = new JSONObject();
        sum.put("total_fee", String.valueOf(total));
        sum.put("curr_month_fee", String.valueOf(month));
        sum.put("curr_month_recevie_count", String.valueOf(monthCount));
        sum.put("total_receive_count", String.valueOf(list.size()));
        sum.put("withdrawal", String.valueOf(balance(driver)));
        sum.put("finish_rate", String.valueOf(list.isEmpty() ? 0 : finished * 100 / list.size()));
        JSONObject reply = success();
        reply.put("sum", sum);
        return reply;
    }

    private JSONObject withdraw(String driver, String cardNo, long amount) {
        JSONObject card = cards.get(driver);
        if (card == null || !card.getString("card_no").equals(cardNo)) {
            return failure("1001", "no such bound card");
        }
        if (amount <= 0 || amount > balance(driver)) {
            return failure("1001", "amount not available");
        }
        withdrawn.put(driver, withdrawn.getOrDefault(driver, 0L) + amount);
        return success();
    }

    private JSONObject cardList(long page, long pageSize) {
        if (page < 0 || pageSize <= 0) {
            return failure("1001", "bad page");
        }
        JSONArray nodes = new JSONArray();
        for (long i = page * pageSize; i < BANKS.length && i < (page + 1) * pageSize; i++) {
            nodes.add(bankCard(BANKS[(int) i], null));
        }
        JSONObject reply = success();
        reply.put("cardTypeNode", nodes);
        return reply;
    }

    private JSONObject bankCard(String[] bank, String cardNo) {
        JSONObject node = new JSONObject();
        if (cardNo == null) {
            node.put("id", bank[0]);
        } else {
            node.put("card_no", cardNo);
        }
        node.put("card_name", bank[1]);
        node.put("log", host + "/api/files/bank_" + bank[0] + ".png");
        return node;
    }

    private JSONObject addCard(String driver, String id, String cardNo) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(id) && cardNo != null && !cardNo.isEmpty()) {
                cards.put(driver, bankCard(bank, cardNo));
                return success();
            }
        }
        return failure("1001", "unknown bank or card number missing");
    }

    private JSONObject myCard(String driver) {
        JSONArray nodes = new JSONArray();
        if (cards.containsKey(driver)) {
            nodes.add(cards.get(driver));
        }
        JSONObject reply = success();
        reply.put("myCardNode", nodes);
        return reply;
    }

    private JSONObject deleteCard(String driver, String cardNo) {
        JSONObject card = cards.get(driver);
        if (card == null || !card.getString("card_no").equals(cardNo)) {
            return failure("1001", "no such bound card");
        }
        cards.remove(driver);
        return success();
    }

    private JSONObject orderDetail(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            return failure("1001", "no such order");
        }
        JSONObject node = new JSONObject();
        node.put("from_city", order.fromCity);
        node.put("dest_city", order.destCity);
        node.put("total_fee", order.qibujia * order.riders);
        node.put("go_time", String.valueOf(order.goTime));
        node.put("status", order.status);
        node.put("qibujia", order.qibujia);
        node.put("addresses", order.addresses);
        JSONObject reply = success();
        reply.put("orderNode", node);
        return reply;
    }

    private JSONObject grabOrder(String driver, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            return failure("1001", "no such order");
        }
        if (order.driver != null) {
            return failure("1001", "order already taken");
        }
        order.driver = driver;
        return success();
    }

    private JSONObject receive(String driver, long page, long pageSize) {
        if (page < 0 || pageSize <= 0) {
            return failure("1001", "bad page");
        }
        List<Order> list = ordersOf(driver);
        JSONArray nodes = new JSONArray();
        for (long i = page * pageSize; i < list.size() && i < (page + 1) * pageSize; i++) {
            Order order = list.get((int) i);
            JSONObject node = new JSONObject();
            node.put("driver_order_no", order.no);
            node.put("status", order.status);
            node.put("go_time", String.valueOf(order.goTime));
            node.put("total_fee", order.qibujia * order.riders);
            node.put("from_city", order.fromCity);
            node.put("dest_city", order.destCity);
            node.put("ride_type", order.addresses.isEmpty() ? null : order.addresses.get(0).get("ride_type"));
            node.put("rider_num", order.riders);
            node.put("driver_mobile", driver);
            nodes.add(node);
        }
        JSONObject reply = success();
        reply.put("count", list.size());
        if (!nodes.isEmpty()) { // a page past the last one carries no list
            reply.put("driverOrderNode", nodes);
        }
        return reply;
    }

    // -1 for a missing or malformed number
    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JSONObject success() {
        JSONObject reply = new JSONObject();
        reply.put("status", "success");
        return reply;
    }

    private static JSONObject failure(String errorCode, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("status", "failure");
        reply.put("errorCode", errorCode);
        reply.put("msg", msg);
        return reply;
    }

    private static MockResponse bytes(byte[] body, String contentType) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(body));
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }

    // bank logo placeholder: a blank 1x1 PNG
    private static byte[] blankPng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
