/*
 * Shows activity_feed_back; the activity itself listens to its one button and starts Add_FeedBack
 * when it is tapped.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The feedback screen: its one button opens the form that sends a feedback.
 */
public class FeedBack extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        findViewById(R.id.btn_goto_add_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The application context only names the target class; startActivity runs on this
        // activity, so the new screen stacks on top of it.
        Intent i_add_feedback = new Intent(getApplicationContext(), Add_FeedBack.class);
        startActivity(i_add_feedback);
    }
}
