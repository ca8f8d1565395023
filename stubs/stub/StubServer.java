package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's back end: plain HTTP on a free loopback port, its state in memory, seeded
 * from stubs/server.json. Requests are JSON objects; answers {"code":0|1,"msg":...,"data":{...}}.
 */
public class StubServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    public final String url;
    public final List<Map<String, Object>> users;
    public final Map<String, String> invitations = new HashMap<>();
    public final List<String> requests = new ArrayList<>();
    public String version;

    public StubServer() throws IOException {
        Map<String, Object> seed = gson.fromJson(new FileReader("stubs/server.json", UTF_8), Map.class);
        users = (List<Map<String, Object>>) seed.get("users");
        version = (String) seed.get("version");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(path);
        byte[] body;
        if (path.endsWith(".png")) {
            body = Files.readAllBytes(Paths.get("stubs/avatar.png"));
        } else {
            Map<String, Object> answer = new HashMap<>();
            try {
                answer.put("data", answer(path, gson.fromJson(new InputStreamReader(exchange.getRequestBody(), UTF_8), Map.class)));
                answer.put("code", 0);
                answer.put("msg", "ok");
            } catch (IllegalArgumentException e) {
                answer.put("code", 1);
                answer.put("msg", e.getMessage());
            }
            body = gson.toJson(answer).getBytes(UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Map<String, Object> answer(String path, Map<String, String> request) {
        Map<String, Object> user = find("token", request.get("access_token"));
        Map<String, Object> data = new HashMap<>();
        switch (path) {
            case "login/invite_info":
                Map<String, Object> inviter = require(find("invite_code", request.get("invite_code")), "邀请码无效");
                data.put("uid", inviter.get("uid"));
                data.put("nickname", inviter.get("nickname"));
                data.put("avatar", url + inviter.get("avatar"));
                return data;
            case "login/mobile":
            case "login/bind_mobile":
                checkCode(request);
                String mobile = request.get("mobile");
                Map<String, Object> owner = find("mobile", mobile);
                if (path.equals("login/mobile")) {
                    user = owner != null ? owner : data;
                    if (owner == null) {
                        user.put("uid", String.valueOf(10001 + users.size()));
                        user.put("nickname", "用户" + mobile.substring(7));
                        user.put("avatar", "avatar.png");
                        users.add(user);
                    }
                    user.put("token", UUID.randomUUID().toString());
                } else if (owner != null && owner != require(user, "登录已失效")) {
                    throw new IllegalArgumentException("手机号已被绑定");
                }
                require(user, "登录已失效").put("mobile", mobile);
                Map<String, Object> referrer = find("invite_code", request.get("invite_code"));
                if (referrer != null && referrer != user) {
                    user.putIfAbsent("referrer", referrer.get("uid"));
                }
                return view(user);
            case "user/invitation":
                invitations.put((String) require(user, "登录已失效").get("uid"), request.get("referrer"));
                return data;
            case "user/update":
                require(user, "登录已失效").put(request.get("field"), request.get("value"));
                return view(user);
            case "app/version":
                data.put("version", version);
                data.put("url", url + "app.apk");
                return data;
        }
        throw new IllegalArgumentException("未知接口 " + path);
    }

    /** No SMS gateway stands behind this server: any code of 4 to 6 digits passes. */
    private static void checkCode(Map<String, String> request) {
        if (!(request.get("mobile") + " " + request.get("sms_code")).matches("1[3-9]\\d{9} \\d{4,6}")) {
            throw new IllegalArgumentException("手机号或验证码错误");
        }
    }

    /** The user as the app sees it: no passwords, the avatar's address, and push tags of its own. */
    private Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> data = new HashMap<>(user);
        data.keySet().removeIf(key -> key.endsWith("password"));
        data.put("avatar", url + user.get("avatar"));
        data.put("push_tags", Arrays.asList("user_" + user.get("uid"),
                user.containsKey("referrer") ? "invited_by_" + user.get("referrer") : "uninvited"));
        return data;
    }

    private Map<String, Object> find(String key, String value) {
        return users.stream().filter(user -> value != null && value.equals(user.get(key))).findFirst().orElse(null);
    }

    private static Map<String, Object> require(Map<String, Object> user, String refusal) {
        if (user == null) {
            throw new IllegalArgumentException(refusal);
        }
        return user;
    }
}
