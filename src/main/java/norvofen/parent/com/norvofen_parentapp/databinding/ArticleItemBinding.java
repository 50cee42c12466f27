/*
 * Binds an article card layout, a CardView holding an image, title, excerpt and button, to one
 * observable ArticleViewModel kept in mAvm. A view model arrives through setAvm or setVariable,
 * which registers for its change events, sets bit 0x1 and requests a rebind. Change events then
 * reach onFieldChange and onChangeAvm, which set bit 0x1 or 0x2. executeBindings later takes and
 * clears the flags under the instance lock, calls only the getters the set bits need and writes
 * the results into the views. invalidateAll uses bit 0x4 to force a full refresh.
 */
package norvofen.parent.com.norvofen_parentapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import norvofen.parent.com.norvofen_parentapp.ArticleViewModel;

public class ArticleItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.CardView contactCard;
    @NonNull
    public final android.widget.TextView excerpt;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.Button readMore;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private ArticleViewModel mAvm;
    // runtime
    private long mDirtyFlags = -1L;

    public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; the view model uses local field id 0.
        super(bindingComponent, root, 1);
        // Five slots filled from binding tags: card 0, image 1, title 2, excerpt 3, button 4,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contactCard = (android.support.v7.widget.CardView) bindings[0];
        this.contactCard.setTag(null);
        this.excerpt = (android.widget.TextView) bindings[3];
        this.excerpt.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.readMore = (android.widget.Button) bindings[4];
        this.readMore.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is used only for a full refresh. Both masks in executeBindings include it,
            // so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setAvm. Any other id changes nothing
        // and returns false.
        if (1 == variableId) {
            setAvm((ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvm(@Nullable ArticleViewModel Avm) {
        // Moves the change listener from the previous view model to Avm, or drops it when Avm is
        // null, before the field is replaced.
        updateRegistration(0, Avm);
        this.mAvm = Avm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ArticleViewModel getAvm() {
        return mAvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvm((ArticleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvm(ArticleViewModel Avm, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as a new view
        // model. Field id 2 gets its own bit 0x2. Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a change that lands
            // during this run sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avmExcerpt = null;
        java.lang.String avmImageUrl = null;
        android.view.View.OnClickListener avmOnReadMoreClicked = null;
        java.lang.String avmTitle = null;
        int avmCardBackgroundColor = 0;
        norvofen.parent.com.norvofen_parentapp.ArticleViewModel avm = mAvm;

        if ((dirtyFlags & 0x7L) != 0) {


            // The title is reread for any dirty bit: 0x1, 0x2 or 0x4.
            if ((dirtyFlags & 0x7L) != 0) {

                    // With a null view model the defaults stay in place, so the views below get
                    // null text, a null listener and color 0.
                    if (avm != null) {
                        // read avm.title
                        avmTitle = avm.getTitle();
                    }
            }
            // The other four values depend on 0x1 or 0x4 only. With flags equal to 0x2, 0x2 & 0x5
            // is 0, so only the title is refreshed.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (avm != null) {
                        // read avm.excerpt
                        avmExcerpt = avm.getExcerpt();
                        // read avm.imageUrl
                        avmImageUrl = avm.getImageUrl();
                        // read avm.cardBackgroundColor
                        avmCardBackgroundColor = avm.getCardBackgroundColor();
                        // read avm.onReadMoreClicked
                        avmOnReadMoreClicked = avm.onReadMoreClicked();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.contactCard.setCardBackgroundColor(avmCardBackgroundColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.excerpt, avmExcerpt);
            // The URL is passed as read, null included, to the static ArticleViewModel1.loadImage
            // together with the image view.
            norvofen.parent.com.norvofen_parentapp.ArticleViewModel1.loadImage(this.image, avmImageUrl);
            // A null listener leaves the button with no click handler.
            this.readMore.setOnClickListener(avmOnReadMoreClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, avmTitle);
        }
    }
    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArticleItemBinding)DataBindingUtil.<ArticleItemBinding>inflate(inflater, norvofen.parent.com.norvofen_parentapp.R.layout.article_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(norvofen.parent.com.norvofen_parentapp.R.layout.article_item, null, false), bindingComponent);
    }
    @NonNull
    public static ArticleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArticleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the "layout/article_item_0" tag. A different or missing tag throws a
        // RuntimeException.
        if (!"layout/article_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleItemBinding(bindingComponent, view);
    }
}
