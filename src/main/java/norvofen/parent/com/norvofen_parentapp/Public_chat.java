/*
 * Fetches the question list on a background task, stores the raw rows in
 * Gvariables.qsn_in_ans_fragment_data and lists each row's QUESTION_DESC. A tap reads the row at
 * the same position from that array, puts its id and text into Gvariables for
 * Ans_frg_answer_for_qsn, and starts that screen.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parents' question board: lists the questions, and picking one opens its answers.
 */
public class Public_chat extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView qsn_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_chat);
        qsn_list = (ListView) findViewById(R.id.qsn_list);
        qsn_list.setOnItemClickListener(this);
        new AsyncCallWS().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Positions match because the listed strings were built from this array in order; no
            // tap can come before the task ends, since the adapter is set only then.
            JSONObject qsn = Gvariables.qsn_in_ans_fragment_data.getJSONObject(position);
            Gvariables.qsn_in_ans_frg_id = qsn.getString("PK_QUESTION_ID");
            Gvariables.qsn_in_ans_frg_title = qsn.getString("QUESTION_DESC");
            Intent i_answers = new Intent(getApplicationContext(), Ans_frg_answer_for_qsn.class);
            startActivity(i_answers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        JSONArray res = null;

        @Override
        protected Void doInBackground(String... params) {
            // Service gives an empty array rather than null when the request fails, so
            // onPostExecute then shows an empty list.
            res = new Service().qsn_in_ans_fragment();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Gvariables.qsn_in_ans_fragment_data = res;
            ArrayList<String> questions = new ArrayList<>();
            for (int i = 0; i < res.length(); i++) {
                // optString gives an empty text for a row without the key, so that row still takes
                // a line and later positions stay aligned with the array.
                questions.add(res.optJSONObject(i).optString("QUESTION_DESC"));
            }
            qsn_list.setAdapter(new ArrayAdapter<>(Public_chat.this, android.R.layout.simple_list_item_1, questions));
        }
    }
}
