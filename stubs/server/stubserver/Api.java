// Stand-in for the app's PHP backend, written from the app's callers: every endpoint under /index.php/app/.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

abstract class Api extends Store {
    interface Handler {
        /** Answers the request's data (a JsonNode, or a Raw), or throws Fail for an error envelope. */
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: a page or a file. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** An uploaded file as served at its path, or 404 when there is none. */
    Raw served(String path) throws IOException {
        byte[] file = file(path);
        return new Raw(file == null ? 404 : 200, type(path), file == null ? new byte[0] : file);
    }

    /** Routes by path under /index.php/app/; open ones need no token. */
    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> openRoutes = new HashSet<>();
    final SecureRandom random = new SecureRandom();

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void open(String path, Handler h) {
        routes.put(path, h);
        openRoutes.add(path);
    }

    // ---- shaping rows for the app's entities ----

    static String sexMsg(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "保密";
    }

    /** "Province City" of a leaf area. */
    String areaName(String areaId) {
        ObjectNode a = byId("areas", areaId);
        if (a == null) return "";
        ObjectNode parent = byId("areas", s(a, "parent_id"));
        return (parent == null ? "" : s(parent, "area_name")) + s(a, "area_name");
    }

    ObjectNode userInfo(ObjectNode u) {
        return obj("uid", u.path("key_id").asInt(), "token", s(u, "token"), "username", s(u, "username"),
                "name", s(u, "name"), "uimg", s(u, "uimg"), "mobile", s(u, "mobile"));
    }

    /** A user's own profile (MyInfoEntity), with the values of a role's row (or null) over the user's: never the password or token. */
    ObjectNode profile(ObjectNode u, ObjectNode row) {
        ObjectNode o = u.deepCopy();
        if (row != null) o.setAll(row.deepCopy());
        o.remove(Arrays.asList("password", "token"));
        o.put("uid", id(u));
        o.put("sex_msg", sexMsg(s(o, "sex")));
        o.put("area_name_msg", areaName(s(o, "area_id")));
        return o;
    }

    /** A technician (js) or doctor (ys) row, filled from the user where it has no value of its own. */
    ObjectNode role(ObjectNode row, ObjectNode u) {
        ObjectNode o = profile(u, row);
        o.put("area_id_msg", s(o, "area_id"));
        o.put("jz_pic", s(o, "jz_pic"));
        o.put("skill_type", s(o, "skill_type"));
        return o;
    }

    int status(String table, String uid) {
        ObjectNode row = one(table, "uid", uid);
        return row == null ? 1 : row.path("status").asInt(1);
    }

    /**
     * Saves the user's application for a role (table js or ys) from the given params: refused while the other role is
     * applied for or held; a new or refused one awaits review (status 2), an approved one stays approved.
     */
    ObjectNode apply(Req r, String table, String other, String otherMsg, String... fields) {
        int held = status(other, r.uid());
        if (status(table, r.uid()) != 3 && (held == 2 || held == 3)) throw fail(otherMsg);
        ObjectNode row = one(table, "uid", r.uid());
        if (row == null) row = insert(table, obj("uid", r.uid(), "status", "1"));
        copy(r, row, fields);
        r.msg = "3".equals(s(row, "status")) ? "保存成功" : "提交成功，请等待审核";
        if (!"3".equals(s(row, "status"))) row.put("status", "2");
        return row;
    }

    ObjectNode friendOut(ObjectNode f) {
        ObjectNode o = f.deepCopy();
        ObjectNode u = byId("users", s(f, "friends_id"));
        for (String k : new String[]{"name", "uimg", "username", "sex", "age", "physical", "mobile"}) o.put(k, s(u, k));
        return o;
    }

    /** What a role's prescription screens show, of one category or (typeId null) all: "1" what was sent to the member, "2" / "3" the caller's templates for that role. */
    List<ObjectNode> recipes(Req r, String type, String typeId) {
        return "1".equals(type) ? where("sent_recipes", "by_uid", r.uid(), "type_id", typeId)
                : where("recipes", "uid", r.uid(), "right", type, "type_id", typeId);
    }

    /** The rounded mean grade of a technician's service evaluations ("5" without any). */
    String grade(String jsUid) {
        List<ObjectNode> list = where("evaluations", "kind", "2", "js_uid", jsUid);
        if (list.isEmpty()) return "5";
        double sum = 0;
        for (ObjectNode e : list) sum += e.path("grade").asDouble();
        return String.valueOf(Math.max(1, Math.round(sum / list.size())));
    }

    /** The table a favourite of this type points into: 1 goods, 2 services, 3 cases. */
    static String favoriteTable(String type) {
        return "1".equals(type) ? "goods" : "2".equals(type) ? "services" : "cases";
    }

    boolean collected(Req r, String type, String byId) {
        return one("favorites", "uid", r.uid(), "type", type, "by_id", byId) != null;
    }

    ObjectNode goodsOut(Req r, ObjectNode g) {
        ObjectNode o = g.deepCopy();
        o.put("is_collect", collected(r, "1", id(g)) ? 2 : 1);
        return o;
    }

    ObjectNode serviceOut(Req r, ObjectNode sv) {
        ObjectNode o = sv.deepCopy();
        o.put("js_name", s(one("js", "uid", s(sv, "uid")), "name"));
        o.put("is_collect", collected(r, "2", id(sv)) ? "2" : "1");
        o.put("grade", grade(s(sv, "uid")));
        return o;
    }

