/*
 * Activity that only shows the activity_news_details layout, with no data loading or listeners
 * attached.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class news_details extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
    }
}
