package standin;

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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the institute's server, which cannot be had here. It answers the calls that the
 * app's screens make (Utils/APIInterface) with the keys of the app's models, from the data in
 * stubs/institute.json, and serves the files in stubs/files/. Sign-ups, profile changes and test
 * results are kept in memory while it runs. Run on its own: java standin.InstituteServer [port].
 */
public class InstituteServer {
    private static final Path DIR = Paths.get("stubs");

    private final HttpServer server;
    private final JsonObject data;

    public InstituteServer(int port) throws IOException {
        data = JsonParser.parseString(Files.readString(DIR.resolve("institute.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        InstituteServer server = new InstituteServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    /** The base URL that APIClient.BASE_URL takes to reach this server. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            Path file = DIR.resolve(path).normalize();
            boolean found = file.startsWith(DIR.resolve("files")) && Files.isRegularFile(file);
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        String key = exchange.getRequestHeaders().getFirst("X-API-KEY");
        JsonObject reply;
        int code = 200;
        if (key == null || key.isEmpty()) {
            code = 401;
            reply = status("false", "API key missing");
        } else {
            String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            reply = answer(path, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)), files);
            if (reply == null) {
                code = 404;
                reply = status("false", "Unknown call " + path);
            }
        }
        send(exchange, code, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, Map<String, String> form, String files) {
        String clazz = form.get("student_class");
        switch (path) {
            case "User/login":
                return login(form.get("username"), form.get("password"));
            case "User/student_signup":
                return signup(form);
            case "User/check_user_exist":
                return find("students", "st_mobile", form.get("mobile")) != null
                        ? status("true", "This mobile number is already registered")
                        : status("false", "This mobile number is free");
            case "User/update_profile":
                return updateProfile(form);
            case "General/get_classes":
                return list("sclass", table("classes"));
            case "General/view_notifications":
                return list("notifications", table("notifications"));
            case "General/get_class_subjects":
                return list("subjectsdata", where("subjects", "subject_class", clazz));
            case "General/get_classroom_videos":
                return withFiles(list("videos", where("videos", "vid_class", clazz, "vid_subject", form.get("subject_id"))), "video_path", files);
            case "General/get_classroom_pdfs":
                return withFiles(list("pdfs", where("pdfs", "pdf_class", clazz, "pdf_subject", form.get("subject_id"))), "pdf_path", files);
            case "General/get_live_class_details":
                return list("lvclasses", where("live_classes", "lc_class", clazz));
            case "General/get_live_class_videos":
                return withFiles(list("videos", where("live_videos", "lcv_class", clazz)), "video_path", files);
            case "General/get_packages":
                return list("pkgs", where("packages", "pkg_class", clazz));
            case "Test/get_question_papers":
                return list("qpapers", where("qpapers", "mqp_class", clazz));
            case "Test/get_questions":
                return list("questions", where("questions", "mq_qpaper", form.get("qpid")));
            case "Test/check_mock_test_result_exist":
                return where("results", "student", form.get("userid"), "qpaper", form.get("qpid")).size() > 0
                        ? status("true", "You have already attended this test")
                        : status("false", "No result for this test yet");
            case "Test/check_mock_test_result":
                return checkResult(form);
            case "Test/get_mock_test_rank_list":
                return rankList(clazz, form.get("qpid"));
            default:
                return null;
        }
    }

    private JsonObject login(String username, String password) {
        for (JsonElement element : table("students")) {
            JsonObject student = element.getAsJsonObject();
            boolean named = text(student, "st_mobile").equals(username) || text(student, "st_email").equals(username);
            if (named && text(student, "st_pass").equals(password)) {
                JsonObject reply = status("true", "Login successful");
                JsonArray rows = new JsonArray();
                rows.add(student);
                reply.add("data", rows);
                return reply;
            }
        }
        return status("false", "Invalid username or password");
    }

    private JsonObject signup(Map<String, String> form) {
        String[] fields = {"name", "mobile", "email", "stclass", "password"};
        for (String field : fields) {
            if (form.getOrDefault(field, "").isEmpty()) {
                return status("false", "All fields are required");
            }
        }
        if (find("students", "st_mobile", form.get("mobile")) != null) {
            return status("false", "This mobile number is already registered");
        }
        JsonObject student = new JsonObject();
        student.addProperty("st_pk_id", String.valueOf(table("students").size() + 1));
        student.addProperty("st_name", form.get("name"));
        student.addProperty("st_email", form.get("email"));
        student.addProperty("st_pass", form.get("password"));
        student.addProperty("st_mobile", form.get("mobile"));
        student.addProperty("st_class", form.get("stclass"));
        table("students").add(student);
        return status("true", "Signed up successfully");
    }

    private JsonObject updateProfile(Map<String, String> form) {
        JsonObject student = find("students", "st_pk_id", form.get("student_id"));
        if (student == null) {
            return status("false", "No such student");
        }
        JsonObject owner = find("students", "st_mobile", form.get("mobile"));
        if (owner != null && owner != student) {
            return status("false", "This mobile number is already registered");
        }
        student.addProperty("st_name", form.get("name"));
        student.addProperty("st_mobile", form.get("mobile"));
        student.addProperty("st_email", form.get("email"));
        student.addProperty("st_class", form.get("student_class"));
        return status("true", "Profile updated");
    }

    /** Marks the answers in testresult: {"mq_result":[{"question_id":..,"mark":..}]}, "0" = skipped. */
    private JsonObject checkResult(Map<String, String> form) {
        JsonArray answers = JsonParser.parseString(form.get("testresult")).getAsJsonObject().getAsJsonArray("mq_result");
        int right = 0, wrong = 0, skipped = 0;
        for (JsonElement element : answers) {
            JsonObject answer = element.getAsJsonObject();
            String mark = text(answer, "mark");
            JsonObject question = find("questions", "mq_id", text(answer, "question_id"));
            if (mark.equals("0")) {
                skipped++;
            } else if (question != null && text(question, "mq_correct_answer").equals(mark)) {
                right++;
            } else {
                wrong++;
            }
        }
        double negtive = wrong * 0.25;
        String score = decimal(right - negtive);
        JsonObject result = new JsonObject();
        result.addProperty("mtr_id", String.valueOf(table("results").size() + 1));
        result.addProperty("student", form.get("userid"));
        result.addProperty("clazz", form.get("student_class"));
        result.addProperty("qpaper", form.get("qpid"));
        result.addProperty("score", score);
        table("results").add(result);

        JsonObject reply = status("true", "Result saved");
        reply.addProperty("marks", String.valueOf(right));
        reply.addProperty("wrong", String.valueOf(wrong));
        reply.addProperty("skipped", String.valueOf(skipped));
        reply.addProperty("negtive", decimal(negtive));
        reply.addProperty("score", score);
        return reply;
    }

    private JsonObject rankList(String clazz, String qpid) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement element : where("results", "clazz", clazz, "qpaper", qpid)) {
            results.add(element.getAsJsonObject());
        }
        if (results.isEmpty()) {
            return status("false", "No data found");
        }
        results.sort((a, b) -> Double.compare(Double.parseDouble(text(b, "score")), Double.parseDouble(text(a, "score"))));
        JsonArray rows = new JsonArray();
        for (JsonObject result : results) {
            JsonObject row = new JsonObject();
            row.addProperty("mtr_id", text(result, "mtr_id"));
            row.addProperty("rank", String.valueOf(rows.size() + 1));
            row.addProperty("score", text(result, "score"));
            row.addProperty("student", text(find("students", "st_pk_id", text(result, "student")), "st_name"));
            row.addProperty("clazz", text(find("classes", "cn_no", clazz), "cn_name"));
            row.addProperty("qpaper", text(find("qpapers", "mqp_id", qpid), "mqp_name"));
            rows.add(row);
        }
        // no status key when rows come back
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return reply;
    }

    private JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The rows of a table whose fields hold the given values: where(table, field, value, ...). */
    private JsonArray where(String name, String... conditions) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : table(name)) {
            boolean match = true;
            for (int i = 0; i < conditions.length; i += 2) {
                match &= text(element.getAsJsonObject(), conditions[i]).equals(conditions[i + 1]);
            }
            if (match) {
                rows.add(element);
            }
        }
        return rows;
    }

    private JsonObject find(String name, String field, String value) {
        JsonArray rows = where(name, field, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private static JsonObject list(String key, JsonArray rows) {
        if (rows.size() == 0) {
            return status("false", "No data found");
        }
        JsonObject reply = status("true", "");
        reply.add(key, rows);
        return reply;
    }

    private static JsonObject withFiles(JsonObject reply, String pathKey, String files) {
        if (text(reply, "status").equals("true")) {
            reply.addProperty(pathKey, files);
            reply.addProperty("thumb_image", files + "thumb.png");
        }
        return reply;
    }

    private static JsonObject status(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Two decimals, as a decimal column of a database gives them. */
    private static String decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
