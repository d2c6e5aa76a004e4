// Stand-in for the shop API server (api.shop.example) and its picture and chat hosts; state lives in memory.
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 商城接口服务：每个接口都是带查询参数的 POST，文字回复用逗号分隔，列表回复是 JSON 数组
 */
public class ShopServer {

    private static final int PAGE_SIZE = 10;
    private static final String SEED_NAME = "zhubao01", SEED_PASSWORD = "zb123456", SEED_PHONE = "13800138000";
    /** SEED_PASSWORD 的 MD5（与 MD5Util.MD5To32 相同，小写） */
    private static final String SEED_PASSWORD_MD5 = "03adf148360d42274c42decb95b43661";
    /** 第二个账号：另一组、九折、看不到成本价，没有自己的邀请码 */
    private static final String SEED2_NAME = "zhubao02", SEED2_PASSWORD = "zb888888", SEED2_PHONE = "13700137000";
    /** SEED2_PASSWORD 的 MD5 */
    private static final String SEED2_PASSWORD_MD5 = "91a9bacc4c6c354fac84f47b42097bd6";
    /** 与 AppConst.MODIFY_PASSOWRD_SUCCESS 相同 */
    private static final String MODIFY_PASSWORD_SUCCESS = "密码修改成功！";
    private static final String USED = "已使用", UNUSED = "未使用";
    /** 分类，下标即 id 第 3 段的值 */
    private static final String[] CATEGORIES = {"全部", "吊坠", "戒指", "手镯", "耳饰", "项链"};
    private static final String[][] STYLES = {{"观音", "平安扣", "佛公", "葫芦"}, {"蛋面", "马鞍", "素面", "镶钻"},
            {"圆条", "贵妃", "正圈", "扁条"}, {"水滴", "蛋面", "平安扣", "圆珠"}, {"珠链", "观音", "平安扣", "如意"}};
    private static final String[] CITIES = {"广州", "揭阳", "瑞丽"};
    private static final int[] BASE_PRICES = {0, 500, 2000, 8000, 30000};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final byte[] PNG = png();

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random(2017);
    private final LocalDate today = LocalDate.now();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<InviteCode> codes = new ArrayList<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> urls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<String>> collects = new HashMap<>(), shares = new HashMap<>();

    private static class User {
        String id, name, psw, phone, group, discount, seeRetailPrice, token = "";
    }

    private static class InviteCode {
        String id, code, owner, date, usedBy = "";
    }

    private static class Product {
        String id, title, pic, sn;
        int cat, price;
        LocalDate date;
        /** id 的九段，每段两位，"00" 表示没有 */
        String[] slots = new String[9];
    }

