/*
 * Shows one student's results for a single exam type in a fixed table of six subject rows.
 * onCreateView inflates the layout and starts AsyncCallWS, then creates the progress dialog and
 * looks up the thirty cells. The background step sets Gvariables.exam_type and passes the current
 * student fields from Gvariables to Service.result. onPostExecute then writes element n of the
 * returned array into row n+1. The task starts before dialog and the TextView fields are assigned;
 * this works because onPostExecute is queued to the main thread and cannot run until onCreateView
 * has returned.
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

public class FourFragment extends Fragment {
    ProgressDialog dialog;
    /**
     * Six rows of five cells each: subject name, max marks, obtained marks, max activities and
     * obtained activities; suffix 1 to 6 matches array index 0 to 5.
     */
    TextView sub1,sub2,sub3,sub4,sub5,sub6;
    TextView max_m1,obt_m1, max_m2, max_m3, max_m4,max_m5,max_m6;
    TextView obt_m2,obt_m3,obt_m4,obt_m5,obt_m6;
    TextView a_max_m1, a_obt_m1,a_max_m2,a_max_m3 ,a_max_m4,a_max_m5,a_max_m6;
    TextView a_obt_m2,a_obt_m3,a_obt_m4,a_obt_m5, a_obt_m6;
    /**
     * Hold the last values parsed for each row; they are only passed on to setText.
     */
    String s1,s2,s3,s4,s5,s6;
    String mm1,mm2,mm3,mm4,mm5,mm6;
    String om1,om2,om3,om4,om5,om6;
    String amm1,amm2,amm3,amm4,amm5,amm6;
    String aom1,aom2,aom3,aom4,aom5,aom6;

    public FourFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view=inflater.inflate(R.layout.activity_four_fragment, container, false);
        AsyncCallWS asyncCallWS=new AsyncCallWS();
        asyncCallWS.execute();
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading ");
        // Back can dismiss the dialog, but the task keeps running and still fills the table when
        // it returns.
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


        final SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner as soon as the gesture fires; this listener does nothing else.
                pullToRefresh.setRefreshing(false);

            }

        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog window from staying attached after the fragment's view
        // is gone; onPostExecute only hides it.
        dialog.dismiss();
        super.onDestroyView();
    }


    /**
     * Takes no parameters; res is written on the worker thread in doInBackground and read on the
     * main thread in onPostExecute.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        JSONArray res = null;
        @Override
        protected void onPreExecute() {

        }
        @Override
        protected Void doInBackground(String... params) {
            // Writes the shared static field before the call, so any later reader of
            // Gvariables.exam_type also sees "4".
            Gvariables.exam_type="4";
            Service service = new Service();
            // Argument order is academic year, class, section, exam type, roll number; the array
            // comes back in res.
            res = service.result(Gvariables.student_acadamic_year,Gvariables.student_class,Gvariables.student_section,Gvariables.exam_type,Gvariables.student_roll_number);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Three outcomes: an empty array or one whose length is not six shows the same toast
            // and leaves the table as laid out. Only exactly six items fill it. For example, five
            // items give the toast and no row is touched. The dialog is hidden in every branch.
            if (res.length()> 0) {
                if (res.length()==6){
                    for(int n= 0; n < res.length(); n++) {
                        // The try sits inside the loop. A missing key in element n throws before
                        // any of that row's setText calls run, so that row keeps its layout text
                        // while later rows are still filled.
                        try {
                            //Now perform the parsing of the data here
                            JSONObject jsonresonse = res.getJSONObject(n);
                            if(n==0){
                                s1 = (jsonresonse.getString("ADMISSION_SUBJECT_NAME"));
                                // getString also returns numeric JSON values as text, so marks
                                // sent as numbers display unchanged.
                                mm1=(jsonresonse.getString("ACTUAL_MAX_MARKS").toString());
                                om1=(jsonresonse.getString("OBTAINED_MAX_MARKS").toString());
                                amm1=(jsonresonse.getString("ACTUAL_MAX_ACTIVITIES").toString());
                                aom1=(jsonresonse.getString("OBTAINED_MAX_ACTIVITIES").toString());


                                sub1.setText(s1);
                                max_m1.setText(mm1);
                                obt_m1.setText(om1);
                                a_max_m1.setText(amm1);
                                a_obt_m1.setText(aom1);
                            }
                            else if(n==1){

                                s2=(jsonresonse.getString("ADMISSION_SUBJECT_NAME"));
                                mm2=(jsonresonse.getString("ACTUAL_MAX_MARKS").toString());
                                om2=(jsonresonse.getString("OBTAINED_MAX_MARKS").toString());
                                amm2=(jsonresonse.getString("ACTUAL_MAX_ACTIVITIES").toString());
                                aom2=(jsonresonse.getString("OBTAINED_MAX_ACTIVITIES").toString());

                                sub2.setText(s2);
                                max_m2.setText(mm2);
                                obt_m2.setText(om2);
                                a_max_m2.setText(amm2);
                                a_obt_m2.setText(aom2);
                            }
                            else if(n==2){
                                s3=(jsonresonse.getString("ADMISSION_SUBJECT_NAME"));
                                mm3=(jsonresonse.getString("ACTUAL_MAX_MARKS").toString());
                                om3=(jsonresonse.getString("OBTAINED_MAX_MARKS").toString());
                                amm3=(jsonresonse.getString("ACTUAL_MAX_ACTIVITIES").toString());
                                aom3=(jsonresonse.getString("OBTAINED_MAX_ACTIVITIES").toString());

                                sub3.setText(s3);
                                max_m3.setText(mm3);
                                obt_m3.setText(om3);
                                a_max_m3.setText(amm3);
                                a_obt_m3.setText(aom3);
                            }
                            else if(n==3){
                                s4=(jsonresonse.getString("ADMISSION_SUBJECT_NAME"));
                                mm4=(jsonresonse.getString("ACTUAL_MAX_MARKS").toString());
                                om4=(jsonresonse.getString("OBTAINED_MAX_MARKS").toString());
                                amm4=(jsonresonse.getString("ACTUAL_MAX_ACTIVITIES").toString());
                                aom4=(jsonresonse.getString("OBTAINED_MAX_ACTIVITIES").toString());

                                sub4.setText(s4);
                                max_m4.setText(mm4);
                                obt_m4.setText(om4);
                                a_max_m4.setText(amm4);
                                a_obt_m4.setText(aom4);
                            }
                            else if(n==4){
                                s5=(jsonresonse.getString("ADMISSION_SUBJECT_NAME"));
                                mm5=(jsonresonse.getString("ACTUAL_MAX_MARKS").toString());
                                om5=(jsonresonse.getString("OBTAINED_MAX_MARKS").toString());
                                amm5=(jsonresonse.getString("ACTUAL_MAX_ACTIVITIES").toString());
                                aom5=(jsonresonse.getString("OBTAINED_MAX_ACTIVITIES").toString());

                                sub5.setText(s5);
                                max_m5.setText(mm5);
                                obt_m5.setText(om5);
                                a_max_m5.setText(amm5);
                                a_obt_m5.setText(aom5);
                            }
                            else if(n==5){
                                s6=(jsonresonse.getString("ADMISSION_SUBJECT_NAME"));
                                mm6=(jsonresonse.getString("ACTUAL_MAX_MARKS").toString());
                                om6=(jsonresonse.getString("OBTAINED_MAX_MARKS").toString());
                                amm6=(jsonresonse.getString("ACTUAL_MAX_ACTIVITIES").toString());
                                aom6=(jsonresonse.getString("OBTAINED_MAX_ACTIVITIES").toString());

                                sub6.setText(s6);
                                max_m6.setText(mm6);
                                obt_m6.setText(om6);
                                a_max_m6.setText(amm6);
                                a_obt_m6.setText(aom6);
                            }

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
                else {
                    Toast.makeText(getActivity(),"Failed to get information",Toast.LENGTH_SHORT).show();
                }

                // hide keeps the dialog object alive; the final dismiss happens in onDestroyView.
                dialog.hide();
            }
            else {
                Toast.makeText(getActivity(),"Failed to get information",Toast.LENGTH_SHORT).show();
                dialog.hide();
            }
        }
            @Override
            protected void onProgressUpdate (Void...values){
            }


    }
}
