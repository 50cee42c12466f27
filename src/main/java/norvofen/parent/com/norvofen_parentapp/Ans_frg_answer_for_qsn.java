/*
 * Shows a question taken from Gvariables with the list of answers posted to it, plus a button that
 * opens Send_Answer. onCreate starts AsyncCallWS to fetch answers for the question id in
 * Gvariables. It also runs startLoadData, which shows a spinner dialog that LoadDataTask hides
 * after about two seconds. A non-empty fetch result is stored back into Gvariables, and
 * AssignmentData turns each JSON object into an Assignment in the list the adapter draws from. The
 * fetch and the timer share one ProgressDialog, and whichever finishes first hides it.
 * Pull-to-refresh only clears its own indicator.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ans_frg_answer_for_qsn extends AppCompatActivity implements View.OnClickListener {
   ImageButton btn_profile, btn_home, btn_public_chat, btn_notification, btn_news;
    Button send_answer;
    TextView tv;
    /**
     * The adapter gets this same list, so appending to it and then notifying the adapter is how
     * rows appear.
     */
    private List<Assignment> assignmentList = new ArrayList<>();
    private RecyclerView recyclerView;
    private AssignmentAdapter_ans_list mAdapter;
    /**
     * One dialog is shown by startLoadData, hidden by both tasks and dismissed in onDestroy.
     */
    ProgressDialog mProgressBar;
    ImageButton b_home, b_profile, b_p_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ans_frg_answer_for_qsn);


            send_answer = (Button) findViewById(R.id.btn_send_ans);
            send_answer.setOnClickListener(this);


        tv = (TextView)findViewById(R.id.asked_qsn);
        // The question text comes from the global Gvariables.qsn_in_ans_frg_title.
        tv.setText(Gvariables.qsn_in_ans_frg_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        btn_profile = (ImageButton) findViewById(R.id.btn_profile);
        btn_home = (ImageButton) findViewById(R.id.btn_home);
        btn_public_chat = (ImageButton) findViewById(R.id.btn_public_caht);

        btn_profile.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_public_chat.setOnClickListener(this);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle("Answer");

            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
        }


        getSupportActionBar().setDisplayShowTitleEnabled(true);




        // The dialog must exist before either task starts, because both tasks hide it.
        mProgressBar = new ProgressDialog(this);
        // The fetch starts before mAdapter is assigned a few lines below. onPostExecute is
        // delivered through the main thread's message queue, so it cannot run until onCreate has
        // returned and the adapter is set.
        new AsyncCallWS().execute();
        startLoadData();
            mAdapter = new AssignmentAdapter_ans_list(assignmentList);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
        // Adds a vertical divider between answer rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);


        final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        // Refreshing only clears the spinner and does not fetch the answers again.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullToRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity if it is still
        // showing.
        mProgressBar.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.btn_send_ans:
                Intent intent_send_answer = new Intent(getApplicationContext(), Send_Answer.class);
                startActivity(intent_send_answer);
                break;

            case R.id.btn_profile:
                Intent intent_profile = new Intent(getApplicationContext(), Profile.class);
                startActivity(intent_profile);
                break;

            case R.id.btn_home:
                Intent intent_home = new Intent(getApplicationContext(), Home.class);
                startActivity(intent_home);
                break;
            case R.id.btn_public_caht:
                Intent intent_public_chat = new Intent(getApplicationContext(), Public_chat.class);
                startActivity(intent_public_chat);
                break;
            case R.id.btn_notification:
                Intent intent_notification = new Intent(getApplicationContext(), Notifications.class);
                startActivity(intent_notification);
                break;
            case R.id.btn_newsandevents:
                Intent intent_news = new Intent(getApplicationContext(), NewsEvents.class);
                startActivity(intent_news);
                break;


        }
    }

    /**
     * Configures and shows the shared spinner, then starts the timer task that hides it. The
     * spinner's lifetime does not depend on the fetch.
     */
    public void startLoadData() {

        mProgressBar.setCancelable(true);
        mProgressBar.setMessage("Loading");
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        //show the progress bar
        mProgressBar.show();

        //start the operation
        new LoadDataTask().execute(0);

    }

    /**
     * Parses Gvariables.ans_list_ansfragment_data one index at a time. An object missing any of
     * the four keys throws JSONException, which is caught per item, so that answer is skipped and
     * the loop goes on. Rows are appended to the list and never cleared, and the adapter is
     * notified once after the loop.
     */
    private void AssignmentData() {
        for (int i = 0; i < Gvariables.ans_list_ansfragment_data.length(); i++) {


            try {

                JSONObject reader = Gvariables.ans_list_ansfragment_data.getJSONObject(i);
                Assignment a = new Assignment();

                // Values are passed in this order: answer id, answer text, creation date, then
                // father's name.
                a.ans_list(reader.getString("PK_ANSWER_ID"), reader.getString("ANSWER_DESC"), reader.getString("ANSWER_CDATE"),reader.getString("ADMISSION_FATHER_NAME"));

                assignmentList.add(a);


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        mAdapter.notifyDataSetChanged();
    }

    class LoadDataTask extends AsyncTask<Integer, Integer, String> {

        @Override

        protected void onPreExecute() {

        }

        @Override

        protected String doInBackground(Integer... arg0) {


            try {
                // Sleeps on the background thread, so the spinner stays up about two seconds. An
                // interrupt only ends the wait early.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            return "Task Completed.";

        }

        @Override

        protected void onProgressUpdate(Integer... values) {

        }

        @Override

        protected void onPostExecute(String result) {

            // hide leaves the dialog object in place so onDestroy can still dismiss it.
            mProgressBar.hide();

        }

    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {


        /**
         * Stays null until doInBackground stores the service result.
         */
        JSONArray res = null;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(String... params) {

            Service s = new Service();
            // The question id is read from Gvariables at the moment the task runs.
            res = s.ans_list_ansfragment(Gvariables.qsn_in_ans_frg_id);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Hides the shared spinner even if the timer task has not finished yet. Hiding an
            // already hidden dialog has no effect.
            mProgressBar.hide();
            // An empty array shows "No Answers yet" while the screen is open. A non-empty array
            // replaces the global copy and then fills the list.
            if (res.length() > 0) {
                try {

                    // AssignmentData reads from the global, not from res, so the global must be
                    // replaced first.
                    Gvariables.ans_list_ansfragment_data = res;
                    AssignmentData();

                } catch (Exception e) {
                    // An exception thrown after some rows were added leaves those rows in the
                    // list.
                    e.printStackTrace();
                }
            } else if (!isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(Ans_frg_answer_for_qsn.this).create();
                alertDialog.setTitle("oops!");
                alertDialog.setMessage("No Answers yet");
                alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
}
