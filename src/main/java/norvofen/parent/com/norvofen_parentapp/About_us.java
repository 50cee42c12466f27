/*
 * Shows an About Us screen with a toolbar taken from its own layout. The toolbar's back arrow
 * finishes the activity. A bottom row of five image buttons each opens another screen. onCreate
 * wires every button to this activity, and onClick picks the target activity by view id.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

public class About_us extends AppCompatActivity implements View.OnClickListener {

   ImageButton btn_profile, btn_home, btn_public_chat, btn_notification, btn_news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The toolbar is used straight from the layout and is not installed as the support action
        // bar, so its title and icon are set on it directly.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("About Us");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // Tapping the navigation icon finishes this activity and returns to the screen below it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         btn_profile =(ImageButton)findViewById(R.id.btn_profile);
        btn_home =(ImageButton)findViewById(R.id.btn_home);
        btn_public_chat =(ImageButton)findViewById(R.id.btn_public_caht);
        btn_notification =(ImageButton)findViewById(R.id.btn_notification);
        btn_news =(ImageButton)findViewById(R.id.btn_newsandevents);

        // All five buttons share this activity as their single listener, and onClick tells them
        // apart by id.
        btn_profile.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_public_chat.setOnClickListener(this);
        btn_notification.setOnClickListener(this);
        btn_news.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each matched id starts a new activity on top of this one. This screen stays on the back
        // stack.
        switch (view.getId()) {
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
}
