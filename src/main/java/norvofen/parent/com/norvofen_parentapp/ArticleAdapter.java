/*
 * Binds each Article to an inflated item binding through a view model built on every bind:
 * onCreateViewHolder inflates the layout, and onBindViewHolder wraps the article at that position
 * and hands it to the binding as variable BR_avm. NewsEvents.NewsAdapter reuses this flow and
 * swaps only the layout and the view model, by overriding onCreateViewHolder and viewModel.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import norvofen.parent.com.norvofen_parentapp.databinding.ArticleItemBinding;

import java.util.List;

/**
 * Shows one album card (article_item) for each Article.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {
    /** The id of the item layouts' variable avm, as the data-binding compiler numbers it. */
    static final int BR_avm = 1;
    /**
     * Held as given; getItemCount reads its size each time, so the shown count follows this list.
     */
    final List<Article> articles;
    final Context context;

    public ArticleAdapter(List<Article> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ArticleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(ArticleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A fresh view model is built on each bind; subclasses override this to choose another
     * view-model type.
     */
    ArticleViewModel viewModel(Article article) {
        return new ArticleViewModel(article, context);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        holder.binding.setVariable(BR_avm, viewModel(articles.get(position)));
        // Applies the new variable at once, so a recycled row does not keep the previous article's
        // values until the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