    ObjectNode evaluationOut(ObjectNode e) {
        ObjectNode o = e.deepCopy();
        ObjectNode u = byId("users", s(e, "uid"));
        o.put("name", s(u, "name"));
        o.put("uimg", s(u, "uimg"));
        return o;
    }

    ObjectNode postOut(ObjectNode p) {
        ObjectNode o = p.deepCopy();
        ObjectNode u = byId("users", s(p, "uid"));
        String content = s(p, "content");
        o.put("name", s(u, "name"));
        o.put("uimg", s(u, "uimg"));
        o.put("intro", s(u, "intro"));
        o.put("description_msg", content.length() > 50 ? content.substring(0, 50) + "…" : content);
        o.put("create_time_format", s(p, "add_time_format"));
        o.put("comment_count", String.valueOf(where("comments", "comment_id", id(p)).size()));
        return o;
    }

    ObjectNode commentOut(ObjectNode c) {
        ObjectNode o = evaluationOut(c);
        ArrayNode reverts = JSON.createArrayNode();
        for (ObjectNode rv : where("reverts", "by_id", id(c))) {
            ObjectNode x = evaluationOut(rv);
            x.put("by_name", s(rv, "by_uid").equals(s(c, "uid")) ? "" : s(byId("users", s(rv, "by_uid")), "name"));
            reverts.add(x);
        }
        o.set("revert", reverts);
        return o;
    }

    ObjectNode caseOut(Req r, ObjectNode c) {
        ObjectNode o = c.deepCopy();
        o.put("is_collect", collected(r, "3", id(c)) ? "2" : "1");
        return o;
    }

    static <T> List<T> rev(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    static List<String> ids(String commaList) {
        return Arrays.asList(commaList.split(","));
    }

    ObjectNode addFriend(String uid, String friendUid, String userStatus) {
        ObjectNode f = one("friends", "uid", uid, "friends_id", friendUid, "user_status", userStatus);
        return f != null ? f : insert("friends", obj("uid", uid, "friends_id", friendUid, "user_status", userStatus));
    }

    void credit(String uid, String type, String msg, BigDecimal amount) {
        ObjectNode u = byId("users", uid);
        BigDecimal balance = num(s(u, "money"));
        u.put("money", money("1".equals(type) ? balance.add(amount) : balance.subtract(amount)));
        insert("credits", obj("uid", uid, "type", type, "msg", msg, "credits", money(amount)));
    }

    /** The orders a pay sign is made for: one order, or a goods order group. */
    List<ObjectNode> payOrders(String sn) {
        List<ObjectNode> list = where("orders", "order_sn", sn);
        if (list.isEmpty()) list = where("orders", "order_group_sn", sn);
        if (list.isEmpty()) list = where("serviceorders", "order_sn", sn);
        return list;
    }

    /** The user's login token, made on first login and kept (so several clients can share an account). */
    static String tokenOf(ObjectNode u) {
        if (s(u, "token").isEmpty()) u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return s(u, "token");
    }

    /**
     * The code goes only to the server's console and no SMS is sent, though the routes that call
     * this answer that it was sent.
     */
    String code(String number) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(number, code);
        System.out.println("[stubserver] SMS code for " + number + ": " + code);
        return code;
    }

    void checkCode(Req r) {
        String captcha = r.need("captcha", "请输入验证码");
        if (!captcha.equals(codes.get(r.p("number")))) throw fail("验证码错误");
        codes.remove(r.p("number"));
    }

