package norvofen.parent.com.norvofen_parentapp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client of the school web service at Gvariables.url. Each member makes one request: a POST of its
 * parameters, as a JSON object, to the url followed by the member's name. The reply is a JSON array
 * of rows or a text; a failed request gives an empty array or "", never null.
 */
public class Service {

    public String Login(String mob) {
        return call("Login", "ADMISSION_MOBILE", mob);
    }

    /** The children of a parent's mobile number. */
    public JSONArray select_student(String mob) {
        return rows("select_student", "ADMISSION_MOBILE", mob);
    }

    public JSONArray student_details(String roll) {
        return rows("student_details", "PK_STUD_ROLL_ID", roll);
    }

    public JSONArray Notification_count() {
        return rows("Notification_count", "PK_STUD_ROLL_ID", Gvariables.student_roll_number);
    }

    public JSONArray list_notifications() {
        return rows("list_notifications", "PK_STUD_ROLL_ID", Gvariables.student_roll_number);
    }

    public String sent_notification_count(String roll, String type) {
        return call("sent_notification_count", "PK_STUD_ROLL_ID", roll, "NOTIFICATION_TYPE", type);
    }

    public JSONArray Albums() {
        return rows("Albums");
    }

    public JSONArray News() {
        return rows("News");
    }

    public JSONArray Event_fragment_calender() {
        return rows("Event_fragment_calender");
    }

    public JSONArray result(String year, String clas, String section, String exam_type, String roll) {
        return rows("result", "FK_STUD_ROLL_ADMISSION_YEAR_ID", year, "FK_STUD_ROLL_ADMISSION_CLASS", clas,
                "FK_STUD_ROLL_ADMISSION_SECTION", section, "EXAM_TYPE", exam_type, "PK_STUD_ROLL_ID", roll);
    }

    public String Feedback(String roll, String title, String desc) {
        return call("Feedback", "PK_STUD_ROLL_ID", roll, "FEEDBACK_TITLE", title, "FEEDBACK_DESC", desc);
    }

    /** The parents' questions. */
    public JSONArray qsn_in_ans_fragment() {
        return rows("qsn_in_ans_fragment");
    }

    public JSONArray ans_list_ansfragment(String qsn_id) {
        return rows("ans_list_ansfragment", "FK_QUESTION_ID", qsn_id);
    }

    /** Sends a parent's answer to a question; the service names its writer from the roll number. */
    public String send_answer(String qsn_id, String roll, String answer) {
        return call("send_answer", "FK_QUESTION_ID", qsn_id, "PK_STUD_ROLL_ID", roll, "ANSWER_DESC", answer);
    }

    private JSONArray rows(String method, String... params) {
        try {
            return new JSONArray(call(method, params));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** Posts the name-value pairs in params to the method and gives the reply's text. */
    private String call(String method, String... params) {
        try {
            JSONObject body = new JSONObject();
            for (int i = 0; i < params.length; i += 2) {
                body.put(params[i], params[i + 1]);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(Gvariables.url + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
