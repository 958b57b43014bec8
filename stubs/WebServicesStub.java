/*
 * Stand-in for the app's web services (https://api.example/App/IBD/WebServices/<name>.php), which
 * can't be had here. A small working replacement on the JDK's HTTP server: it reads the JSON bodies
 * that NetworkManager POSTs, works on the members, franchises and products of stubs/seed.json (state
 * changes live in memory for the server's life) and answers JSON with ReasonCode (1 done, 2 session
 * out, 0 failed) and Reason. The JSON keys are the field names of the app's request and reply
 * classes. Tests and the start class run it on 127.0.0.1 with port 0 and point the app at it with
 * the system property api.base.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class WebServicesStub {

    public static class Member {
        public String LoginName, SesId, CodeNo, Name, Password, Upline, Side;
        public float RedemptionAmt, Gift_RedemptionAmt;
        public List<String> BuysFor = new ArrayList<>();
    }

    public static class Product {
        public String Product_Id, Product_Name, Point_Value;
        public float Sales_Cost, Business_Value;
        public int Prod_Stock;
    }

    static class Franchise {
        String Fran_Id, Fran_Name, State, District;
        List<Product> Products;
    }

    static class Seed {
        List<Member> Members;
        List<Franchise> Franchises;
        // Saved, unpaid carts by login name, franchise id and IBD id: product id to quantity.
        Map<String, Map<String, Integer>> Carts;
    }

    // A payment summary waiting for its payment-made request.
    static class Order {
        String cartKey, flag, reqFor;
        float used;
    }

    private final Seed data;
    private final Map<String, Map<String, Integer>> carts;
    private final Map<String, Order> pendingOrders = new HashMap<>();
    // Orders paid for, with their delivery and payment details.
    public final List<JsonObject> orders = new ArrayList<>();
    // Every registration form received, as sent.
    public final List<JsonObject> registrations = new ArrayList<>();
    private final HttpServer server;
    private int orderCount = 0;

    private WebServicesStub(Seed seed) throws IOException {
        data = seed;
        carts = seed.Carts;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/App/IBD/WebServices/", this::handle);
        server.start();
    }

    public static WebServicesStub start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "seed.json"), StandardCharsets.UTF_8)) {
            return new WebServicesStub(new Gson().fromJson(reader, Seed.class));
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Member member(String loginName) {
        for (Member m : data.Members) {
            if (m.LoginName.equals(loginName)) return m;
        }
        return null;
    }

    public synchronized Product product(String franId, String productId) {
        Franchise franchise = franchise(franId);
        if (franchise != null) {
            for (Product p : franchise.Products) {
                if (p.Product_Id.equals(productId)) return p;
            }
        }
        return null;
    }

    private Franchise franchise(String franId) {
        for (Franchise f : data.Franchises) {
            if (f.Fran_Id.equals(franId)) return f;
        }
        return null;
    }

    private Member memberByCode(String codeNo) {
        for (Member m : data.Members) {
            if (m.CodeNo.equals(codeNo)) return m;
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        JsonObject reply;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            reply = answer(name, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
        } catch (RuntimeException e) {
            reply = failed("Bad request: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject failed(String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ReasonCode", 0);
        reply.addProperty("Reason", reason);
        return reply;
    }

    private static JsonObject done(JsonObject reply, String reason) {
        reply.addProperty("ReasonCode", 1);
        reply.addProperty("Reason", reason);
        return reply;
    }

    private static String amount(float value) {
        return String.format("%.2f", value);
    }

    private JsonObject answer(String name, JsonObject request) {
        Member member = member(text(request, "LoginName"));
        if (member == null || member.SesId == null || !member.SesId.equals(text(request, "SesId"))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("ReasonCode", 2);
            reply.addProperty("Reason", "Session expired, please login again");
            return reply;
        }
        String state = text(request, "State"), district = text(request, "District");
        String cartKey = member.LoginName + "|" + text(request, "FranId") + "|" + text(request, "ReqFor_IbdId");
        switch (name) {
            case "FranStateShow":
            case "FranDistrictShow": {
                TreeSet<String> found = new TreeSet<>();
                for (Franchise f : data.Franchises) {
                    if (name.equals("FranStateShow")) found.add(f.State);
                    else if (f.State.equals(state)) found.add(f.District);
                }
                if (found.isEmpty()) return failed("No franchise found");
                JsonObject reply = new JsonObject();
                reply.add(name.equals("FranStateShow") ? "States" : "Districts", new Gson().toJsonTree(found));
                return done(reply, "Success");
            }
            case "FranNameShow": {
                JsonArray franchises = new JsonArray();
                for (Franchise f : data.Franchises) {
                    if (f.State.equals(state) && f.District.equals(district)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("Fran_Id", f.Fran_Id);
                        item.addProperty("Fran_Name", f.Fran_Name);
                        franchises.add(item);
                    }
                }
                if (franchises.size() == 0) return failed("No franchise in " + district);
                JsonObject reply = new JsonObject();
                reply.add("Franchises", franchises);
                return done(reply, "Success");
            }
            case "AllCode": {
                List<String> codes = new ArrayList<>();
                codes.add(member.LoginName);
                codes.addAll(member.BuysFor);
                JsonObject reply = new JsonObject();
                reply.add("Codes", new Gson().toJsonTree(codes));
                return done(reply, "Success");
            }
            case "Prod_Purchase_RedemptionBalance": {
                Member ibd = member(text(request, "ReqFor_IbdId"));
                if (ibd == null) return failed("Unknown IBD id");
                JsonObject reply = new JsonObject();
                reply.addProperty("RedemptionAmt", amount(ibd.RedemptionAmt));
                reply.addProperty("Gift_RedemptionAmt", amount(ibd.Gift_RedemptionAmt));
                return done(reply, "Success");
            }
            case "ProductShow": {
                Franchise franchise = franchise(text(request, "FranId"));
                if (franchise == null) return failed("Unknown franchise");
                Map<String, Integer> cart = carts.getOrDefault(cartKey, new HashMap<>());
                JsonArray products = new JsonArray();
                for (Product p : franchise.Products) {
                    JsonObject item = new Gson().toJsonTree(p).getAsJsonObject();
                    item.addProperty("Prod_Ordered_Qty", cart.getOrDefault(p.Product_Id, 0));
                    products.add(item);
                }
                JsonObject reply = new JsonObject();
                reply.add("ProductDetails", products);
                return done(reply, "Success");
            }
            case "ProductCheckout":
                return checkout(request, cartKey);
            case "PaymentPurchase":
                return payment(request, cartKey);
            case "PaymentPurchaseMade":
                return paymentMade(request, member);
            case "JoinNowInsertForm":
                return register(request);
            default:
                return failed("Unknown service " + name);
        }
    }

    private float balance(Member ibd, String flag) {
        return flag.equals("R") ? ibd.RedemptionAmt : flag.equals("GV") ? ibd.Gift_RedemptionAmt : 0;
    }

    private JsonObject checkout(JsonObject request, String cartKey) {
        Franchise franchise = franchise(text(request, "FranId"));
        Member ibd = member(text(request, "ReqFor_IbdId"));
        if (franchise == null || ibd == null) return failed("Unknown franchise or IBD id");
        JsonArray lines = JsonParser.parseString(text(request, "User_Cart")).getAsJsonArray();
        if (lines.size() == 0) return failed("Cart is empty");
        Map<String, Integer> cart = new LinkedHashMap<>();
        float total = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            Product product = product(franchise.Fran_Id, text(line, "prodId"));
            if (product == null) return failed("Unknown product " + text(line, "prodId"));
            int count = line.get("prodCount").getAsInt();
            if (count < 1 || count > product.Prod_Stock) {
                return failed("Only " + product.Prod_Stock + " of " + product.Product_Name + " in stock");
            }
            cart.put(product.Product_Id, count);
            total += count * product.Sales_Cost;
        }
        String flag = text(request, "Fran_Type");
        if (!flag.equals("WR") && total > balance(ibd, flag)) {
            return failed("Insufficient " + (flag.equals("R") ? "redemption" : "gift voucher") + " balance");
        }
        carts.put(cartKey, cart);
        return done(new JsonObject(), "Cart saved");
    }

    private JsonObject payment(JsonObject request, String cartKey) {
        Map<String, Integer> cart = carts.get(cartKey);
        if (cart == null) return failed("No saved cart");
        String franId = text(request, "FranId"), flag = text(request, "Fran_Type");
        float total = 0, bv = 0;
        int pv = 0;
        for (Map.Entry<String, Integer> line : cart.entrySet()) {
            Product product = product(franId, line.getKey());
            total += line.getValue() * product.Sales_Cost;
            pv += line.getValue() * Integer.parseInt(product.Point_Value);
            bv += line.getValue() * product.Business_Value;
        }
        Order order = new Order();
        order.cartKey = cartKey;
        order.flag = flag;
        order.reqFor = text(request, "ReqFor_IbdId");
        order.used = Math.min(total, balance(member(order.reqFor), flag));
        String orderId = "ORD" + (++orderCount);
        pendingOrders.put(orderId, order);
        JsonObject reply = new JsonObject();
        reply.addProperty("Product_Order_Id", orderId);
        reply.addProperty("Total_Amt", amount(total));
        reply.addProperty("Total_PV", String.valueOf(pv));
        reply.addProperty("Total_BV", amount(bv));
        reply.addProperty("Balance_Used", amount(order.used));
        reply.addProperty("Payable_Amt", amount(total - order.used));
        return done(reply, "Success");
    }

    private JsonObject paymentMade(JsonObject request, Member member) {
        String orderId = text(request, "Product_Order_Id");
        Order order = pendingOrders.get(orderId);
        if (order == null || !order.cartKey.startsWith(member.LoginName + "|")) return failed("Unknown order " + orderId);
        String franId = order.cartKey.split("\\|")[1];
        for (Map.Entry<String, Integer> line : carts.remove(order.cartKey).entrySet()) {
            product(franId, line.getKey()).Prod_Stock -= line.getValue();
        }
        Member ibd = member(order.reqFor);
        if (order.flag.equals("R")) ibd.RedemptionAmt -= order.used;
        if (order.flag.equals("GV")) ibd.Gift_RedemptionAmt -= order.used;
        pendingOrders.remove(orderId);
        request.remove("SesId");
        orders.add(request);
        return done(new JsonObject(), "Order " + orderId + " placed");
    }

    private JsonObject register(JsonObject request) {
        registrations.add(request);
        Member upline = memberByCode(text(request, "UplinecodeNo"));
        String side = text(request, "LRPos");
        if (upline == null) return failed("Unknown upline");
        for (Member m : data.Members) {
            if (m.Upline.equals(upline.CodeNo) && m.Side.equals(side)) {
                return failed("The " + side + " side of " + upline.LoginName + " is taken");
            }
        }
        if (memberByCode(text(request, "ASponId")) == null) return failed("Unknown reference member");
        if (!text(request, "Password").equals(text(request, "ConfirmPassword"))) return failed("Passwords do not match");
        if (!text(request, "CellNo").matches("\\d{10}")) return failed("Mobile No. must be 10 digits");
        int code = 0;
        for (Member m : data.Members) {
            code = Math.max(code, Integer.parseInt(m.CodeNo));
        }
        Member created = new Member();
        created.CodeNo = String.valueOf(code + 1);
        created.LoginName = "PL" + created.CodeNo;
        created.Password = text(request, "Password");
        created.Name = text(request, "Title") + " " + text(request, "FullName");
        created.Upline = upline.CodeNo;
        created.Side = side;
        data.Members.add(created);
        JsonObject reply = new JsonObject();
        reply.addProperty("NewName", created.Name);
        reply.addProperty("NewLoginId", created.LoginName);
        reply.addProperty("NewPassword", created.Password);
        return done(reply, "Registration successful");
    }
}
