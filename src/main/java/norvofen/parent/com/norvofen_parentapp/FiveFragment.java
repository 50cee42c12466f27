/*
 * Shows one student's subject-wise marks for exam type 5 in a fixed table of six rows.
 * onCreateView inflates the layout, starts AsyncCallWS, opens a progress dialog and binds five
 * text views per row into fields. The task then fetches a JSONArray on a background thread. Back
 * on the UI thread, it copies each entry's subject name, maximum and obtained marks, and maximum
 * and obtained activity marks into the matching row. The dialog field is shared by onCreateView,
 * the task's onPostExecute and onDestroyView.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

public class FiveFragment extends Fragment {
    /**
     * Created in onCreateView, hidden when the task finishes and dismissed in onDestroyView, so it
     * is assigned whenever either of those later steps runs.
     */
    ProgressDialog dialog;
    /**
     * Values read from the result entries, with the digit naming the row: s is the subject name,
     * mm and om the maximum and obtained marks, amm and aom the maximum and obtained activity
     * marks; each is used once, to set its text view.
     */
    String s1,s2,s3,s4,s5,s6;
    String mm1,mm2,mm3,mm4,mm5,mm6;
    String om1,om2,om3,om4,om5,om6;
    String amm1,amm2,amm3,amm4,amm5,amm6;
    String aom1,aom2,aom3,aom4,aom5,aom6;
    /**
     * Row views where suffix n shows result entry n-1, in the order subject, maximum marks,
     * obtained marks, maximum activity marks, obtained activity marks.
     */
    TextView sub1,max_m1,obt_m1,a_max_m1,a_obt_m1;
    TextView sub2,max_m2,obt_m2,a_max_m2,a_obt_m2;
    TextView sub3,max_m3,obt_m3,a_max_m3,a_obt_m3;
    TextView sub4,max_m4,obt_m4,a_max_m4,a_obt_m4;
    TextView sub5,max_m5,obt_m5,a_max_m5,a_obt_m5;
    TextView sub6,max_m6,obt_m6,a_max_m6,a_obt_m6;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_five_fragment, container, false);

        // The task starts before the dialog and views are assigned. That order still works because
        // onPostExecute is delivered on the main thread, which is busy running this method, so it
        // cannot run until every field below is set.
        new AsyncCallWS().execute();
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading ");
        // Cancelable, so the user can close it with back; the fetch keeps running and
        // onPostExecute still fills the rows.
        dialog.setCancelable(true);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
        sub1=(TextView)view.findViewById(R.id.tv_sub1);
        max_m1=(TextView)view.findViewById(R.id.tv_max_m1);
        obt_m1=(TextView)view.findViewById(R.id.tv_obt_m1);
        a_max_m1=(TextView)view.findViewById(R.id.tv_a_max_m1);
        a_obt_m1=(TextView)view.findViewById(R.id.tv_a_bot_m1);
        sub2=(TextView)view.findViewById(R.id.tv_sub2);
        sub3=(TextView)view.findViewById(R.id.tv_sub3);
        sub4=(TextView)view.findViewById(R.id.tv_sub4);
        sub5=(TextView)view.findViewById(R.id.tv_sub5);
        sub6=(TextView)view.findViewById(R.id.tv_sub6);
        max_m2=(TextView)view.findViewById(R.id.tv_max_m2);
        max_m3=(TextView)view.findViewById(R.id.tv_max_m3);
        max_m4=(TextView)view.findViewById(R.id.tv_max_m4);
        max_m5=(TextView)view.findViewById(R.id.tv_max_m5);
        max_m6=(TextView)view.findViewById(R.id.tv_max_m6);
        obt_m2=(TextView)view.findViewById(R.id.tv_obt_m2);
        obt_m3=(TextView)view.findViewById(R.id.tv_obt_m3);
        obt_m4=(TextView)view.findViewById(R.id.tv_obt_m4);
        obt_m5=(TextView)view.findViewById(R.id.tv_obt_m5);
        obt_m6=(TextView)view.findViewById(R.id.tv_obt_m6);
        a_max_m2=(TextView)view.findViewById(R.id.tv_a_max_m2);
        a_max_m3=(TextView)view.findViewById(R.id.tv_a_max_m3);
        a_max_m4=(TextView)view.findViewById(R.id.tv_a_max_m4);
        a_max_m5=(TextView)view.findViewById(R.id.tv_a_max_m5);
        a_max_m6=(TextView)view.findViewById(R.id.tv_a_max_m6);
        a_obt_m2=(TextView)view.findViewById(R.id.tv_a_bot_m2);
        a_obt_m3=(TextView)view.findViewById(R.id.tv_a_bot_m3);
        a_obt_m4=(TextView)view.findViewById(R.id.tv_a_bot_m4);
        a_obt_m5=(TextView)view.findViewById(R.id.tv_a_bot_m5);
        a_obt_m6=(TextView)view.findViewById(R.id.tv_a_bot_m6);
        final SwipeRefreshLayout pullToRefresh=(SwipeRefreshLayout)view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only clears the refresh indicator; no new AsyncCallWS is started, so the rows
                // keep the values from the first fetch.
                pullToRefresh.setRefreshing(false);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so the dialog window does not outlive the
        // fragment's view.
        dialog.dismiss();
        super.onDestroyView();
    }
    /**
     * Runs the service call off the main thread and renders on it; the res field carries the array
     * from doInBackground to onPostExecute.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        JSONArray res = null;

        @Override
        protected Void doInBackground(String... params) {
            // Sets the shared exam type before the call, so the value passed to Service.result is
            // "5", and any later reader of Gvariables.exam_type also sees "5".
            Gvariables.exam_type = "5";
            // The other arguments are the student fields already held in Gvariables; the returned
            // array is kept in res for onPostExecute.
            res = new Service().result(Gvariables.student_acadamic_year, Gvariables.student_class, Gvariables.student_section, Gvariables.exam_type, Gvariables.student_roll_number);
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            // An empty array shows the failure toast and hides the dialog without touching any
            // row.
            if(res.length()>0) {

                // The rows are filled only when exactly six entries come back. For example, five
                // or seven entries leave every row blank, show the toast and still hide the
                // dialog.
                if (res.length() == 6) {
                    // Entry i is written to row i+1 through the index checks below, so entry 0
                    // fills the first row and entry 5 the last.
                    for (int i = 0; i < res.length(); i++) {
                        // The try covers a single entry, so a missing key in one entry (getString
                        // throws JSONException) gives that row none of its five values. The loop
                        // then moves on and the other rows still fill.
                        try {
                            JSONObject jsonObj = res.getJSONObject(i);
                            if(i==0)
                            {
                                // getString coerces non-string values to text, so a mark stored as
                                // the number 45 is shown as "45".
                                s1 = jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm1 = jsonObj.getString("ACTUAL_MAX_MARKS").toString();
                                om1 = jsonObj.getString("OBTAINED_MAX_MARKS").toString();
                                amm1 = jsonObj.getString("ACTUAL_MAX_ACTIVITIES").toString();
                                aom1= jsonObj.getString("OBTAINED_MAX_ACTIVITIES").toString();
                                sub1.setText(s1);
                                max_m1.setText(mm1);
                                obt_m1.setText(om1);
                                a_max_m1.setText(amm1);
                                a_obt_m1.setText(aom1);
                            }
                            if(i==1)
                            {
                                s2 = jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm2 = jsonObj.getString("ACTUAL_MAX_MARKS").toString();
                                om2 = jsonObj.getString("OBTAINED_MAX_MARKS").toString();
                                amm2 = jsonObj.getString("ACTUAL_MAX_ACTIVITIES").toString();
                                aom2= jsonObj.getString("OBTAINED_MAX_ACTIVITIES").toString();
                                sub2.setText(s2);
                                max_m2.setText(mm2);
                                obt_m2.setText(om2);
                                a_max_m2.setText(amm2);
                                a_obt_m2.setText(aom2);
                            }
                            if(i==2)
                            {
                                s3 = jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm3 = jsonObj.getString("ACTUAL_MAX_MARKS").toString();
                                om3 = jsonObj.getString("OBTAINED_MAX_MARKS").toString();
                                amm3 = jsonObj.getString("ACTUAL_MAX_ACTIVITIES").toString();
                                aom3= jsonObj.getString("OBTAINED_MAX_ACTIVITIES").toString();
                                sub3.setText(s3);
                                max_m3.setText(mm3);
                                obt_m3.setText(om3);
                                a_max_m3.setText(amm3);
                                a_obt_m3.setText(aom3);
                            }
                            if(i==3)
                            {
                                s4 = jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm4 = jsonObj.getString("ACTUAL_MAX_MARKS").toString();
                                om4 = jsonObj.getString("OBTAINED_MAX_MARKS").toString();
                                amm4 = jsonObj.getString("ACTUAL_MAX_ACTIVITIES").toString();
                                aom4= jsonObj.getString("OBTAINED_MAX_ACTIVITIES").toString();
                                sub4.setText(s4);
                                max_m4.setText(mm4);
                                obt_m4.setText(om4);
                                a_max_m4.setText(amm4);
                                a_obt_m4.setText(aom4);
                            }
                            if(i==4)
                            {
                                s5 = jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm5 = jsonObj.getString("ACTUAL_MAX_MARKS").toString();
                                om5 = jsonObj.getString("OBTAINED_MAX_MARKS").toString();
                                amm5 = jsonObj.getString("ACTUAL_MAX_ACTIVITIES").toString();
                                aom5= jsonObj.getString("OBTAINED_MAX_ACTIVITIES").toString();
                                sub5.setText(s5);
                                max_m5.setText(mm5);
                                obt_m5.setText(om5);
                                a_max_m5.setText(amm5);
                                a_obt_m5.setText(aom5);
                            }
                            if(i==5)
                            {
                                s6 = jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm6 = jsonObj.getString("ACTUAL_MAX_MARKS").toString();
                                om6 = jsonObj.getString("OBTAINED_MAX_MARKS").toString();
                                amm6 = jsonObj.getString("ACTUAL_MAX_ACTIVITIES").toString();
                                aom6= jsonObj.getString("OBTAINED_MAX_ACTIVITIES").toString();
                                sub6.setText(s6);
                                max_m6.setText(mm6);
                                obt_m6.setText(om6);
                                a_max_m6.setText(amm6);
                                a_obt_m6.setText(aom6);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), "Failed to get information", Toast.LENGTH_SHORT).show();
                }
                // Hidden rather than dismissed, which leaves the dialog for onDestroyView to
                // dismiss later.
                dialog.hide();
            }
            else
            {
                // Shown for an empty array; the size-check branch above shows the same message for
                // any non-empty count other than six.
                Toast.makeText(getActivity(), "Failed to get information", Toast.LENGTH_SHORT).show();
                dialog.hide();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
