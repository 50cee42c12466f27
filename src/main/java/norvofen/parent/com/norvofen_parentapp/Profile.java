/*
 * Shows the first row of Gvariables.student_details as four labelled lines in one text view; Home
 * must have filled that array before this screen opens.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chosen student's details, as Home stored them in Gvariables.student_details.
 */
public class Profile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        TextView tv_profile = (TextView) findViewById(R.id.tv_profile);
        try {
            // Only row 0 is read; if that row or any of the four keys is missing, the
            // JSONException leaves the text view as the layout set it.
            JSONObject student = Gvariables.student_details.getJSONObject(0);
            tv_profile.setText("Name: " + student.getString("ADMISSION_STUDENT_NAME")
                    + "\nClass: " + student.getString("CLASS_NAME")
                    + "\nSection: " + student.getString("SECTION_NAME")
                    + "\nRoll number: " + student.getString("PK_STUD_ROLL_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
