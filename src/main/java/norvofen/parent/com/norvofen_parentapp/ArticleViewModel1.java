/*
 * Reuses ArticleViewModel's getters for news cards, but Read more stores the item's id in the
 * shared Gvariables.news_blogid and then starts news_details, which reads it from there. The file
 * also holds the static image loader that the item bindings call. It clears the view, downloads
 * and decodes the picture in a background task, and sets the picture on the main thread.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * What NewsItemBinding shows of a news card. Read more opens the news item's details.
 */
public class ArticleViewModel1 extends ArticleViewModel {

    public ArticleViewModel1(Article article, Context context) {
        super(article, context);
    }

    @Override
    public View.OnClickListener onReadMoreClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes through a shared static rather than the intent, so it must be set
                // before the activity starts.
                Gvariables.news_blogid = String.valueOf(article.id);
                Intent i_details = new Intent(context, news_details.class);
                context.startActivity(i_details);
            }
        };
    }

    /**
     * Loads the picture at url into the view, off the main thread; both item bindings call it.
     */
    public static void loadImage(final ImageView view, final String url) {
        // Clearing first keeps a recycled view from showing an earlier row's picture while the new
        // one loads, or when url is null.
        view.setImageDrawable(null);
        if (url == null) {
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }
}
