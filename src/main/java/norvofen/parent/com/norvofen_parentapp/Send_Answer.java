/*
 * Reads the typed answer when the send button is tapped and posts it on a background task, with
 * the chosen question's id and the student's roll number from Gvariables. A reply of "true", in
 * any case, reopens Ans_frg_answer_for_qsn and finishes this screen. Any other reply, including
 * the empty text of a failed request, only shows a failure toast.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sends the parent's answer to the question chosen in Public_chat, then shows its answers again.
 */
public class Send_Answer extends AppCompatActivity implements View.OnClickListener {
    EditText et_answer;
    String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send__answer);
        et_answer = (EditText) findViewById(R.id.et_answer);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is read on the main thread before the task starts, because doInBackground must
        // not touch views.
        answer = et_answer.getText().toString();
        new AsyncCallWS().execute();
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        String resp = "";

        @Override
        protected Void doInBackground(String... params) {
            resp = new Service().send_answer(Gvariables.qsn_in_ans_frg_id, Gvariables.student_roll_number, answer);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (resp.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "sent Successfully", Toast.LENGTH_SHORT).show();
                Intent i_answers = new Intent(getApplicationContext(), Ans_frg_answer_for_qsn.class);
                startActivity(i_answers);
                // finish removes this form, so Back from the refreshed answer list does not return
                // to it.
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "failed to send Answer", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
