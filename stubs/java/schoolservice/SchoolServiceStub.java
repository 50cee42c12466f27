// Stand-in for the school's web service (schoolapp.svc) and its picture folder, which can't be had
// here. It answers the app's requests on a localhost port from a JSON data file, keeps what it is
// sent, and prints each sign-in code on its console in place of the SMS that would carry it.
// Run on its own: java -cp <class path> schoolservice.SchoolServiceStub <data file> [port]
package schoolservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolServiceStub {
    /** The table that each reading method selects its rows from. */
    private static final Map<String, String> TABLES = Map.of(
            "select_student", "students",
            "student_details", "students",
            "Notification_count", "students",
            "list_notifications", "notifications",
            "Albums", "albums",
            "News", "news",
            "Event_fragment_calender", "events",
            "result", "results",
            "qsn_in_ans_fragment", "questions",
            "ans_list_ansfragment", "answers");
    /** The unread counter that each kind named by sent_notification_count stands for. */
    private static final Map<String, String> COUNTERS = Map.of("ALBUM", "STUD_GALLERY");

    /** The last code sent to each mobile number: the SMS outbox. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JSONObject data;
    private final File pictures;
    private final HttpServer server;

    private SchoolServiceStub(File dataFile, int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        pictures = new File(dataFile.getAbsoluteFile().getParentFile(), "tempfold");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/schoolapp.svc/", this::service);
        server.createContext("/tempfold/", this::picture);
        server.start();
    }

    /** Starts the stub on the port (0 for any free one) with the rows of the data file. */
    public static SchoolServiceStub start(String dataFile, int port) throws IOException, JSONException {
        return new SchoolServiceStub(new File(dataFile), port);
    }

    public static void main(String[] args) throws Exception {
        SchoolServiceStub stub = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("School service stub at " + stub.baseUrl() + "schoolapp.svc/");
    }

    /** The address that Gvariables.img_doc_url takes; Gvariables.url is this and "schoolapp.svc/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of a table as they stand now. */
    public synchronized JSONArray table(String name) {
        JSONArray rows = data.optJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            put(name, rows);
        }
        return rows;
    }

    private void service(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/schoolapp.svc/".length());
        String reply;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            reply = answer(method, new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            reply = String.valueOf(e);
            status = 500;
        }
        if (reply == null) {
            reply = "no such method: " + method;
            status = 404;
        }
        send(exchange, status, reply.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized String answer(String method, JSONObject params) throws JSONException {
        switch (method) {
            case "Login":
                return login(params.optString("ADMISSION_MOBILE"));
            case "Feedback":
                table("feedback").put(params);
                return "true";
            case "send_answer":
                return sendAnswer(params);
            case "sent_notification_count":
                String counter = COUNTERS.get(params.optString("NOTIFICATION_TYPE"));
                if (counter == null) {
                    return "false";
                }
                JSONArray rows = select("notifications", params, "PK_STUD_ROLL_ID");
                for (int i = 0; i < rows.length(); i++) {
                    rows.getJSONObject(i).put(counter, "0");
                }
                return "true";
        }
        String table = TABLES.get(method);
        return table == null ? null : select(table, params).toString();
    }

    /** Sends a fresh 4-digit code to a known number; the reply is "true,mobile,code,father's name". */
    private String login(String mob) throws JSONException {
        JSONArray children = select("students", new JSONObject().put("ADMISSION_MOBILE", mob));
        if (children.length() == 0) {
            return JSONObject.quote("false");
        }
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(mob, code);
        System.out.println("SMS to " + mob + ": your sign-in code is " + code);
        return JSONObject.quote("true," + mob + "," + code + ","
                + children.getJSONObject(0).optString("ADMISSION_FATHER_NAME"));
    }

    private String sendAnswer(JSONObject params) throws JSONException {
        JSONArray writer = select("students", params, "PK_STUD_ROLL_ID");
        if (writer.length() == 0 || params.optString("ANSWER_DESC").isEmpty()) {
            return "false";
        }
        JSONArray answers = table("answers");
        int id = 0;
        for (int i = 0; i < answers.length(); i++) {
            id = Math.max(id, answers.getJSONObject(i).optInt("PK_ANSWER_ID"));
        }
        answers.put(new JSONObject()
                .put("PK_ANSWER_ID", String.valueOf(id + 1))
                .put("FK_QUESTION_ID", params.optString("FK_QUESTION_ID"))
                .put("ANSWER_DESC", params.optString("ANSWER_DESC"))
                .put("ANSWER_CDATE", LocalDate.now().toString())
                .put("ADMISSION_FATHER_NAME", writer.getJSONObject(0).optString("ADMISSION_FATHER_NAME")));
        return "true";
    }

    /** The rows of the table whose fields equal every parameter, or only those named in keys. */
    private JSONArray select(String table, JSONObject params, String... keys) throws JSONException {
        JSONArray selected = new JSONArray();
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean match = true;
            Iterator<String> names = keys.length > 0 ? java.util.Arrays.asList(keys).iterator() : params.keys();
            while (names.hasNext()) {
                String name = names.next();
                match &= row.optString(name).equals(params.optString(name));
            }
            if (match) {
                selected.put(row);
            }
        }
        return selected;
    }

    private void picture(HttpExchange exchange) throws IOException {
        File file = new File(pictures, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void put(String name, JSONArray rows) {
        try {
            data.put(name, rows);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
