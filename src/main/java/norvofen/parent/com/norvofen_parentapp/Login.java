/*
 * Runs a two-step phone login that uses one EditText first for the mobile number and then for the
 * OTP. The first button accepts exactly 10 characters, switches the screen to OTP mode and runs
 * AsyncCallWS, which calls Service.Login. The task splits the comma-separated reply, keeps field 2
 * as the expected OTP, and saves field 1 as the user's number in Gvariables and in the "Login"
 * preferences. The second button accepts a 4-character code and opens Select_Child only if it
 * equals that stored OTP.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Login extends AppCompatActivity implements View.OnClickListener {
    Button btn_login,btn_login1;
    EditText et_mobile_login;

    /**
     * otp stays null until the login reply is parsed. mob holds whatever the EditText contained at
     * the latest click.
     */
    String otp,mob;
    TextView change_num,contact_admin;

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Each Login creation resets the selected student's roll number to "0".
        Gvariables.student_roll_number = "0";

        et_mobile_login=(EditText)findViewById(R.id.et_mobile_login);

        btn_login=(Button)findViewById(R.id.btnLogin);
        btn_login.setOnClickListener(this);
        btn_login1=(Button)findViewById(R.id.btnLogin1);
        // The OTP button and the change-number link stay hidden until a valid number has been
        // submitted.
        btn_login1.setVisibility(View.GONE);
        change_num=(TextView)findViewById(R.id.tv_change_number);
        change_num.setOnClickListener(this);
        change_num.setVisibility(View.GONE);
        contact_admin=(TextView)findViewById(R.id.contact_admin);
        contact_admin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // Read before the switch on every click. After the field is reused for the OTP, a click on
        // the second button puts the OTP text into mob.
        mob = et_mobile_login.getText().toString();
        switch (id){
            case R.id.btnLogin:

                if (mob==null || mob.length()==0){
                    AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                    alertDialog.setTitle("oops!");
                    alertDialog.setMessage("Please Enter Mobile Number");
                    alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }

                else if (mob.length() >= 10 && mob.length() <= 10) {

                    // The field is cleared to a single space so the same EditText can take the
                    // OTP. The OTP check trims, so that space does not count toward the 4
                    // characters.
                    et_mobile_login.setText(" ");
                    btn_login.setEnabled(false);
                    btn_login.setVisibility(View.GONE);
                    btn_login1.setOnClickListener(this);
                    btn_login1.setVisibility(View.VISIBLE);
                    change_num.setVisibility(View.VISIBLE);
                    //Call asynctask here
                    new AsyncCallWS().execute();
                }
                else {
                    AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                    alertDialog.setTitle("oops!");
                    alertDialog.setMessage("Please Enter 10 digit Mobile Number");
                    alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                break;
            case R.id.btnLogin1:

                // Trimmed length must be exactly 4. " 1234" (leading space) passes as "1234", and
                // "123" shows the alert.
                if (et_mobile_login.getText().toString().trim().length() != 4) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                    alertDialog.setTitle("oops!");
                    alertDialog.setMessage("Please Enter 4 digit OTP");
                    alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                } else {
                    // If the reply has not arrived or could not be parsed, otp is null and any
                    // code shows "OTP Wrong".
                    if(otp != null && otp.equals(et_mobile_login.getText().toString().trim())){
                        Intent i_goto_select_childer=new Intent(getApplicationContext(),Select_Child.class);
                        startActivity(i_goto_select_childer);
                    }else {
                        Toast.makeText(getApplicationContext(), "OTP Wrong",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_change_number:
                // Starts a fresh Login so the new instance's onCreate restores the number-entry
                // state.
                Intent i_change=new Intent(getApplicationContext(),Login.class);
                startActivity(i_change);
                break;
            case R.id.contact_admin:
                Intent i_contact_admin=new Intent(getApplicationContext(),Contactadmin.class);
                startActivity(i_contact_admin);
                break;
        }
    }
    /**
     * Opens Home directly, without the number and OTP steps.
     */
    public void check(){
        Intent home_activity=new Intent(getApplicationContext(),Home.class);
        startActivity(home_activity);
    }

    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Sends mob to Service.Login in the background and parses the string reply on the UI thread.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        String res=null;
        String namee;

        @Override
        protected Void doInBackground(String... params) {
            Service service=new Service();
            res=service.Login(mob);
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            // An empty reply, or the literal quoted string "false", means the number was not
            // found. Dismissing the alert starts a fresh Login to reset the form.
            if(res.length()<=0 || res.equals("\"false\"")){
                AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                alertDialog.setTitle("oops!");
                alertDialog.setMessage("Mobile Doesn't Exist in record");
                alertDialog.setButton2("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i_goto_Login = new Intent(getApplicationContext(), Login.class);
                        startActivity(i_goto_Login);
                    }
                });
                alertDialog.show();
            }else {
                try {
                    // The reply is split on commas. For example, "x,9876543210,1234" sets otp to
                    // "1234" and user_mob to "9876543210". With fewer than three fields, reading
                    // index 2 throws first, so neither value is set.
                    String[] arrLines = res.split(",");
                    otp = arrLines[2];
                    Gvariables.user_mob=arrLines[1];
                    // The number is stored under key "Unm" in the private "Login" preferences.
                    // commit writes it synchronously.
                    SharedPreferences sharedPreferences = getSharedPreferences("Login",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Unm", Gvariables.user_mob);
                    editor.commit();

                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
