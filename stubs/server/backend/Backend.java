// Backend replacement for the app's server: answers every endpoint of net/api from stubs/data/backend/data.json and in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Backend implements HttpHandler {
    private static Backend instance;
    // per type 1 news, 2 video, 3 live, 4 education, 5 artist: data list, id, name, collected flag, likes, comments, hits, column
    private static final String[][] T = {null, {"news", "nid", "nname", "ncollection", "nzan", "nre", "nhit", "ncolumnid"},
            {"videos", "vid", "vname", "vcollection", "vzan", "vre", "vhit", "vcolumnid"},
            {"lives", "lid", "lname", "lcollection", "lzan", "lre", "lhit", "lcolumnid"},
            {"edus", "eid", "ename", "ecollection", "ezan", "ere", "ehit", "ecolumnid"},
            {"artists", "aid", "aname", "acollection", null, null, null, null}};
    private static final String[] C = {null, "nid", "vid", "lid", "cid"};
    private final HttpServer server;
    private final String root;
    private final JsonObject data;
    private final Random random = new Random();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), comments = new HashMap<>(), classes = new HashMap<>();
    private final Map<String, List<JsonObject>> threads = new HashMap<>(), danmu = new HashMap<>();
    private final Map<String, Map<String, String>> bindings = new HashMap<>();
    private final Map<String, Integer> viewers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String[]> collections = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>(), reports = new ArrayList<>(), orders = new ArrayList<>();
    private String key, keyDay;
    private int seq = 1000;

    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("selrario.api", instance.url());
        }
        return instance;
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data = JsonParser.parseString(new String(Http.read(Backend.class.getResourceAsStream("/backend/data.json")), StandardCharsets.UTF_8)
                .replace("\"/", "\"" + root)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            String v = e.getValue().getAsString();
            files.put(e.getKey(), v.startsWith("base64,") ? Base64.getDecoder().decode(v.substring(7)) : v.getBytes(StandardCharsets.UTF_8));
        }
        for (int t = 1; t <= 5; t++)
            for (JsonObject o : list(t))
                for (int k = 3; k < 7; k++) if (T[t][k] != null && !o.has(T[t][k])) o.addProperty(T[t][k], "0");
        for (JsonObject e : list(4)) {
            JsonArray cs = e.getAsJsonArray("classes");
            for (JsonElement c : cs) classes.put(((JsonObject) c).get("cid").getAsString(), ((JsonObject) c).deepCopy());
            e.addProperty("eclassnum", String.valueOf(cs.size()));
            e.addProperty("fcid", cs.get(0).getAsJsonObject().get("cid").getAsString());
            JsonObject a = find(5, s(e, "aid"));
            if (a != null) {
                e.addProperty("artername", s(a, "aname"));
                e.addProperty("arterpic", s(a, "apic"));
                e.addProperty("arterdes", s(a, "sasyn"));
            }
        }
        for (JsonObject c : classes.values())
            for (String k : new String[]{"czan", "cre", "chit"}) if (!c.has(k)) c.addProperty(k, "0");
        for (JsonObject l : list(3)) l.add("lcolmnid", l.get("lcolumnid"));
        server.createContext("/", this);
        server.start();
    }

    public String url() { return root + "api1/"; }

    public synchronized String smsCode(String phone) { return sms.get(phone); }

    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    public synchronized List<JsonObject> reports() { return new ArrayList<>(reports); }

    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }

    public synchronized JsonObject user(String uid) { return users.get(uid); }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Http h = new Http(ex);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/page/")) {
                byte[] b = path.startsWith("/page/") ? html(path.substring(6)) : files.get(path.substring(7));
                h.send(b == null ? 404 : 200, path.endsWith(".html") || path.startsWith("/page/") ? "text/html; charset=utf-8"
                        : "application/octet-stream", b == null ? new byte[0] : b);
                return;
            }
            String route = path.replaceFirst("^/api1/", "") + "?" + h.s("a");
            Object r;
            if (!h.multipart && !route.equals("public/pass.php?gp") && key != null
                    && !(key.equals(h.s("k")) && LocalDate.now().toString().equals(keyDay))) r = "error_key";
            else r = answer(route, h);
            JsonObject out = new JsonObject();
            out.addProperty("error", r instanceof String ? (String) r : "");
            if (r instanceof JsonElement) out.add("content", (JsonElement) r);
            h.send(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    /** The reply content: a JsonElement, null for a bare success, or a String as the error. */
    private Object answer(String route, Http h) {
        String uid = h.s("uid");
        int n = Math.max(0, h.i("n"));
        switch (route) {
            case "public/pass.php?gp":
                if (!LocalDate.now().toString().equals(keyDay)) {
                    key = UUID.randomUUID().toString().replace("-", "");
                    keyDay = LocalDate.now().toString();
                }
                return obj("k", key);
            case "public/column.php?gnc": case "public/column.php?gvc": case "public/column.php?gec": case "public/column.php?glc":
                return data.getAsJsonObject("columns").get(h.s("a"));
            case "news/news.php?gnl": return rows(byColumn(1, h.s("c")), n);
            case "video/video.php?gvl": return rows(byColumn(2, h.s("c")), n);
            case "live/live.php?gll": return page(byColumn(3, h.s("c")), n);
            case "education/education.php?gel": return rows(byColumn(4, h.s("c")), n);
            case "live/live.php?gll_ls": return rows(list(3), n);
            case "arter/arter.php?gal": return rows(list(5), n);
            case "arter/arter.php?gol": return rows(all("works"), n);
            case "arter/arter.php?gaol": return page(by(all("works"), "aid", h.s("aid")), n);
            case "arter/arter.php?ganl": return page(by(list(1), "aid", h.s("aid")), n);
            case "arter/arter.php?gavl": return page(by(list(2), "aid", h.s("aid")), n);
            case "arter/arter.php?gall": return page(by(list(3), "aid", h.s("aid")), n);
            case "news/news.php?ghot": return hot(1);
            case "video/video.php?ghot": return hot(2);
            case "education/education.php?ghot": return hot(4);
            case "first/first.php?gcar": case "news/news.php?gcar": case "video/video.php?gcar": case "live/live.php?gcar":
            case "education/education.php?gcar":
                return data.getAsJsonObject("banners").get(route.substring(0, route.indexOf('/')));
            case "first/first.php?glist":
                JsonObject ix = new JsonObject();
                ix.add("newslist", page(list(1), 0, 4));
                ix.add("videolist", page(list(2), 0, 4));
                ix.add("livelist", page(list(3), 0, 4));
                ix.add("edulist", page(list(4), 0, 4));
                return ix;
            case "first/first.php?gti": return obj("topimg", s(data, "topimg"));
            case "notice/notice.php?gfnl": return data.get("notices");
            case "recommend/recommend.php?gfrl": case "recommend/recommend.php?gml": return data.getAsJsonObject("recommends").get(h.s("a"));
            case "search/search.php?kw": return data.get("hotkeys");
            case "search/search.php?s":
                int t = h.i("type");
                List<JsonObject> found = new ArrayList<>();
                if (t >= 1 && t <= 5) for (JsonObject o : list(t)) if (s(o, T[t][2]).contains(String.valueOf(h.s("kw")))) found.add(o);
                return rows(found, n);
            case "news/news.php?gnbi": return detail(1, h.s("nid"), uid);
            case "video/video.php?gvbi": return detail(2, h.s("vid"), uid);
            case "live/live.php?glbi": return detail(3, h.s("lid"), uid);
            case "education/education.php?gebi": return detail(4, h.s("eid"), uid);
            case "news/news.php?gtjl": return bottom(1, h.s("nid"));
            case "video/video.php?gtjl": return bottom(2, h.s("vid"));
            case "live/live.php?gtjl": return bottom(3, h.s("lid"));
            case "education/education.php?gtjl": return bottom(4, h.s("eid"));
            case "education/education.php?gcbi": {
                JsonObject c = classes.get(h.s("cid"));
                if (c == null) return "获取数据失败";
                c.addProperty("chit", String.valueOf(num(c, "chit") + 1));
                JsonObject e = view(4, edu(c), uid), d = c.deepCopy();
                for (String k : new String[]{"eid", "ename", "edescription", "price", "play", "coupon"}) d.add(k, e.get(k));
                if (s(c, "cpay").equals("0")) d.addProperty("price", "0");
                if (!d.has("cimg")) d.add("cimg", e.get("eimg"));
                d.add("collection", e.get("ecollection"));
                JsonObject u = users.get(uid);
                d.addProperty("oscore", String.valueOf(Math.min(u == null ? 0 : num(u, "uscore"), num(e, "price"))));
                return d;
            }
            case "education/education.php?gccbi": {
                JsonObject c = classes.get(h.s("cid"));
                return c == null ? "获取数据失败" : obj("contents", s(edu(c), "contents"));
            }
            case "education/education.php?gcl": {
                JsonObject e = find(4, h.s("eid"));
                JsonArray a = new JsonArray();
                if (e != null) for (JsonElement c : e.getAsJsonArray("classes")) a.add(classes.get(s((JsonObject) c, "cid")).deepCopy());
                return a;
            }
            case "arter/arter.php?gai": {
                JsonObject a = find(5, h.s("aid"));
                return a == null ? "获取数据失败" : a.deepCopy();
            }
            case "arter/arter.php?gabi": {
                String aid = h.s("aid");
                JsonObject a = find(5, aid);
                if (a == null) return "获取数据失败";
                JsonObject d = new JsonObject();
                d.add("info", view(5, a, uid));
                d.add("videolist", page(by(list(2), "aid", aid), 0, 4));
                d.add("livelist", page(by(list(3), "aid", aid), 0, 4));
                d.add("opuslist", page(by(all("works"), "aid", aid), 0, 4));
                d.add("newslist", page(by(list(1), "aid", aid), 0, 4));
                return d;
            }
            case "arter/arter.php?goi": {
                List<JsonObject> w = by(all("works"), "oid", h.s("oid"));
                return w.isEmpty() ? "获取数据失败" : w.get(0).deepCopy();
            }
            case "news/news.php?ac": return comment(1, h);
            case "video/video.php?ac": return comment(2, h);
            case "live/live.php?ac": return comment(3, h);
            case "education/education.php?ac": return comment(4, h);
            case "news/news.php?gcbi": return page(thread(1, h.s("nid")), n);
            case "video/video.php?gcbi": return page(thread(2, h.s("vid")), n);
            case "live/live.php?gcbi": return page(thread(3, h.s("lid")), n);
            case "education/education.php?gcobi": return page(thread(4, h.s("cid")), n);
            case "news/news.php?czan": case "video/video.php?czan": case "live/live.php?czan": case "education/education.php?czan": {
                JsonObject c = comments.get(h.s("cid"));
                if (c == null) return "获取数据失败";
                c.addProperty("czan", String.valueOf(num(c, "czan") + 1));
                return null;
            }
            case "news/news.php?zan": return like(find(1, h.s("nid")), "nzan");
            case "video/video.php?zan": return like(find(2, h.s("vid")), "vzan");
            case "live/live.php?zan": return like(find(3, h.s("lid")), "lzan");
            case "education/education.php?zan": return like(classes.get(h.s("cid")), "czan");
            case "public/collection.php?c": {
                if (!users.containsKey(uid)) return "请先登录";
                String[] c = {uid, String.valueOf(h.s("type")), String.valueOf(h.s("pid"))};
                for (String[] x : collections)
                    if (x[0].equals(c[0]) && x[1].equals(c[1]) && x[2].equals(c[2])) {
                        collections.remove(x);
                        return null;
                    }
                collections.add(0, c);
                return null;
            }
            case "ucenter/ucenter.php?gmc": {
                int type = h.i("type");
                List<JsonObject> l = new ArrayList<>();
                for (String[] x : collections) {
                    JsonObject o = type >= 1 && type <= 5 && x[0].equals(uid) && x[1].equals(String.valueOf(type)) ? find(type, x[2]) : null;
                    if (o != null) l.add(view(type, o, uid));
                }
                return rows(l, n);
            }
            case "ucenter/ucenter.php?gme": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject e : list(4)) if (bought(uid, "4", s(e, "eid"))) l.add(e);
                return l.isEmpty() ? "获取数据失败" : page(l, n * 20);
            }
            case "ucenter/ucenter.php?gmr": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : comments.values()) if (uid != null && uid.equals(s(c, "ruid"))) l.add(c);
                l.sort((a, b) -> Integer.parseInt(s(b, "cid")) - Integer.parseInt(s(a, "cid")));
                JsonArray a = new JsonArray();
                for (JsonObject c : l.subList(Math.min(n, l.size()), Math.min(n + 20, l.size()))) {
                    int ty = num(c, "type");
                    JsonObject r = obj("rid", s(c, "cid"));
                    r.addProperty("runickname", s(c, "unickname"));
                    r.addProperty("rimg", s(c, "uheadimg"));
                    r.addProperty("rcontent", s(c, "ccontent"));
                    r.addProperty("rtime", s(c, "ctime"));
                    r.addProperty("type", String.valueOf(ty));
                    r.addProperty("typename", data.getAsJsonArray("typenames").get(ty).getAsString());
                    r.addProperty("tid", s(c, "tid"));
                    JsonObject tgt = ty == 4 ? classes.get(s(c, "tid")) : find(ty, s(c, "tid"));
                    r.addProperty("tname", tgt == null ? "" : s(tgt, ty == 4 ? "cname" : T[ty][2]));
                    a.add(r);
                }
                return a;
            }
            case "ucenter/ucenter.php?upro": case "ucenter/ucenter.php?gmsi": case "ucenter/ucenter.php?gmm": case "ucenter/ucenter.php?gmh":
            case "ucenter/ucenter.php?gms": case "ucenter/ucenter.php?gma": case "ucenter/ucenter.php?gmk": case "ucenter/ucenter.php?gmabout": {
                JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(h.s("a")), w = new JsonObject();
                w.addProperty("url", root + "page/" + h.s("a") + (uid == null ? "" : "?uid=" + uid));
                w.addProperty("title", s(p, "title"));
                w.addProperty("share", s(p, "share"));
                w.addProperty("img", s(data, "topimg"));
                w.addProperty("desc", s(p, "title"));
                return w;
            }
            case "public/report.php?rp":
                reports.add(fields(h, "uid", "rpid", "type"));
                return null;
            case "public/feedback.php?fb":
                feedback.add(fields(h, "uid", "c"));
                return null;
            case "public/sms.php?ssms": {
                String p = h.s("p");
                if (p == null || !p.matches("1\\d{10}")) return "手机号码格式不正确";
                // The code is only kept in memory, readable through smsCode(); no text message
                // goes out, unlike a server that sends SMS codes.
                sms.put(p, String.format("%06d", random.nextInt(1000000)));
                return null;
            }
            case "public/sms.php?csms": return codeOk(h) ? null : "验证码错误";
            case "member/member.php?login": {
                if (!codeOk(h)) return "验证码错误";
                for (JsonObject u : users.values()) if (h.s("p").equals(s(u, "uphone"))) return u.deepCopy();
                JsonObject u = newUser("用户" + h.s("p").substring(7), "");
                u.addProperty("uphone", h.s("p"));
                return u.deepCopy();
            }
            case "member/member.php?bp": {
                JsonObject u = users.get(uid);
                if (u == null) return "用户不存在";
                if (!codeOk(h)) return "验证码错误";
                u.addProperty("uphone", h.s("p"));
                return u.deepCopy();
            }
            case "member/member.php?lbo": {
                for (Map.Entry<String, Map<String, String>> b : bindings.entrySet())
                    if (String.valueOf(h.s("openid")).equals(b.getValue().get(h.s("type")))) return users.get(b.getKey()).deepCopy();
                JsonObject u = newUser(h.s("unickname"), h.s("uheadimg"));
                bindings.computeIfAbsent(s(u, "uid"), k -> new HashMap<>()).put(h.s("type"), h.s("openid"));
                return u.deepCopy();
            }
            case "member/member.php?gmbi": {
                JsonObject u = users.get(uid);
                return u == null ? "用户不存在" : u.deepCopy();
            }
            case "member/member.php?emi": {
                JsonObject u = users.get(uid);
                if (u == null) return "用户不存在";
                for (String k : new String[]{"unickname", "uheadimg", "usign"}) if (h.s(k) != null) u.addProperty(k, h.s(k));
                return null;
            }
            case "member/member.php?bo":
                if (!users.containsKey(uid)) return "用户不存在";
                bindings.computeIfAbsent(uid, k -> new HashMap<>()).put(h.s("type"), h.s("openid"));
                return null;
            case "member/member.php?dbo":
                if (bindings.containsKey(uid)) bindings.get(uid).remove(h.s("type"));
                return null;
            case "member/member.php?gbo": {
                Map<String, String> b = bindings.containsKey(uid) ? bindings.get(uid) : Collections.<String, String>emptyMap();
                JsonObject o = obj("qq", b.containsKey("1") ? "1" : "0");
                o.addProperty("wechat", b.containsKey("2") ? "1" : "0");
                return o;
            }
            case "upload.php?null": {
                String name = (++seq) + "_" + h.fileName.replaceAll("[^\\w.]", "");
                files.put(name, h.file);
                return obj("url", root + "files/" + name);
            }
            case "public/choujiang.php?c": {
                JsonObject u = users.get(uid);
                if (u == null) return "用户不存在";
                JsonArray table = data.getAsJsonArray("draw");
                JsonObject w = table.get(random.nextInt(table.size())).getAsJsonObject().deepCopy();
                u.addProperty("uscore", String.valueOf(num(u, "uscore") + num(w, "fs")));
                return w;
            }
            case "live/danmu.php?in": case "live/danmu.php?out":
                viewers.put(h.s("lid"), Math.max(0, viewers.getOrDefault(h.s("lid"), 0) + (route.endsWith("in") ? 1 : -1)));
                return null;
            case "live/danmu.php?sd": {
                JsonObject u = users.get(uid);
                JsonObject d = obj("unickname", u == null ? "游客" : s(u, "unickname"));
                d.addProperty("c", h.s("c"));
                danmu.computeIfAbsent(h.s("lid"), k -> new ArrayList<>()).add(d);
                return null;
            }
            case "live/danmu.php?gd": {
                List<JsonObject> l = danmu.containsKey(h.s("lid")) ? danmu.get(h.s("lid")) : Collections.<JsonObject>emptyList();
                JsonObject live = find(3, h.s("lid")), room = obj("rs", String.valueOf(viewers.getOrDefault(h.s("lid"), 0)));
                room.addProperty("dn", String.valueOf(l.size()));
                room.addProperty("zan", live == null ? "0" : s(live, "lzan"));
                JsonObject d = new JsonObject();
                d.add("dmlist", page(l, Math.max(0, h.i("dn")), Integer.MAX_VALUE));
                d.add("room", room);
                return d;
            }
            case "order/order.php?ao": return order(h);
            case "order/order.php?gobi": {
                JsonObject o = orderById(h.s("oid"));
                if (o == null) return "订单不存在";
                JsonObject u = users.get(s(o, "uid")), d = obj("orealmoney", s(o, "omoney"));
                d.addProperty("uscore", String.valueOf(Math.max(0, (u == null ? 0 : num(u, "uscore")) - num(o, "ouscore"))));
                return d;
            }
            case "order/order.php?gol": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : orders) if (s(o, "uid").equals(uid)) l.add(0, o);
                return firstClass(page(l, n), "otype", "opid");
            }
            case "order/order.php?galipaystr": {
                JsonObject o = orderById(h.s("oid"));
                // Holds only number, amount and subject with no signature, unlike a signed Alipay
                // order string.
                return o == null ? "订单不存在" : obj("orderstr", "out_trade_no=" + s(o, "onum") + "&total_amount=" + s(o, "omoney") + "&subject=" + s(o, "oname"));
            }
            case "order/order.php?gwxstr": {
                JsonObject o = orderById(h.s("oid"));
                if (o == null) return "订单不存在";
                JsonObject w = data.getAsJsonObject("wechat").deepCopy();
                // The prepay id is built from the order number here rather than issued by WeChat
                // Pay.
                w.addProperty("prepay_id", "wx" + s(o, "onum"));
                w.addProperty("noncestr", Long.toHexString(random.nextLong()));
                w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                return w;
            }
            // Every redeem code is refused here.
            case "order/order.php?uredeem": return "兑换码无效";
            case "coupon/coupon.php?gcl": return firstClass(page(all("coupons"), n), "ctype", "cpid");
            case "public/app.php?gav": return obj("androidver", s(data.getAsJsonObject("version"), "androidver"));
            case "public/app.php?gad": return obj("androiddes", s(data.getAsJsonObject("version"), "androiddes"));
            case "public/app.php?gau": return obj("androidurl", root + "files/" + s(data.getAsJsonObject("version"), "file"));
            // No ads are ever served here.
            case "public/ad.php?ad": return new JsonArray();
            // Statistics are accepted and dropped.
            case "public/tongji.php?tj": return null;
            default: return "error";
        }
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> list(int t) { return all(T[t][0]); }

    private JsonObject find(int t, String id) {
        List<JsonObject> l = by(list(t), T[t][1], id);
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<JsonObject> by(List<JsonObject> l, String k, String v) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (o.has(k) && s(o, k).equals(v)) r.add(o);
        return r;
    }

    private List<JsonObject> byColumn(int t, String c) {
        return c == null || c.isEmpty() || c.equals("0") ? list(t) : by(list(t), T[t][7], c);
    }

    private static JsonArray page(List<JsonObject> l, int from) { return page(l, from, 20); }

    /** A page of a content list; past its end (or when nothing matches) the error the app's lists end on. */
    private static Object rows(List<JsonObject> l, int from) {
        JsonArray a = page(l, from);
        return a.size() == 0 ? "获取数据失败" : a;
    }

    private static JsonArray page(List<JsonObject> l, int from, int size) {
        JsonArray a = new JsonArray();
        for (int i = from; i < l.size() && i - from < size; i++) a.add(l.get(i).deepCopy());
        return a;
    }

    private JsonObject hot(int t) {
        List<JsonObject> l = list(t);
        Collections.reverse(l);
        JsonObject r = new JsonObject();
        r.add("newlist", page(l, 0, 5));
        l.sort((a, b) -> num(b, T[t][6]) - num(a, T[t][6]));
        r.add("hotlist", page(l, 0, 5));
        return r;
    }

    private Object detail(int t, String id, String uid) {
        JsonObject o = find(t, id);
        if (o == null) return "获取数据失败";
        o.addProperty(T[t][6], String.valueOf(num(o, T[t][6]) + 1));
        return view(t, o, uid);
    }

    /** A copy of an item with the per-user flags: collected, bought. */
    private JsonObject view(int t, JsonObject o, String uid) {
        JsonObject v = o.deepCopy();
        String id = s(o, T[t][1]), type = String.valueOf(t);
        boolean c = false;
        for (String[] x : collections) c |= x[0].equals(uid) && x[1].equals(type) && x[2].equals(id);
        v.addProperty(T[t][3], c ? "1" : "0");
        if (t >= 2 && t <= 4) {
            if (!v.has("price")) v.addProperty("price", "0");
            v.addProperty("play", bought(uid, type, id) ? "1" : "0");
            if (t == 4) v.addProperty("coupon", coupon("4", id));
        }
        return v;
    }

    private JsonObject bottom(int t, String id) {
        JsonObject o = find(t, id), r = new JsonObject();
        if (o == null) return r;
        List<JsonObject> same = byColumn(t, s(o, T[t][7])), others = list(t);
        same.remove(o);
        others.remove(o);
        others.sort((a, b) -> num(b, T[t][6]) - num(a, T[t][6]));
        r.add("xgtj", page(same, 0, 4));
        r.add("cnxh", page(others, 0, 4));
        String[] keys = {null, "zxtj", "dbtj", "zbtj", "jytj"};
        for (int k = 1; k <= 4; k++) if (k != t) r.add(keys[k], page(list(k), 0, 3));
        return r;
    }

    private JsonObject edu(JsonObject cls) {
        for (JsonObject e : list(4))
            for (JsonElement c : e.getAsJsonArray("classes")) if (s((JsonObject) c, "cid").equals(s(cls, "cid"))) return e;
        return null;
    }

    private List<JsonObject> thread(int t, String id) {
        return threads.containsKey(t + ":" + id) ? threads.get(t + ":" + id) : Collections.<JsonObject>emptyList();
    }

    private Object comment(int t, Http h) {
        JsonObject u = users.get(h.s("uid"));
        if (u == null) return "请先登录";
        String id = h.s(C[t]) != null ? h.s(C[t]) : h.s("eid");
        JsonObject target = t == 4 ? classes.get(id) : find(t, id);
        if (target == null) return "获取数据失败";
        if (h.s("c") == null || h.s("c").trim().isEmpty()) return "评论内容不能为空";
        JsonObject c = new JsonObject(), ru = users.get(h.s("ruid"));
        c.addProperty("cid", String.valueOf(++seq));
        if (t < 4) c.addProperty(C[t], id);
        c.addProperty("tid", id);
        c.addProperty("type", String.valueOf(t));
        for (String k : new String[]{"uid", "unickname", "uheadimg"}) c.add(k, u.get(k));
        c.addProperty("ccontent", h.s("c"));
        c.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        c.addProperty("czan", "0");
        c.addProperty("ruid", ru == null ? "" : h.s("ruid"));
        c.addProperty("runickname", ru == null ? "" : s(ru, "unickname"));
        for (int i = 1; i <= 4; i++) if (t == 4) c.addProperty("cimg" + i, h.s("cimg" + i) == null ? "" : h.s("cimg" + i));
        threads.computeIfAbsent(t + ":" + id, k -> new ArrayList<>()).add(0, c);
        comments.put(s(c, "cid"), c);
        String re = t == 4 ? "cre" : T[t][5];
        target.addProperty(re, String.valueOf(num(target, re) + 1));
        return null;
    }

    private static Object like(JsonObject o, String k) {
        if (o == null) return "获取数据失败";
        o.addProperty(k, String.valueOf(num(o, k) + 1));
        return null;
    }

    private boolean codeOk(Http h) {
        String c = sms.get(h.s("p"));
        return c != null && c.equals(h.s("c"));
    }

    private JsonObject newUser(String nick, String head) {
        JsonObject u = obj("uid", String.valueOf(++seq));
        u.addProperty("uphone", "");
        u.addProperty("unickname", nick == null ? "" : nick);
        u.addProperty("uheadimg", head == null ? "" : head);
        u.addProperty("usign", "");
        u.addProperty("uscore", "0");
        u.addProperty("ustatus", "1");
        u.addProperty("uvip", "0");
        u.addProperty("uvipendtime", "");
        users.put(s(u, "uid"), u);
        return u;
    }

    private Object order(Http h) {
        JsonObject u = users.get(h.s("uid"));
        if (u == null) return "用户不存在";
        String type = String.valueOf(h.s("type")), pid = h.s("pid");
        JsonObject item = type.equals("1") ? data.getAsJsonObject("vip") : type.matches("[234]") ? find(Integer.parseInt(type), pid) : null;
        if (item == null) return "商品不存在";
        int price = num(item, "price");
        int score = Math.min(Math.min(Math.max(0, h.i("ouscore")), num(u, "uscore")), price);
        int cp = "0".equals(h.s("oucoupon")) || h.s("oucoupon") == null ? 0 : Math.min(Integer.parseInt(coupon(type, pid)), price - score);
        JsonObject o = obj("oid", String.valueOf(++seq));
        o.add("uid", u.get("uid"));
        o.addProperty("onum", LocalDate.now().toString().replace("-", "") + seq);
        o.addProperty("oname", type.equals("1") ? s(item, "name") : s(item, T[Integer.parseInt(type)][2]));
        o.addProperty("oprice", String.valueOf(price));
        o.addProperty("ouscore", String.valueOf(score));
        o.addProperty("oucoupon", String.valueOf(cp));
        o.addProperty("omoney", String.valueOf(price - score - cp));
        o.addProperty("otime", String.valueOf(System.currentTimeMillis() / 1000));
        // No payment is ever confirmed here: nothing sets ostatus to "1", so bought() stays false
        // and items keep play "0".
        o.addProperty("ostatus", "0");
        o.addProperty("otype", type);
        o.addProperty("opid", pid);
        orders.add(o);
        return obj("oid", s(o, "oid"));
    }

    /** A type 4 item (an education) opens on its first class, as the education lists do. */
    private Object firstClass(Object a, String type, String id) {
        if (a instanceof JsonArray) for (JsonElement e : (JsonArray) a) {
            JsonObject o = (JsonObject) e, edu = s(o, type).equals("4") ? find(4, s(o, id)) : null;
            if (edu != null) o.add(id, edu.get("fcid"));
        }
        return a;
    }

    private JsonObject orderById(String oid) {
        List<JsonObject> l = by(orders, "oid", oid);
        return l.isEmpty() ? null : l.get(0);
    }

    private boolean bought(String uid, String type, String pid) {
        for (JsonObject o : orders)
            if (s(o, "uid").equals(uid) && s(o, "otype").equals(type) && s(o, "opid").equals(pid) && s(o, "ostatus").equals("1")) return true;
        return false;
    }

    private String coupon(String type, String pid) {
        for (JsonObject c : all("coupons")) if (s(c, "ctype").equals(type) && s(c, "cpid").equals(pid)) return s(c, "cmoney");
        return "0";
    }

    private byte[] html(String name) {
        JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(name);
        return p == null ? null : ("<html><head><title>" + s(p, "title") + "</title></head><body>" + s(p, "body") + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static JsonObject fields(Http h, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, h.s(k));
        return o;
    }

    private static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        try {
            return (int) Float.parseFloat(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
