/*
 * Shows a fixed "About Us" text and an up arrow that closes the screen. A bottom row of five image
 * buttons each opens another screen. onCreate inflates the layout and, inside the action-bar
 * block, fills the text view and registers this activity as the click listener for all five
 * buttons. onClick then starts the activity that matches the clicked view's id.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class About extends AppCompatActivity  implements View.OnClickListener {

   /**
    * Each of these buttons is looked up in onCreate and sends its clicks to onClick in this class.
    */
   ImageButton btn_profile, btn_home, btn_public_chat, btn_notification, btn_news;
    TextView t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before any findViewById call below, or those lookups
        // would return null.
        setContentView(R.layout.activity_about);


        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle("About Us");
            bar.setHomeButtonEnabled(true);
            // Turning on the up arrow makes a tap on it go to onSupportNavigateUp.
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);


            // The text lookup, the text itself and all the button wiring sit inside the bar !=
            // null block, so they run only when the activity has a support action bar.
            t=(TextView)findViewById(R.id.abt_txt);

          String  data="\u201cOne Person is more precious than the whole world\u201d.  " +
                  "These words of St. Mary Euphrasia, our foundress sings in my soul when I encounter each child. " +
                  "Every child is so unique.  She / he has something special to offer to this world for which we need to tap the resources within.\n" +
                  "\n" +
                  "We educate girls from LKG upto PUC and boys upto Std. V.Our goal is to foster the total development, of each student in her / his uniqueness so that she / he becomes - intellectually alert, emotionally balanced, morally sound, spiritually oriented, physically fit, culturally enriched, socially committed. All these are summed up in our Motto \u201cDo well all that you do\u201d\n" +
                  "\n" +
                  "We the Management strive to provide quality education, student friendly atmosphere, safety and protection to every child, freedom to grow and develop as a good human being to make the society a better place to live in.May we be effective agents to transform our Society and Nation.God Bless all our students and their families.\n\n"
          +"\n";

            t.setText(data);

            btn_profile = (ImageButton)findViewById(R.id.btn_profile);
            btn_home = (ImageButton)findViewById(R.id.btn_home);
            // The resource id is spelled btn_public_caht, and onClick matches on that same id.
            btn_public_chat = (ImageButton)findViewById(R.id.btn_public_caht);
            btn_notification = (ImageButton)findViewById(R.id.btn_notification);
            btn_news = (ImageButton)findViewById(R.id.btn_newsandevents);

            btn_profile.setOnClickListener(this);
            btn_home.setOnClickListener(this);
            btn_public_chat.setOnClickListener(this);
            btn_notification.setOnClickListener(this);
            btn_news.setOnClickListener(this);


        }
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * Up navigation finishes this activity, so the user returns to whatever screen is below it on
     * the back stack. Returning true reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;

    }

    @Override
    public void onClick(View view) {
        // Each case launches a new activity on top of this one without finishing it. Ids with no
        // case are ignored.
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
