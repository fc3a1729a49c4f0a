/*
 * Stand-in for the quiz server and the scoreboard that the app names, which can't be had here.
 * Over http (port 80) it serves /api/exam_title.php and /api/question.php from the JSON files in
 * stubs/quizhost; a query parameter that names a field of the rows (case aside) keeps only the
 * rows whose field equals its value, and the other parameters are ignored. Over https (port 443,
 * with the key store that the build makes in target/) it takes the scores sent to
 * /ajax/API/geniusmarks.php, keeps each one and answers with a message made from it.
 * Run it from the project's root; see the README.
 */
package quizhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QuizHost {
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    /** Each score submission received, as its query parameters. */
    public final List<Map<String, String>> submissions = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final HttpsServer https;

    public static void main(String[] args) throws Exception {
        new QuizHost();
        System.out.println("Serving http://quizhost.example and https://www.scoreboard.example on 127.0.0.1");
    }

    public QuizHost() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/api/exam_title.php", exchange -> rows(exchange, "exam_title.json"));
        http.createContext("/api/question.php", exchange -> rows(exchange, "question.json"));
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/quizhost.p12")) {
            store.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/ajax/API/geniusmarks.php", this::marks);
        http.start();
        https.start();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void rows(HttpExchange exchange, String file) throws IOException {
        try {
            JSONArray rows = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/quizhost", file)),
                    StandardCharsets.UTF_8));
            Map<String, String> query = query(exchange);
            JSONArray kept = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (matches(row, query)) {
                    kept.put(row);
                }
            }
            reply(exchange, kept.toString());
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private static boolean matches(JSONObject row, Map<String, String> query) {
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            for (Iterator<String> fields = row.keys(); fields.hasNext(); ) {
                String field = fields.next();
                if (field.equalsIgnoreCase(parameter.getKey())
                        && !String.valueOf(row.opt(field)).equals(parameter.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void marks(HttpExchange exchange) throws IOException {
        Map<String, String> score = query(exchange);
        submissions.add(score);
        try {
            JSONObject answer = new JSONObject().put("Status", "1").put("Msg", "Thank you " + score.get("name")
                    + ", your " + score.get("marks") + " marks in " + score.get("titles") + " are saved");
            reply(exchange, new JSONArray().put(answer).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
