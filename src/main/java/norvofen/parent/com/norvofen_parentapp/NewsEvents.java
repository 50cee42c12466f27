/*
 * Turns the news rows that Home left in Gvariables.News_data into Article objects and shows them
 * in a RecyclerView through NewsAdapter. NewsAdapter reuses ArticleAdapter's binding, inflates
 * news_item instead and wraps each article in ArticleViewModel1, so Read more opens the details
 * screen. Nothing is fetched here, so the list is only as fresh as News_data was when this screen
 * was created.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import norvofen.parent.com.norvofen_parentapp.databinding.ActivityNewsFragmentBinding;
import norvofen.parent.com.norvofen_parentapp.databinding.NewsItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news card for each item that Home loaded into Gvariables.News_data.
 */
public class NewsEvents extends AppCompatActivity {
    ActivityNewsFragmentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_fragment);
        binding.contactList.setLayoutManager(new LinearLayoutManager(this));
        List<Article> news = new ArrayList<>();
        // A row that lacks any of the four keys raises JSONException and is skipped with a stack
        // trace, so the list can be shorter than News_data.
        for (int n = 0; n < Gvariables.News_data.length(); n++) {
            try {
                JSONObject item = Gvariables.News_data.getJSONObject(n);
                news.add(new Article(item.getString("BLOG_TITLE"), item.getString("BLOG_DESC"), false,
                        Gvariables.img_doc_url + "tempfold/" + item.getString("BLOG_IMAGE"),
                        Integer.parseInt(item.getString("BLOG_ID"))));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        binding.contactList.setAdapter(new NewsAdapter(news, this));
    }

    /** Shows a news_item card through ArticleViewModel1 for each Article. */
    static class NewsAdapter extends ArticleAdapter {
        NewsAdapter(List<Article> articles, Context context) {
            super(articles, context);
        }

        @Override
        public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArticleViewHolder(NewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        ArticleViewModel viewModel(Article article) {
            return new ArticleViewModel1(article, context);
        }
    }
}
