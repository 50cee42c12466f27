/*
 * Shows one student's marks for exam type 2 as a fixed table of six subject rows. onCreateView
 * inflates the layout, starts AsyncCallWS, shows a loading dialog and binds thirty TextViews. The
 * task calls Service on a background thread with the student fields held in Gvariables. Back on
 * the UI thread, it writes each row's five values into the matching views. The dialog and view
 * fields are shared: onCreateView writes them, onPostExecute reads them, and onDestroyView
 * dismisses the dialog.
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

public class TwoFragment extends Fragment {

    /**
     * Created in onCreateView and hidden once the result has been handled, whether it succeeded or
     * failed; it is dismissed only in onDestroyView.
     */
    ProgressDialog dialog;


    /**
     * Five cells per subject row, six rows: subject name, max marks, obtained marks, activity max
     * and activity obtained; suffix n shows result element n-1.
     */
    TextView sub1,max_m1,obt_m1,a_max_m1,a_obt_m1,sub2,sub3,sub4,sub5,sub6,
            max_m2,max_m3,max_m4,max_m5,max_m6,obt_m2,obt_m3,obt_m4,obt_m5,obt_m6,
            a_max_m2,a_max_m3,a_max_m4,a_max_m5,a_max_m6,a_obt_m2,a_obt_m3,a_obt_m4,
            a_obt_m5,a_obt_m6;
    /**
     * Holds the last values copied from each result row before they are shown, numbered the same
     * way as the views.
     */
    String s1,s2,s3,s4,s5,s6,
            mm1,mm2,mm3,mm4,mm5,mm6,
            om1,om2,om3,om4,om5,om6,
            amm1,amm2,amm3,amm4,amm5,amm6,
            aom1,aom2,aom3,aom4,aom5,aom6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Fetches the results off the UI thread, then fills the table in onPostExecute; the field res
     * carries the array between the two phases.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {

        JSONArray res=null;
        @Override
        protected void onPreExecute() {
        }


        @Override
        protected Void doInBackground(String... params) {

            // Writes the shared global before the call, so any later reader of
            // Gvariables.exam_type also sees "2".
            Gvariables.exam_type="2";

            Service newService = new Service();

            // Runs on a worker thread; the array is stored in res for onPostExecute instead of
            // being returned through the Void result.
            res = newService.result(Gvariables.student_acadamic_year,Gvariables.student_class, Gvariables.student_section, Gvariables.exam_type, Gvariables.student_roll_number);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // An empty array and any length other than six end in the same toast; only exactly six
            // rows fill the table, so for example five rows leave every cell as the layout had it.
            if(res.length()>0) {
                if (res.length() == 6) {
                    for (int i = 0; i < res.length(); i++) {
                        // Each row has its own try, so a missing key in element 2 throws before
                        // any setText for that row, leaving its five cells unchanged, while
                        // elements 3 to 5 are still filled.
                        try {
                            // Element index i maps to the views and strings with suffix i+1.
                            JSONObject jsonObj = res.getJSONObject(i);
                            if (i == 0) {
                                // org.json's getString returns the value as text even when the
                                // JSON holds a number, and throws JSONException when the key is
                                // absent.
                                s1=jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm1=(jsonObj.getString("ACTUAL_MAX_MARKS")).toString();
                                om1=(jsonObj.getString("OBTAINED_MAX_MARKS")).toString();
                                amm1=(jsonObj.getString("ACTUAL_MAX_ACTIVITIES")).toString();
                                aom1=(jsonObj.getString("OBTAINED_MAX_ACTIVITIES")).toString();
                                sub1.setText(s1);
                                max_m1.setText(mm1);
                                obt_m1.setText(om1);
                                a_max_m1.setText(amm1);
                                a_obt_m1.setText(aom1);
                            } else if (i == 1) {
                                s2=jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm2=(jsonObj.getString("ACTUAL_MAX_MARKS")).toString();
                                om2=(jsonObj.getString("OBTAINED_MAX_MARKS")).toString();
                                amm2=(jsonObj.getString("ACTUAL_MAX_ACTIVITIES")).toString();
                                aom2=(jsonObj.getString("OBTAINED_MAX_ACTIVITIES")).toString();
                                sub2.setText(s2);
                                max_m2.setText(mm2);
                                obt_m2.setText(om2);
                                a_max_m2.setText(amm2);
                                a_obt_m2.setText(aom2);

                            } else if (i == 2) {

                                s3=jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm3=(jsonObj.getString("ACTUAL_MAX_MARKS")).toString();
                                om3=(jsonObj.getString("OBTAINED_MAX_MARKS")).toString();
                                amm3=(jsonObj.getString("ACTUAL_MAX_ACTIVITIES")).toString();
                                aom3=(jsonObj.getString("OBTAINED_MAX_ACTIVITIES")).toString();
                                sub3.setText(s3);
                                max_m3.setText(mm3);
                                obt_m3.setText(om3);
                                a_max_m3.setText(amm3);
                                a_obt_m3.setText(aom3);

                            } else if (i == 3) {

                                s4=jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm4=(jsonObj.getString("ACTUAL_MAX_MARKS")).toString();
                                om4=(jsonObj.getString("OBTAINED_MAX_MARKS")).toString();
                                amm4=(jsonObj.getString("ACTUAL_MAX_ACTIVITIES")).toString();
                                aom4=(jsonObj.getString("OBTAINED_MAX_ACTIVITIES")).toString();
                                sub4.setText(s4);
                                max_m4.setText(mm4);
                                obt_m4.setText(om4);
                                a_max_m4.setText(amm4);
                                a_obt_m4.setText(aom4);


                            } else if (i == 4) {

                                s5=jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm5=(jsonObj.getString("ACTUAL_MAX_MARKS")).toString();
                                om5=(jsonObj.getString("OBTAINED_MAX_MARKS")).toString();
                                amm5=(jsonObj.getString("ACTUAL_MAX_ACTIVITIES")).toString();
                                aom5=(jsonObj.getString("OBTAINED_MAX_ACTIVITIES")).toString();
                                sub5.setText(s5);
                                max_m5.setText(mm5);
                                obt_m5.setText(om5);
                                a_max_m5.setText(amm5);
                                a_obt_m5.setText(aom5);


                            } else if (i == 5) {

                                s6=jsonObj.getString("ADMISSION_SUBJECT_NAME");
                                mm6=(jsonObj.getString("ACTUAL_MAX_MARKS")).toString();
                                om6=(jsonObj.getString("OBTAINED_MAX_MARKS")).toString();
                                amm6=(jsonObj.getString("ACTUAL_MAX_ACTIVITIES")).toString();
                                aom6=(jsonObj.getString("OBTAINED_MAX_ACTIVITIES")).toString();
                                sub6.setText(s6);
                                max_m6.setText(mm6);
                                obt_m6.setText(om6);
                                a_max_m6.setText(amm6);
                                a_obt_m6.setText(aom6);


                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A non-empty array of the wrong length is discarded entirely rather than
                    // partly shown.
                    Toast.makeText(TwoFragment.this.getActivity(), "Failed to get information", Toast.LENGTH_SHORT).show();
                }

                // hide keeps the dialog object alive; the final dismiss happens in onDestroyView.
                dialog.hide();
            } else {

                Toast toast = Toast.makeText(TwoFragment.this.getActivity(), "Failed to get information", Toast.LENGTH_SHORT);
                toast.show();
                dialog.hide();
            }
        }
        @Override
        protected void onProgressUpdate(Void... values) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.activity_two_fragment, container, false);

        // The task starts before the dialog and views are assigned; this works because
        // onPostExecute is posted to the UI thread and cannot run until onCreateView has returned.
        AsyncCallWS task = new AsyncCallWS();
        task.execute();

     dialog = new ProgressDialog(TwoFragment.this.getActivity());
        dialog.setMessage("Loading ");
        // The user can close the dialog with back; the task keeps running and still calls hide on
        // it later.
        dialog.setCancelable(true);
        dialog.setInverseBackgroundForced(false);
        dialog.show();


        sub1=(TextView)view.findViewById(R.id.tv_sub1);
        max_m1=(TextView)view.findViewById(R.id.tv_max_m1);
        obt_m1=(TextView)view.findViewById(R.id.tv_obt_m1);
        a_max_m1=(TextView)view.findViewById(R.id.tv_a_max_m1);
        // The activity-obtained views use the tv_a_bot_* ids from the layout.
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

        final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout)view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Only stops the refresh indicator; no new request is started, so the table keeps
                // its current values.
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
}
