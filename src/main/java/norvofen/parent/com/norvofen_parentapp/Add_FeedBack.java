/*
 * Lets a parent send feedback made of a title and a description. Every click reads both fields
 * into member strings. The submit button checks that both are non-empty and then starts
 * AsyncCallWS. That task calls Service.Feedback off the main thread with the global student roll
 * number. Its result decides which toast is shown and whether the FeedBack screen opens. Back
 * press opens FeedBack and finishes this screen. The other five buttons navigate to other
 * sections.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class Add_FeedBack extends AppCompatActivity implements View.OnClickListener {
    ImageButton btn_profile, btn_home, btn_public_chat, btn_notification, btn_news;
    Button btn_add_feedback;
    EditText et_feedback_title,et_feedback_desc;
    /**
     * These strings are filled in onClick and later read by AsyncCallWS on its background thread,
     * so they must be set before the task starts.
     */
    String feedback_title,feedback_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__feed_back);

        btn_add_feedback = (Button) findViewById(R.id.btn_add_feedback);
        btn_add_feedback.setOnClickListener(this);
        et_feedback_title  = (EditText) findViewById(R.id.et_feedback_title);
        et_feedback_desc  = (EditText) findViewById(R.id.et_feedback_desc);

        btn_profile = (ImageButton) findViewById(R.id.btn_profile);
        btn_home = (ImageButton) findViewById(R.id.btn_home);
        btn_public_chat = (ImageButton) findViewById(R.id.btn_public_caht);
        btn_notification = (ImageButton) findViewById(R.id.btn_notification);
        btn_news = (ImageButton) findViewById(R.id.btn_newsandevents);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle("Add Feedback");

            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
        }


        // Called after the null-checked block, outside its guard.
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        btn_profile.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_public_chat.setOnClickListener(this);
        btn_notification.setOnClickListener(this);
        btn_news.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        // The fields are read before the switch, so every click refreshes them, including
        // navigation clicks. The background task reads these strings, not the EditTexts.
        feedback_title=et_feedback_title.getText().toString();
        feedback_desc=et_feedback_desc.getText().toString();

        switch (view.getId()) {
            case R.id.btn_add_feedback:
                // The title is checked first, so when both fields are empty only the title dialog
                // appears. A title of only spaces has non-zero length and passes.
                if ((feedback_title == null || feedback_title.length() == 0)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("oops!");
                    alertDialog.setMessage("please enter Title");
                    // The button's listener is empty, so tapping Ok just closes the dialog.
                    alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }else if ((feedback_desc == null || feedback_desc.length() == 0)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("oops!");
                    alertDialog.setMessage("please enter Description");
                    alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }else
                    new AsyncCallWS().execute();
                break;
            case R.id.btn_profile:
                Intent intent_profile = new Intent(getApplicationContext(),Profile.class);
                startActivity(intent_profile);
                break;

            case R.id.btn_home:
                Intent intent_home = new Intent(getApplicationContext(), Home.class);
                startActivity(intent_home);
                break;
            case R.id.btn_public_caht:
                Intent intent_public_chat = new Intent(getApplicationContext(),Public_chat.class);
                startActivity(intent_public_chat);
                break;
            case R.id.btn_notification:
                Intent intent_notification= new Intent(getApplicationContext(),Notifications.class);
                startActivity(intent_notification);
                break;
            case R.id.btn_newsandevents:
                Intent intent_news= new Intent(getApplicationContext(),NewsEvents.class);
                startActivity(intent_news);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens FeedBack and finishes this form, so this screen is not left on the
        // back stack.
        Intent intent_feedback= new Intent(getApplicationContext(),FeedBack.class);
        startActivity(intent_feedback);
        finish();
    }
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        /**
         * Holds the service's reply string for onPostExecute to compare, and starts as an empty
         * string.
         */
        String resp = "";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(String... params) {

            // AsyncTask pool threads have no Looper by default. Pool threads are reused, and
            // calling Looper.prepare a second time on the same thread throws, so the myLooper
            // check keeps a thread that already has one from preparing again.
            if (Looper.myLooper() == null)
            {
                Looper.prepare();
            }
            Service s = new Service();
            // Sends the roll number stored in Gvariables with the title and description captured
            // at the last click.
            resp=s.Feedback(Gvariables.student_roll_number,feedback_title,feedback_desc);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Replies are matched without regard to case. "true" and any other reply not equal to
            // "false", such as "", show "sent Successfully" and open FeedBack. Only "false" shows
            // the failure toast and keeps the form open.
            if (resp.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(),"sent Successfully",Toast.LENGTH_SHORT ).show();
                // This activity is not finished here, so it stays beneath the FeedBack screen it
                // opens.
                Intent i = new Intent(getApplicationContext(), FeedBack.class);
                startActivity(i);


            } else if (resp.equalsIgnoreCase("false")) {
                Toast.makeText(getApplicationContext(),"failed to add Feedback",Toast.LENGTH_SHORT ).show();

            } else {
                Toast.makeText(getApplicationContext(),"sent Successfully",Toast.LENGTH_SHORT ).show();
                Intent i = new Intent(getApplicationContext(), FeedBack.class);
                startActivity(i);
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }
}
