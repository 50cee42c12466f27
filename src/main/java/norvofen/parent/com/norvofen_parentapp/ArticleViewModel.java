/*
 * Exposes an Article's fields to an item layout through getters and builds the click listener for
 * its Read more action; the context passed in is the one that starts the viewer.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

/**
 * What ArticleItemBinding shows of an album's card. Read more opens the album's picture for
 * viewing.
 */
public class ArticleViewModel extends BaseObservable {
    final Article article;
    final Context context;

    public ArticleViewModel(Article article, Context context) {
        this.article = article;
        this.context = context;
    }

    public String getTitle() {
        return article.title;
    }

    public String getExcerpt() {
        return article.excerpt;
    }

    public String getImageUrl() {
        return article.imageUrl;
    }

    public int getCardBackgroundColor() {
        // Highlighted cards get a colour parsed from a fixed hex string; all others stay white.
        return article.highlighted ? Color.parseColor("#FFF8E1") : Color.WHITE;
    }

    public View.OnClickListener onReadMoreClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_view = new Intent(Intent.ACTION_VIEW);
                // An ACTION_VIEW intent with an image MIME type asks the system for an app that
                // can show a picture at that URL.
                i_view.setDataAndType(Uri.parse(article.imageUrl), "image/*");
                context.startActivity(i_view);
            }
        };
    }
}
