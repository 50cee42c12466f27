/*
 * Asks the service for the children of Gvariables.user_mob on a background task, keeps the rows
 * and their count in Gvariables and lists each ADMISSION_STUDENT_NAME. A tap copies that row's
 * PK_STUD_ROLL_ID into Gvariables.student_roll_number, sets Home_loader to 1 and starts Home.
 * Later calls for that student, such as Notification_count and send_answer, send this roll number.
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

/**
 * Lists the children of the signed-in mobile number. Picking one makes it the chosen student and
 * opens Home, which loads that student's data.
 */
public class Select_Child extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView children_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__child);
        children_list = (ListView) findViewById(R.id.children_list);
        children_list.setOnItemClickListener(this);
        new AsyncCallWS().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The list position indexes All_chidren_list directly; this holds because the names
            // were added in the array's order.
            Gvariables.student_roll_number = Gvariables.All_chidren_list.getJSONObject(position).getString("PK_STUD_ROLL_ID");
            // Set before Home starts, for Home to read.
            Gvariables.Home_loader = 1;
            Intent i_home = new Intent(getApplicationContext(), Home.class);
            startActivity(i_home);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        JSONArray res = null;

        @Override
        protected Void doInBackground(String... params) {
            // user_mob must already be set; a failed call gives an empty array, so the list shows
            // nothing and select_student_length is 0.
            res = new Service().select_student(Gvariables.user_mob);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Gvariables.All_chidren_list = res;
            Gvariables.select_student_length = res.length();
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < res.length(); i++) {
                names.add(res.optJSONObject(i).optString("ADMISSION_STUDENT_NAME"));
            }
            children_list.setAdapter(new ArrayAdapter<>(Select_Child.this, android.R.layout.simple_list_item_1, names));
        }
    }
}
