/*
 * Activity that only shows the activity_event_list_row layout, with no data binding or listeners.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class event_list_row extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list_row);
    }
}
