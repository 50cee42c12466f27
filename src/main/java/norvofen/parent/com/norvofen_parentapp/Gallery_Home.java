/*
 * Lists photo albums in a RecyclerView and offers a bottom row of buttons that open other screens.
 * onCreate reads the album records already held in Gvariables.Album_data, turns each into an
 * Article and hands the list to ArticleAdapter. Because this runs synchronously, the progress
 * dialog is shown and dismissed within the same onCreate call. A separate background task sends
 * the roll number with the tag "ALBUM" to Service.sent_notification_count.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;

import norvofen.parent.com.norvofen_parentapp.databinding.ActivityGalleryHomeBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Gallery_Home extends AppCompatActivity implements View.OnClickListener {
    ImageButton btn_profile,btn_home,btn_public_chat,btn_notification,btn_news;
    ActivityGalleryHomeBinding binding;
    ProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the layout is set; it does not touch the list, so the album display does
        // not wait on it.
        new AsyncCallWS_notify().execute();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Gallery");
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading ");
        dialog.setCancelable(true);
        dialog.setInverseBackgroundForced(false);
        dialog.show();
        // The binding must inflate the content view before the findViewById calls below, or they
        // would return null.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_gallery__home);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        btn_profile=(ImageButton)findViewById(R.id.btn_profile);
        btn_home=(ImageButton)findViewById(R.id.btn_home);
        btn_public_chat=(ImageButton)findViewById(R.id.btn_public_caht);
        btn_home=(ImageButton)findViewById(R.id.btn_home);
        btn_public_chat=(ImageButton)findViewById(R.id.btn_public_caht);
        btn_notification=(ImageButton)findViewById(R.id.btn_notification);
        btn_news=(ImageButton)findViewById(R.id.btn_newsandevents);
        btn_profile.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_public_chat.setOnClickListener(this);
        btn_notification.setOnClickListener(this);
        btn_news.setOnClickListener(this);
        binding.contactList.setLayoutManager(linearLayoutManager);
        List<Article> articles = new ArrayList<>();
        // An empty Album_data produces an empty adapter rather than an error.
        for(int n= 0; n < Gvariables.Album_data.length(); n++) {

            // A record missing one of the keys throws JSONException and is left out, while the
            // remaining albums are still listed.
            try {
                JSONObject jsonresonse = Gvariables.Album_data.getJSONObject(n);
                // Arguments are the album name, the name plus a newline and creation date, true,
                // the image URL built from img_doc_url plus "tempfold/" plus the file name, and
                // the numeric album id, e.g. "12" becomes 12.
                Article x = new Article(jsonresonse.getString("GalleryAlbum_Name"),

                        (jsonresonse.getString("GalleryAlbum_Name")+" \n"+jsonresonse.getString("GalleryAlbum_CRET_DATE")),
                                true, Gvariables.img_doc_url+"tempfold/" +jsonresonse.getString("GalleryAlbum_Image")
                        , (Integer.parseInt(jsonresonse.getString("GalleryAlbum_ID"))));
                articles.add(x);

            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArticleAdapter articleAdapter = new ArticleAdapter(articles,this);
        binding.contactList.setAdapter(articleAdapter);
        dialog.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow finishes this activity, returning to whichever screen started it.
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Each button starts its target activity without finishing this one, so Back returns here.
        switch (view.getId()){
            case R.id.btn_profile:
                Intent intent=new Intent(getApplicationContext(),Profile.class);
                startActivity(intent);
                break;
            case R.id.btn_home:
                Intent ine=new Intent(getApplicationContext(),Home.class);
                startActivity(ine);
                break;
            case R.id.btn_public_caht:
                Intent int_group=new Intent(getApplicationContext(),Public_chat.class);
                startActivity(int_group);
                break;
            case R.id.btn_notification:
                Intent int_notification=new Intent(getApplicationContext(),Notifications.class);
                startActivity(int_notification);
                break;
            case R.id.btn_newsandevents:
                Intent int_news=new Intent(getApplicationContext(),NewsEvents.class);
                startActivity(int_news);
                break;

        }
    }
    /**
     * doInBackground passes the student's roll number and "ALBUM" to Service; the reply is stored
     * in res.
     */
    private class AsyncCallWS_notify extends AsyncTask<String, Void, Void> {
        String res =null;
        @Override
        protected void onPreExecute() {

        }
        @Override
        protected Void doInBackground(String... params) {
            {

                Service service=new Service();
                res=service.sent_notification_count(Gvariables.student_roll_number,"ALBUM");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (res.length()> 0) {
            }
        }
        @Override
        protected void onProgressUpdate (Void...values){
        }

    }
}