    private ShopServer(int port) throws IOException {
        User u = addUser(SEED_NAME, SEED_PASSWORD_MD5, SEED_PHONE, "1", "0.8", "true");
        newCode(u.id);
        addUser(SEED2_NAME, SEED2_PASSWORD_MD5, SEED2_PHONE, "2", "0.9", "false");
        // 三天 × 每天 30 件，覆盖每个分类和每个筛选值
        for (int i = 0; i < 90; i++) {
            Product p = new Product();
            p.id = String.valueOf(1001 + i);
            p.sn = "ZB" + p.id;
            p.cat = 1 + i % 5;
            p.title = "翡翠" + STYLES[p.cat - 1][i / 5 % 4] + CATEGORIES[p.cat] + " " + p.sn;
            p.pic = "p" + p.id + ".png";
            p.date = today.minusDays(2 - i / 30);
            int[] v = {1 + i % 4, 1 + i / 4 % 4, p.cat, p.cat == 1 ? 1 + i / 5 % 3 : 0, 0, p.cat == 3 ? 1 + i / 5 % 4 : 0,
                    1 + i % 3, 1 + i / 3 % 4, 1 + i / 2 % 3};
            for (int k = 0; k < 9; k++) {
                p.slots[k] = String.format("%02d", v[k]);
            }
            p.price = BASE_PRICES[v[7]] + i * 37 % 500;
            products.put(p.id, p);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * 在 127.0.0.1:port 上启动，状态为刚播种的数据
     */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * 最近一次发给该手机号的验证码（测试用，相当于看手机）
     */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * 去掉商品的图片，回复里不再有图片列表
     */
    public synchronized void dropPictures(String id) {
        products.get(id).pic = null;
    }

    /**
     * 收到的每个请求的地址，表单参数不在其中
     */
    public List<String> urls() {
        return urls;
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("user " + SEED_NAME + ", password " + SEED_PASSWORD + ", phone " + SEED_PHONE
                + ", invite code " + s.codes.get(0).code);
        System.out.println("user " + SEED2_NAME + ", password " + SEED2_PASSWORD + ", phone " + SEED2_PHONE);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        urls.add(ex.getRequestURI().toString());
        try (Scanner form = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
            q.putAll(query(form.hasNext() ? form.next() : null));
        }
        Object reply = null;
        String type = "text/plain; charset=utf-8";
        if (path.startsWith("/uploads/")) {
            reply = PNG;
            type = "image/png";
        } else if (path.equals("/ChatForUser/Index")) {
            String name = q.getOrDefault("username", "").replace("&", "&amp;").replace("<", "&lt;");
            reply = "<html><head><meta charset=\"utf-8\"><title>客服</title></head><body><p>" + name
                    + "，您好，请问有什么可以帮您？</p></body></html>";
            type = "text/html; charset=utf-8";
        } else if (path.startsWith("/api/")) {
            reply = api(path.substring(5), q);
            if (reply instanceof List) {
                reply = gson.toJson(reply);
                type = "application/json; charset=utf-8";
            }
        }
        byte[] body = reply == null ? new byte[0]
                : reply instanceof byte[] ? (byte[]) reply : ((String) reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private synchronized Object api(String name, Map<String, String> q) {
        User u = users.get(q.containsKey("uid") ? q.get("uid") : q.get("uId"));
        Product p = products.get(q.get("id"));
        switch (name) {
            case "accSSOLogin":
                User login = byName(q.get("userName"));
                return login != null && login.psw.equalsIgnoreCase(q.get("psw")) ? login(login) : "1,用户名或密码错误";
            case "accSSOTokenCheck":
                User checked = users.get(q.get("userid"));
                return checked != null && !checked.token.isEmpty() && checked.token.equals(q.get("token")) ? "0" : "1,登录已失效，请重新登录";
            case "accCheckUserName":
                return byName(q.get("uname")) != null ? "1" : "0";
            case "accRegister":
                return register(q);
            case "accCheckInviteCode":
                for (InviteCode c : codes) {
                    if (c.code.equalsIgnoreCase(q.get("inviteCode")) && c.usedBy.isEmpty()) {
                        return "1,true," + c.owner + "," + c.id;
                    }
                }
                return "1,false";
            case "accCheckPhoSendVCode":
                return sendCode(q.get("phoneNum"));
            case "accFindPswSendVCode":
                return sendCode(q.get("pNum"));
            case "accCodeIsEqual":
                return codeOk(q.get("phoneNum"), q.get("vCode")) ? "0" : "1,验证码错误";
            case "accGetFInfo":
                User f = byName(q.get("userName"));
                return f == null ? "1,用户不存在" : "0," + f.id + "," + f.name + "," + f.phone;
            case "accChangPSW":
                if (u == null) {
                    return "1,用户不存在";
                }
                u.psw = q.get("nPSW");
                return "0";
            case "manageLoadUserPhone":
                return u == null ? "" : u.phone;
            case "manageConfirmPSW":
                return u != null && u.psw.equalsIgnoreCase(q.get("psw")) ? "0" : "密码错误";
            case "manageChangPSW":
                if (u == null || !u.psw.equalsIgnoreCase(q.get("opsw"))) {
                    return "原密码错误";
                }
                u.psw = q.get("npsw");
                return MODIFY_PASSWORD_SUCCESS;
            case "manageChangPhone":
                if (u == null || !codeOk(q.get("uPhone"), q.get("vCode"))) {
                    return "验证码错误";
                }
                u.phone = q.get("uPhone");
                return "0";
            case "manageGetInviteCode":
                if (!users.containsKey(q.get("apply"))) {
                    return "用户不存在";
                }
                newCode(q.get("apply"));
                return "0";
            case "manageInviteCodeList":
                List<Object> list = new ArrayList<>();
                for (InviteCode c : codes) {
                    if (c.owner.equals(q.get("uid"))) {
                        User by = users.get(c.usedBy);
                        list.add(0, map("inCode", c.code, "date", c.date, "uid", c.usedBy,
                                "userName", by == null ? "" : by.name, "staturs", by == null ? UNUSED : USED));
                    }
                }
                return page(list, q.get("index"));
            case "proProductList":
                List<Product> hits = newestFirst(each -> matches(each, q.getOrDefault("id", "")));
                if (!"id_desc".equals(q.get("pOrder"))) {
                    Collections.reverse(hits);
                }
                return items(page(hits, q.get("page")), false);
            case "proProductDate":
                LocalDate day;
                try {
                    day = LocalDate.parse(q.get("date").trim(), DateTimeFormatter.ofPattern("y-M-d"));
                } catch (RuntimeException e) {
                    return new ArrayList<>();
                }
                LocalDate of = day;
                return items(page(newestFirst(each -> each.date.equals(of)), q.get("page")), false);
            case "proProductSearch":
                String text = q.getOrDefault("searchString", "").trim();
                return items(page(newestFirst(each -> each.title.contains(text)), q.get("page")), false);
            case "proProductDetail":
                if (p == null) {
                    return new ArrayList<>();
                }
                return Collections.singletonList(map("pName", p.title, "pCat", CATEGORIES[p.cat], "pPrice", p.price,
                        "rPrice", String.valueOf(p.price * 6 / 10), "chicun", "约" + (20 + 8 * Integer.parseInt(p.slots[8])) + "mm",
                        "riqi", p.date.format(DAY), "xiaci", p.price % 2 == 0 ? "无明显瑕疵" : "有细微棉絮",
                        "pCity", CITIES[Integer.parseInt(p.slots[6]) - 1],
                        "shoucang", listOf(collects, q.get("uid")).contains(p.id) ? "1" : "0",
                        "sn", p.sn, "pImg", p.pic == null ? null : Arrays.asList(p.pic, "p" + p.id + "_2.png")));
            case "proAddToCollect":
            case "proCancelCollect":
                if (u == null || p == null) {
                    return "1,商品不存在";
                }
                listOf(collects, u.id).remove(p.id);
                if (name.equals("proAddToCollect")) {
                    listOf(collects, u.id).add(0, p.id);
                }
                return "0";
            case "proProductDetailToShare":
                if (u == null || p == null) {
                    return new ArrayList<>();
                }
                boolean shared = listOf(shares, u.id).remove(p.id);
                listOf(shares, u.id).add(0, p.id);
                return Collections.singletonList(map("intro", p.title, "isShared", shared ? "1" : "0",
                        "pImg", p.pic == null ? null : Arrays.asList(p.pic, "p" + p.id + "_2.png")));
            case "manageMyCollect":
            case "manageMyShare":
                List<Product> mine = new ArrayList<>();
                for (String id : listOf(name.equals("manageMyCollect") ? collects : shares, q.get("uid"))) {
                    mine.add(products.get(id));
                }
                return items(page(mine, q.get("index")), true);
            default:
                return null;
        }
    }

    private String register(Map<String, String> q) {
        if (!codeOk(q.get("mPhone"), q.get("vCode"))) {
            return "1,验证码错误";
        }
        InviteCode code = null;
        for (InviteCode c : codes) {
            if (c.id.equals(q.get("inviteCodeID")) && c.owner.equals(q.get("inviteUserID")) && c.usedBy.isEmpty()) {
                code = c;
            }
        }
        if (code == null) {
            return "1,邀请码不可用";
        }
        if (q.get("userName") == null || byName(q.get("userName")) != null) {
            return "1,用户名已存在";
        }
        User inviter = users.get(code.owner);
        User u = addUser(q.get("userName"), q.get("psw"), q.get("mPhone"), inviter.group, inviter.discount, inviter.seeRetailPrice);
        code.usedBy = u.id;
        return login(u);
    }

    /**
     * 登录成功的回复，每次发新 token，旧 token 失效
     */
    private String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return "0," + u.id + "," + u.name + "," + u.group + "," + u.discount + "," + u.seeRetailPrice + "," + u.token;
    }

    private User addUser(String name, String psw, String phone, String group, String discount, String seeRetailPrice) {
        User u = new User();
        u.id = String.valueOf(10001 + users.size());
        u.name = name;
        u.psw = psw;
        u.phone = phone;
        u.group = group;
        u.discount = discount;
        u.seeRetailPrice = seeRetailPrice;
        users.put(u.id, u);
        return u;
    }

    private User byName(String name) {
        for (User u : users.values()) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    private void newCode(String owner) {
        InviteCode c = new InviteCode();
        c.id = String.valueOf(codes.size() + 1);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        c.code = code.toString();
        c.owner = owner;
        c.date = LocalDate.now().format(DAY);
        codes.add(c);
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return "0";
    }

    private boolean codeOk(String phone, String vCode) {
        return vCode != null && vCode.equals(smsCodes.get(phone));
    }

    /**
     * id 的每段与商品对应段相同，或为 "00"（不限）
     */
    private static boolean matches(Product p, String id) {
        for (int k = 0; k < 9; k++) {
            String want = id.length() >= 2 * k + 2 ? id.substring(2 * k, 2 * k + 2) : "00";
            if (!"00".equals(want) && !want.equals(p.slots[k])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 列表项：id、title、price、pic；收藏和分享列表的 price 是文字
     */
    private List<Product> newestFirst(Predicate<Product> keep) {
        List<Product> kept = new ArrayList<>();
        for (Product each : products.values()) {
            if (keep.test(each)) {
                kept.add(0, each);
            }
        }
        return kept;
    }

    private static List<Object> items(List<Product> page, boolean priceAsText) {
        List<Object> list = new ArrayList<>();
        for (Product p : page) {
            list.add(map("id", p.id, "title", p.title, "price", priceAsText ? String.valueOf(p.price) : p.price, "pic", p.pic));
        }
        return list;
    }

    /**
     * 第 page 页（从 1 开始），超出末尾时为空
     */
    private static <T> List<T> page(List<T> all, String page) {
        int n;
        try {
            n = Integer.parseInt(page.trim());
        } catch (RuntimeException e) {
            n = 1;
        }
        int from = Math.max(0, (n - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static List<String> listOf(Map<String, List<String>> lists, String uid) {
        List<String> list = lists.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(uid, list);
        }
        return list;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return q;
    }

    /**
     * 16×16 的玉绿色 PNG
     */
    private static byte[] png() {
        int w = 16;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            raw[i] = (byte) (x == 0 ? 0 : new int[]{0x3c, 0xb3, 0x71}[(x - 1) % 3]);
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
                out.write(raw);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