    static String phone(Req r) {
        String number = r.need("number", "请输入手机号");
        if (!number.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return number;
    }

    /** Evaluates the user's goods order (goods) or service order once it awaits evaluation. */
    Handler addComment(boolean goods) {
        return r -> {
            ObjectNode o = found(one(goods ? "orders" : "serviceorders", "key_id", r.p("order_id"), "uid", r.uid()), "订单不存在");
            if (!"1".equals(s(o, "is_comment"))) throw fail("该订单暂不能评价");
            String content = r.need("content", "内容不能为空");
            int grade = (int) Math.round(Double.parseDouble(r.p("grade") == null ? "5" : r.p("grade")));
            insert("evaluations", obj("kind", goods ? "1" : "2", "by_id", s(o, goods ? "goods_id" : "serves_id"),
                    "js_uid", s(o, "js_uid"), "order_id", id(o), "uid", r.uid(), "grade", String.valueOf(Math.min(5, Math.max(1, grade))),
                    "content", content));
            o.put("is_comment", "2");
            r.msg = "评价成功";
            return obj();
        };
    }

    /** The XPage of the evaluations with the given fields, latest first. */
    ObjectNode evaluations(Req r, String... kv) {
        return page(r, map(rev(where("evaluations", kv)), this::evaluationOut));
    }

    /** Registers every endpoint. */
    void routes() {
        // ---- accounts ----
        open("yyapp/phonelogin", r -> {
            ObjectNode u = one("users", "number", r.need("number", "请输入手机号"));
            if (u == null || !s(u, "password").equals(r.p("password"))) throw fail("手机号或密码错误");
            tokenOf(u);
            r.msg = "登录成功";
            return userInfo(u);
        });
        open("yyapp/registerphonecaptcha", r -> {
            if (one("users", "number", phone(r)) != null) throw fail("该手机号已注册");
            code(r.p("number"));
            r.msg = "验证码已发送";
            return obj();
        });
        open("yyapp/changecodecaptcha", r -> {
            if (one("users", "number", phone(r)) == null) throw fail("该手机号未注册");
            code(r.p("number"));
            r.msg = "验证码已发送";
            return obj();
        });
        open("yyapp/phoneregister", r -> {
            String number = phone(r);
            if (one("users", "number", number) != null) throw fail("该手机号已注册");
            checkCode(r);
            String password = r.need("password", "请输入密码");
            ObjectNode u = insert("users", obj("number", number, "mobile", number, "password", password, "username", number,
                    "name", "用户" + number.substring(7), "uimg", "", "intro", "", "sex", "0", "age", "", "area_id", "",
                    "physical", "", "money", "0.00"));
            tokenOf(u);
            r.msg = "注册成功";
            return userInfo(u);
        });
        open("yyapp/findpassword", r -> {
            ObjectNode u = found(one("users", "number", phone(r)), "该手机号未注册");
            checkCode(r);
            u.put("password", r.need("password", "请输入新密码"));
            r.msg = "密码修改成功";
            return obj();
        });
        on("yyapp/uploadfile", r -> {
            byte[] bytes = found(r.files.get("files"), "请选择文件");
            String name = r.fileNames.get("files");
            String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            String path = "/uploads/" + UUID.randomUUID().toString().replace("-", "") + ext;
            files.put(path, bytes);
            r.msg = "上传成功";
            return obj("file_name", path);
        });
        open("yymember/get_head_portrait", r -> served(s(one("users", "username", r.need("username", "请输入用户名")), "uimg")));
        open("yycontent/getabout", r -> table("about").get(0));
        open("yycontent/showpage", r -> {
            ObjectNode p = found(byId("pages", r.p("id")), "页面不存在");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + s(p, "title") + "</title></head><body><h3>"
                    + s(p, "title") + "</h3><p>" + s(p, "content") + "</p></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
        });

        // ---- profiles and roles ----
        on("yymember/getmemberstatus", r -> {
            int js = status("js", r.uid()), ys = status("ys", r.uid());
            String[] jsMsg = {"", "您还未申请技师认证", "技师认证审核中", "已通过技师认证", "技师认证未通过"};
            String[] ysMsg = {"", "您还未申请医生认证", "医生认证审核中", "已通过医生认证", "医生认证未通过"};
            return obj("js_status", js, "ys_status", ys, "js_status_msg", jsMsg[js], "ys_status_msg", ysMsg[ys]);
        });
        on("yymember/ptprofile", r -> profile(r.user, null));
        on("yymember/jsprofile", r -> role(one("js", "uid", r.uid()), r.user));
        on("yymember/ysprofile", r -> role(one("ys", "uid", r.uid()), r.user));
        on("yymember/addjs", r -> {
            ObjectNode row = apply(r, "js", "ys", "您已申请医生用户或已成为医生用户",
                    "skill", "skill_type", "uimg", "name", "sex", "age", "mobile", "area_id", "intro", "jz_pic", "sfz_pic");
            row.put("skill_msg", s(byId("skills", s(row, "skill")), "title"));
            return obj();
        });
        on("yymember/addys", r -> {
            ObjectNode row = apply(r, "ys", "js", "您已申请技师用户或已成为技师用户",
                    "uimg", "name", "sex", "mobile", "area_id", "wx", "hospital", "ys_office", "posts", "intro", "sfz_pic", "jz_pic", "age");
            row.put("ys_office_msg", s(byId("offices", s(row, "ys_office")), "title"));
            row.put("posts_msg", s(byId("positions", s(row, "posts")), "title"));
            return obj();
        });
        on("yymember/getjsjz", r -> page(r, rows("skills", x -> true)));
        on("yymember/getdoffice", r -> page(r, rows("offices", x -> true)));
        on("yymember/getdposition", r -> page(r, rows("positions", x -> true)));

        // ---- friends and prescriptions ----
        on("yymember/getmyfriends", r -> page(r, map(where("friends", "uid", r.uid(), "user_status", r.p("user_status")), this::friendOut)));
        on("yymember/showmyfriends", r -> friendOut(found(one("friends", "key_id", r.p("friends_id"), "uid", r.uid()), "好友不存在")));
        // type / utype is the role: "1" a member (the prescriptions sent to it), "2" / "3" the caller's templates for that role.
        on("yymember/getrecipetype", r -> {
            List<ObjectNode> own = recipes(r, r.p("type"), null);
            return page(r, map(rows("recipe_types", t -> own.stream().anyMatch(o -> s(o, "type_id").equals(id(t)))),
                    t -> t.deepCopy().put("right", r.p("type"))));
        });
        on("yymember/getrecipe", r -> page(r, rev(recipes(r, r.p("type"), r.need("id", "参数错误")))));
        on("yymember/delrecipe", r -> {
            boolean member = "1".equals(r.p("utype"));
            String table = member ? "sent_recipes" : "recipes";
            remove(table, found(one(table, "key_id", r.p("id"), member ? "by_uid" : "uid", r.uid(), "right", r.p("utype")), "处方不存在"));
            r.msg = "删除成功";
            return obj();
        });
        on("yymember/sendrecipe", r -> {
            ObjectNode recipe = found(byId("recipes", r.p("id")), "处方不存在");
            found(byId("users", r.p("by_uid")), "会员不存在");
            insert("sent_recipes", obj("uid", r.uid(), "recipe_id", r.p("id"), "by_uid", r.p("by_uid"), "user_type", r.p("user_type"),
                    "right", "1", "type_id", s(recipe, "type_id"), "title", s(recipe, "title"), "content", s(recipe, "content")));
            r.msg = "发送成功";
            return obj();
        });

        // ---- addresses and areas ----
        open("yyarea/getarealist", r -> arr(where("areas", "parent_id", r.p("parent_id") == null ? "0" : r.p("parent_id"))));
        on("yymember/getaddress", r -> arr(map(where("addresses", "uid", r.uid()), a -> a.deepCopy()
                .put("area_name_msg", areaName(s(a, "area_id"))).put("area_id_msg", s(a, "area_id"))
                .put("defaults_msg", "1".equals(s(a, "defaults")) ? "默认地址" : ""))));
        Handler saveAddress = r -> {
            ObjectNode a = r.p("address_id") == null ? null
                    : found(one("addresses", "key_id", r.p("address_id"), "uid", r.uid()), "地址不存在");
            r.need("truename", "请填写收货人");
            r.need("mobile", "请填写手机号");
            found(byId("areas", r.need("area_id", "请选择所在地区")), "请选择所在地区");
            r.need("address", "请填写详细地址");
            if (a == null) {
                a = insert("addresses", obj("uid", r.uid(), "defaults", where("addresses", "uid", r.uid()).isEmpty() ? "1" : "0"));
                r.msg = "添加成功";
            } else r.msg = "修改成功";
            copy(r, a, "truename", "mobile", "area_id", "address");
            return obj();
        };
        on("yymember/addaddress", saveAddress);
        on("yymember/updateaddress", saveAddress);
        on("yymember/mraddress", r -> {
            ObjectNode a = found(one("addresses", "key_id", r.p("id"), "uid", r.uid()), "地址不存在");
            for (ObjectNode x : where("addresses", "uid", r.uid())) x.put("defaults", x == a ? "1" : "0");
            r.msg = "设置成功";
            return obj();
        });
        on("yymember/deladdres", r -> {
            remove("addresses", found(one("addresses", "key_id", r.p("id"), "uid", r.uid()), "地址不存在"));
            r.msg = "删除成功";
            return obj();
        });

        // ---- favourites ----
        on("yymember/addfavorite", r -> {
            String type = r.need("type", "参数错误"), byId = r.need("by_id", "参数错误");
            found(byId(favoriteTable(type), byId), "收藏的内容不存在");
            if (collected(r, type, byId)) throw fail("您已收藏过了");
            insert("favorites", obj("uid", r.uid(), "type", type, "by_id", byId));
            r.msg = "收藏成功";
            return obj();
        });
        on("yymember/getfavorite", r -> page(r, map(rev(where("favorites", "uid", r.uid(), "type", r.p("type"))), f -> {
            ObjectNode item = byId(favoriteTable(s(f, "type")), s(f, "by_id"));
            ObjectNode o = f.deepCopy();
            for (String k : new String[]{"title", "pic", "price", "zk_price"}) o.put(k, s(item, k));
            if ("2".equals(s(f, "type"))) o.put("grade", grade(s(item, "uid")));
            return o;
        })));
        on("yymember/delfavorite", r -> {
            List<String> ids = ids(r.need("ids", "请选择要取消的收藏"));
            for (ObjectNode x : rows("favorites", f -> s(f, "uid").equals(r.uid()) && ids.contains(id(f)))) remove("favorites", x);
            r.msg = "取消收藏成功";
            return obj();
        });

        // ---- bank cards, money, withdrawals ----
        on("yymember/addmybank", r -> {
            String name = r.need("name", "请填写持卡人姓名");
            String num = r.need("bank_num", "请填写银行卡号").replace(" ", "");
            if (!num.matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            insert("banks", obj("uid", r.uid(), "name", name, "bank_num", num, "bank_type", "储蓄卡",
                    "bank_msg", name + " 尾号" + num.substring(num.length() - 4)));
            r.msg = "添加成功";
            return obj();
        });
        on("yymember/getmybank", r -> page(r, where("banks", "uid", r.uid())));
        on("yymember/mymoney", r -> obj("money", s(r.user, "money")));
        on("yymember/getcreditrecord", r -> page(r, rev(where("credits", "uid", r.uid(), "type", r.p("type")))));
        on("yymember/withdrawaluser", r -> {
            ObjectNode bank = found(one("banks", "key_id", r.need("bank_id", "请选择银行卡"), "uid", r.uid()), "请选择银行卡");
            BigDecimal amount = num(r.need("money", "请输入提现金额"));
            if (amount.signum() <= 0) throw fail("请输入正确的金额");
            if (amount.compareTo(num(s(r.user, "money"))) > 0) throw fail("余额不足");
            // The amount leaves the balance at once and nothing is transferred to the card, though
            // the answer calls it an application.
            credit(r.uid(), "2", "提现到" + s(bank, "bank_msg"), amount);
            r.msg = "提现申请已提交";
            return obj();
        });

        // ---- health records and questionnaires ----
        on("yymember/listexamination", r -> arr(where("examinations", "uid", r.uid())));
        on("yymember/addexamination", r -> {
            // add_time in the calendar's form: two-digit month, day not padded (as HealMannagerActivity compares).
            insert("examinations", obj("uid", r.uid(), "title_id", r.need("title_id", "请回答问题"), "answer", r.p("answer"),
                    "add_time", new SimpleDateFormat("yyyy-MM-d").format(new java.util.Date())));
            r.msg = "提交成功";
            return obj();
        });
        on("yycontent/getcategory", r -> arr(where("health_cates", "parent_id", r.need("id", "参数错误"))));
        on("yycontent/getcontentlist", r -> page(r, where("health_contents", "category", r.p("id"))));
        on("yycases/getcaseslist", r -> {
            String title = r.p("title");
            return page(r, map(rows("cases", c -> title == null || s(c, "title").contains(title)), c -> caseOut(r, c)));
        });
        on("yycases/getcasesshow", r -> caseOut(r, found(byId("cases", r.p("id")), "内容不存在")));
        on("yycontent/starttest", r -> {
            List<ObjectNode> qs = rows("test_questions", x -> true);
            ObjectNode q = r.p("paper_id") == null ? qs.get(0) : found(byId("test_questions", r.p("paper_id")), "题目不存在");
            ObjectNode o = q.deepCopy();
            o.put("is_last", q == qs.get(qs.size() - 1) ? "0" : "1");
            return o;
        });
        on("yycontent/submitanswer", r -> {
            List<ObjectNode> qs = rows("test_questions", x -> true);
            ObjectNode q = found(byId("test_questions", r.p("paper_id")), "题目不存在");
            ObjectNode t = one("tests", "uid", r.uid());
            if (t == null) t = insert("tests", obj("uid", r.uid()));
            int i = qs.indexOf(q);
            // each question's answers join those given since the first question
            t.put("answer_id", (i == 0 ? "" : s(t, "answer_id") + ",") + r.need("answer_id", "请选择答案"));
            if (i == qs.size() - 1) return obj("is_last", "0", "paper_id", id(q));
            return obj("is_last", "1", "paper_id", id(qs.get(i + 1)));
        });
        on("yycontent/resulttest", r -> {
            List<String> chosen = ids(s(found(one("tests", "uid", r.uid()), "请先完成测试"), "answer_id"));
            int score = 0;
            ArrayNode list = JSON.createArrayNode();
            for (ObjectNode q : rows("test_questions", x -> true)) {
                StringBuilder sb = new StringBuilder();
                for (JsonNode a : q.path("answer"))
                    if (chosen.contains(a.path("key_id").asText())) {
                        score += a.path("score").asInt();
                        sb.append(sb.length() == 0 ? "" : "、").append(a.path("answer_title").asText());
                    }
                if (sb.length() > 0) list.add(obj("title", s(q, "title"), "content", sb.toString()));
            }
            String level = score <= 4 ? "健康状况良好" : score <= 8 ? "亚健康，建议调理" : "建议尽快咨询医生";
            return obj("resulttest", "得分" + score + "，" + level).set("resultlist", list);
        });

        // ---- goods, cart, goods orders ----
        on("yygoods/getgoodsgenre", r -> arr(rows("goods_genre", x -> true)));
        on("yygoods/getgoodsposition", r -> arr(where("goods", "position", "1")));
        on("yygoods/getgoods", r -> {
            if ("0".equals(r.p("type"))) {
                return arr(map(rows("goods_genre", x -> true), g -> obj("key_id", id(g), "type_name", s(g, "title"))
                        .set("data", arr(map(where("goods", "type", id(g)), x -> goodsOut(r, x))))));
            }
            String title = r.p("title"), type = r.p("type"), sort = r.p("price");
            List<ObjectNode> out = map(rows("goods", g -> (type == null || s(g, "type").equals(type))
                    && (title == null || s(g, "title").contains(title))), g -> goodsOut(r, g));
            if (sort != null) out.sort((a, b) -> ("2".equals(sort) ? -1 : 1) * num(s(a, "zk_price")).compareTo(num(s(b, "zk_price"))));
            return page(r, out);
        });
        on("yygoods/showgoods", r -> goodsOut(r, found(byId("goods", r.p("id")), "商品不存在")));
        on("yygoods/addcart", r -> {
            ObjectNode g = found(byId("goods", r.p("goods_id")), "商品不存在");
            ObjectNode c = one("carts", "uid", r.uid(), "goods_id", id(g));
            if (c == null) insert("carts", obj("uid", r.uid(), "goods_id", id(g), "goods_number", 1));
            else c.put("goods_number", c.path("goods_number").asInt() + 1);
            r.msg = "加入购物车成功";
            return obj();
        });
        on("yygoods/countcart", r -> obj("count", String.valueOf(where("carts", "uid", r.uid()).size())));
        on("yygoods/getcart", r -> {
            List<String> ids = r.p("ids") == null ? null : ids(r.p("ids"));
            return page(r, map(rows("carts", c -> s(c, "uid").equals(r.uid()) && (ids == null || ids.contains(id(c)))), c -> {
                ObjectNode g = byId("goods", s(c, "goods_id"));
                return c.deepCopy().put("title", s(g, "title")).put("pic", s(g, "pic")).put("zk_price_msg", s(g, "zk_price"));
            }));
        });
        on("yygoods/modifygoodsnum", r -> {
            ObjectNode c = found(one("carts", "key_id", r.p("cart_id"), "uid", r.uid()), "购物车商品不存在");
            int n = c.path("goods_number").asInt() + ("2".equals(r.p("type_id")) ? -1 : 1);
            c.put("goods_number", Math.max(1, n));
            r.msg = "修改成功";
            return obj();
        });
        on("yygoods/takeorder", r -> {
            List<String> ids = ids(r.need("carts_id", "请选择商品"));
            ObjectNode addr = found(one("addresses", "key_id", r.need("address_id", "请选择收货地址"), "uid", r.uid()), "请选择收货地址");
            String payType = r.need("pay_type", "请选择支付方式");
            List<ObjectNode> carts = rows("carts", c -> s(c, "uid").equals(r.uid()) && ids.contains(id(c)));
            if (carts.isEmpty()) throw fail("请选择商品");
            String group = sn("G");
            BigDecimal total = BigDecimal.ZERO;
            for (ObjectNode c : carts) {
                ObjectNode g = byId("goods", s(c, "goods_id"));
                BigDecimal price = num(s(g, "zk_price")).multiply(new BigDecimal(c.path("goods_number").asInt()));
                total = total.add(price);
                insert("orders", obj("uid", r.uid(), "order_sn", sn("D"), "order_group_sn", group, "goods_id", id(g),
                        "goods_title", s(g, "title"), "goods_pic", s(g, "pic"), "goods_price_msg", money(price),
                        "number", c.path("goods_number").asText(), "pay_type", payType, "pay_status", "1", "hipping_status", "1",
                        "is_comment", "0", "return_status", "0", "order_status", "1", "name", s(addr, "truename"),
                        "mobile", s(addr, "mobile"), "area_name", areaName(s(addr, "area_id")), "town_profile", s(addr, "address"),
                        "pay_time_format", "", "hipping_time_format", ""));
                remove("carts", c);
            }
            r.msg = "下单成功";
            return obj("order_group_sn", group, "total_price", money(total));
        });
        on("yygoods/getgoodsorder", r -> {
            // pay_status 4 (the returns tab) asks for the orders with a refund applied for.
            boolean refunds = "4".equals(r.p("pay_status"));
            List<ObjectNode> list = where("orders", "uid", r.uid(), "pay_status", refunds ? null : r.p("pay_status"),
                    "is_comment", r.p("is_comment"));
            list.removeIf(o -> "3".equals(s(o, "order_status")) || refunds && "0".equals(s(o, "return_status")));
            return page(r, rev(list));
        });
        on("yygoods/updategorder", r -> {
            ObjectNode o = found(one("orders", "order_sn", r.p("order_sn"), "uid", r.uid()), "订单不存在");
            if ("3".equals(r.p("order_status"))) {
                if (!"1".equals(s(o, "pay_status"))) throw fail("订单已支付，不能取消");
                o.put("order_status", "3");
                r.msg = "订单已取消";
            } else if ("3".equals(r.p("hipping_status"))) {
                if (!"2".equals(s(o, "hipping_status"))) throw fail("订单未发货");
                o.put("hipping_status", "3").put("is_comment", "1");
                r.msg = "已确认收货";
            } else throw fail("参数错误");
            return obj();
        });
        on("yygoods/returngoods", r -> {
            boolean goods = !"2".equals(r.p("type"));
            ObjectNode o = found(one(goods ? "orders" : "serviceorders", "key_id", r.p("order_id"), "uid", r.uid()), "订单不存在");
            if ("1".equals(s(o, "pay_status")) && !goods) {
                // The app cancels a service order only through this form: an unpaid one has nothing to refund.
                o.put("order_status", "3");
                r.msg = "订单已取消";
                return obj();
            }
            if ("1".equals(s(o, "pay_status"))) throw fail("订单未支付");
            if (!"0".equals(s(o, "return_status"))) throw fail("已申请退款");
            r.need("name", "请填写退款人姓名");
            r.need("bank_num", "请填写退款账号");
            ObjectNode ret = insert("returns", obj("uid", r.uid(), "type", goods ? "1" : "2", "order_id", id(o)));
            copy(r, ret, "name", "bank_num", "apply", "descr", "content", "img_urls");
            o.put("return_status", "1").put("return_status_msg", "退款申请中");
            r.msg = "退款申请已提交";
            return obj();
        });
        on("yygoods/addgcomment", addComment(true));
        on("yygoods/addscomment", addComment(false));
        on("yygoods/getgcomment", r -> evaluations(r, "kind", "1", "by_id", r.need("comment_id", "参数错误")));
        on("yygoods/getscomment", r -> evaluations(r, "kind", "2", "by_id", r.need("comment_id", "参数错误")));
        on("yymember/getfuwucomment", r ->
                evaluations(r, "kind", "2", "js_uid", r.p("technician_id") == null ? r.uid() : r.p("technician_id")));

        // ---- payments (the SDK stand-ins never complete one) ----
        Handler pay = r -> {
            // No route here sets pay_status to anything but 1, or hipping_status to 2. So orders
            // placed through these routes can't be accepted by a technician, confirmed as
            // received, refunded or evaluated; an unpaid service order can still be cancelled
            // through returngoods.
            String sn = r.p("order_sn") != null ? r.p("order_sn") : r.need("order_group_sn", "订单不存在");
            String payType = r.need("pay_type", "请选择支付方式");
            List<ObjectNode> list = payOrders(sn);
            if (list.isEmpty()) throw fail("订单不存在");
            for (ObjectNode o : list) {
                if (!s(o, "uid").equals(r.uid()) || !"1".equals(s(o, "pay_status")) || "3".equals(s(o, "order_status")))
                    throw fail("订单已支付或已取消");
                o.put("pay_type", payType);
            }
            return obj("notify_url", url() + "/index.php/app/yygoods/paysign/" + payType + "/" + sn);
        };
        on("yygoods/paygoodsorder", pay);
        on("yygoods/payserviceorder", pay);
        on("yygoods/paysign", r -> {
            String[] parts = r.rest.split("/");
            String sn = parts.length > 1 ? parts[1] : "";
            BigDecimal total = BigDecimal.ZERO;
            for (ObjectNode o : payOrders(sn)) {
                if (!"1".equals(s(o, "pay_status")) || "3".equals(s(o, "order_status"))) throw fail("订单已支付或已取消");
                total = total.add(num(s(o, o.has("all_money") ? "all_money" : "goods_price_msg")));
            }
            if (total.signum() == 0) throw fail("订单不存在");
            if ("1".equals(parts[0]))
                return obj("data", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + money(total) + "&sign=stub");
            ObjectNode w = obj("appid", "wxstub", "partnerid", "stub", "prepayid", "wx" + sn, "noncestr",
                    UUID.randomUUID().toString().replace("-", ""), "sign", "stub", "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return obj("data", obj("data", w));
        });

        // ---- services, technicians, doctors, service orders ----
        on("yygoods/getservices", r -> page(r, rows("servicenames", x -> true)));
        on("yygoods/listservicesfabu", r -> {
            String uid = "2".equals(r.p("user_status")) && r.p("technician_id") == null ? r.uid() : r.p("technician_id");
            return page(r, map(rev(where("services", "uid", uid)), sv -> serviceOut(r, sv)));
        });
        on("yygoods/showservicesfabu", r -> serviceOut(r, found(byId("services", r.p("id")), "服务不存在")));
        on("yygoods/updateservicesfabu", r -> {
            if (status("js", r.uid()) != 3) throw fail("您还不是技师用户");
            ObjectNode sv = r.p("id") == null ? null : found(one("services", "key_id", r.p("id"), "uid", r.uid()), "服务不存在");
            ObjectNode name = found(byId("servicenames", r.p("name")), "请选择服务项目");
            String price = money(num(r.need("price", "请填写服务价格")));
            String time = r.need("serves_time", "请选择服务时间");
            String type = r.need("type", "请选择服务地点");
            if ("2".equals(type)) r.need("size", "请填写服务地址");
            String content = r.need("content", "请填写服务介绍");
            if (sv == null) {
                sv = insert("services", obj("uid", r.uid(), "fw_content", s(name, "fw_content"), "jj_content", s(name, "jj_content"),
                        "xd_content", s(name, "xd_content")));
                r.msg = "发布成功";
            } else r.msg = "修改成功";
            sv.put("name", id(name)).put("title", s(name, "title")).put("price", price).put("price_msg", price)
                    .put("serves_time", time).put("serves_type", type).put("site", "2".equals(type) ? r.p("size") : "")
                    .put("type", "2".equals(type) ? r.p("size") : "上门服务").put("content", content);
            if (r.p("pic") != null) sv.put("pic", r.p("pic"));
            return obj();
        });
        on("yygoods/datetime", r -> {
            StringBuilder sb = new StringBuilder();
            Calendar day = Calendar.getInstance();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i <= 7; i++, day.add(Calendar.DATE, 1)) sb.append(i == 0 ? "" : ",").append(f.format(day.getTime()));
            return obj("datetime", sb.toString());
        });
        on("yygoods/listtechnician", r -> page(r, map(where("js", "status", "3"), js -> role(js, byId("users", s(js, "uid")))
                .put("grade", grade(s(js, "uid")))
                .put("receiving", "接单" + where("serviceorders", "js_uid", s(js, "uid"), "serves_status", "3").size() + "次"))));
        on("yygoods/getdoctor", r -> page(r, map(where("ys", "status", "3"), ys -> role(ys, byId("users", s(ys, "uid"))))));
        on("yygoods/showdoctor", r -> {
            ObjectNode ys = found(one("ys", "key_id", r.p("id"), "status", "3"), "医生不存在");
            return role(ys, byId("users", s(ys, "uid")));
        });
        on("yygoods/serviceorder", r -> {
            ObjectNode sv = found(byId("services", r.p("serves_id")), "服务不存在");
            String name = r.need("name", "请填写联系人"), tel = r.need("tel", "请填写联系电话");
            String time = r.need("yuyue_time", "请选择预约时间");
            String type = r.need("serves_type", "请选择服务地点");
            String place = s(sv, "site");
            if ("1".equals(type)) {
                ObjectNode a = found(one("addresses", "key_id", r.need("address_id", "请选择服务地址"), "uid", r.uid()), "请选择服务地址");
                place = areaName(s(a, "area_id")) + s(a, "address");
            }
            int number = r.p("number") == null ? 1 : Integer.parseInt(r.p("number"));
            String total = money(num(s(sv, "price")).multiply(new BigDecimal(number)));
            ObjectNode o = insert("serviceorders", obj("uid", r.uid(), "js_uid", s(sv, "uid"), "order_sn", sn("S"),
                    "serves_sn", sn("F"), "serves_id", id(sv), "serves_title", s(sv, "title"), "serves_pic", s(sv, "pic"),
                    "serves_price", s(sv, "price"), "serves_price_msg", s(sv, "price"), "number", String.valueOf(number),
                    "all_money", total, "all_money_msg", total, "name", name, "tel", tel, "yuyue_time", time,
                    "postscript", r.p("postscript"), "serves_type", type, "town_profile", place, "pay_status", "1",
                    "pay_status_msg", "待付款", "serves_status", "1", "serves_status_msg", "待接单", "return_status", "0",
                    "return_status_msg", "", "is_comment", "0", "order_status", "1", "js_del", "0"));
            addFriend(r.uid(), s(sv, "uid"), "1");
            addFriend(s(sv, "uid"), r.uid(), "2");
            r.msg = "预约成功";
            return obj("order_sn", s(o, "order_sn"), "total_price", total);
        });
        on("yygoods/getserviceorder", r -> {
            List<ObjectNode> list = where("serviceorders", "uid", r.uid(), "serves_status", r.p("serves_status"),
                    "is_comment", r.p("is_comment"), "return_status", r.p("return_status"));
            list.removeIf(o -> "3".equals(s(o, "order_status")));
            return page(r, map(rev(list), o -> o.deepCopy().put("js_name", s(one("js", "uid", s(o, "js_uid")), "name"))
                    .put("is_collect", collected(r, "2", s(o, "serves_id")) ? "2" : "1")));
        });
        on("yygoods/getjsorder", r -> {
            List<ObjectNode> list = where("serviceorders", "js_uid", r.uid(), "serves_status", r.p("serves_status"),
                    "is_comment", r.p("is_comment"));
            list.removeIf(o -> "1".equals(s(o, "pay_status")) || "1".equals(s(o, "js_del")));
            return page(r, rev(list));
        });
        on("yygoods/updatejsfw", r -> {
            ObjectNode o = found(one("serviceorders", "key_id", r.p("id"), "js_uid", r.uid()), "订单不存在");
            String st = r.need("serves_status", "参数错误");
            if ("5".equals(st)) {
                o.put("js_del", "1");
                r.msg = "删除成功";
            } else if ("2".equals(st) || "4".equals(st)) {
                if (!"1".equals(s(o, "serves_status")) || "1".equals(s(o, "pay_status"))) throw fail("该订单不能接单或拒接");
                o.put("serves_status", st).put("serves_status_msg", "2".equals(st) ? "已接单" : "技师已拒接");
                r.msg = "2".equals(st) ? "接单成功" : "已拒接";
            } else throw fail("参数错误");
            return obj();
        });
        on("yygoods/updateptfw", r -> {
            ObjectNode o = found(one("serviceorders", "key_id", r.p("id"), "uid", r.uid()), "订单不存在");
            if (!"2".equals(s(o, "serves_status"))) throw fail("技师尚未接单");
            o.put("serves_status", "3").put("serves_status_msg", "已完成").put("is_comment", "1").put("finish_time_format", now());
            credit(s(o, "js_uid"), "1", "服务收入：" + s(o, "serves_title"), num(s(o, "all_money")));
            r.msg = "服务已完成";
            return obj();
        });

        // ---- posts, comments and replies ----
        on("yycontent/getdocument", r -> page(r, map(rev(rows("documents", x -> true)), this::postOut)));
        on("yycontent/showdocument", r -> postOut(found(byId("documents", r.p("id")), "帖子不存在")));
        on("yycontent/adddocument", r -> {
            insert("documents", obj("uid", r.uid(), "content", r.need("description", "内容不能为空"), "pic", r.p("pic")));
            r.msg = "发布成功";
            return obj();
        });
        on("yycomment/getcomment", r -> page(r, map(where("comments", "comment_id", r.need("comment_id", "参数错误")), this::commentOut)));
        on("yycomment/addcomment", r -> {
            ObjectNode p = found(byId("documents", r.p("comment_id")), "帖子不存在");
            insert("comments", obj("comment_id", id(p), "uid", r.uid(), "content", r.need("content", "内容不能为空")));
            r.msg = "评论成功";
            return obj();
        });
        on("yycomment/addrevert", r -> {
            ObjectNode c = found(byId("comments", r.p("by_id")), "评论不存在");
            insert("reverts", obj("by_id", id(c), "uid", r.uid(), "by_uid", r.p("by_uid") == null ? s(c, "uid") : r.p("by_uid"),
                    "content", r.need("content", "内容不能为空")));
            r.msg = "回复成功";
            return obj();
        });
    }
}
