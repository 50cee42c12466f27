/*
 * Binds a news card layout, a CardView holding an image, title, excerpt and button, to one
 * observable ArticleViewModel1 stored in mAvm. setAvm, or setVariable with id 1, registers for the
 * model's change events, sets bit 0x1 and requests a rebind. Events from the model pass through
 * onFieldChange to onChangeAvm, which sets bit 0x1 for field 0 and bit 0x2 for field 2.
 * executeBindings takes and clears the flags under the instance lock, calls only the getters the
 * set bits need and pushes the values into the views. invalidateAll writes bit 0x4 so every view
 * is refreshed.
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

import norvofen.parent.com.norvofen_parentapp.ArticleViewModel1;

public class NewsItemBinding extends ViewDataBinding {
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
    private ArticleViewModel1 mAvm;
    // runtime
    private long mDirtyFlags = -1L;

    public NewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, the view model, tracked as local field 0.
        super(bindingComponent, root, 1);
        // The five tagged views fill slots 0 to 4: card, image, title, excerpt, button.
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
            // Both masks in executeBindings contain 0x4, so this flag alone rewrites every view.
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
        // Any variable id other than 1 is rejected with false and leaves mAvm as it was.
        if (1 == variableId) {
            setAvm((ArticleViewModel1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvm(@Nullable ArticleViewModel1 Avm) {
        // Unregisters from the old model and registers with Avm, which may be null, before the
        // field changes.
        updateRegistration(0, Avm);
        this.mAvm = Avm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about variable 1, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ArticleViewModel1 getAvm() {
        return mAvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is the only registered source, so every other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvm((ArticleViewModel1) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvm(ArticleViewModel1 Avm, int fieldId) {
        // Field 0 stands for all properties and sets 0x1, field 2 sets 0x2, and any other field
        // returns false, so no rebind is queued for it.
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
            // The read and the reset share the lock with the setters, so bits set during the run
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avmExcerpt = null;
        java.lang.String avmImageUrl = null;
        android.view.View.OnClickListener avmOnReadMoreClicked = null;
        java.lang.String avmTitle = null;
        int avmCardBackgroundColor = 0;
        norvofen.parent.com.norvofen_parentapp.ArticleViewModel1 avm = mAvm;

        if ((dirtyFlags & 0x7L) != 0) {


            // The title depends on every bit; for example, flags 0x2 & 0x7 is 2, so the title is
            // refreshed.
            if ((dirtyFlags & 0x7L) != 0) {

                    // When avm is null, the locals keep null text, a null listener and color 0,
                    // and those are written to the views.
                    if (avm != null) {
                        // read avm.title
                        avmTitle = avm.getTitle();
                    }
            }
            // Excerpt, image URL, color and listener need 0x1 or 0x4. For flags equal to 0x2, 0x2
            // & 0x5 is 0, so they are skipped.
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
            // Passes the image view and the URL, possibly null, to the static loader on
            // ArticleViewModel1.
            norvofen.parent.com.norvofen_parentapp.ArticleViewModel1.loadImage(this.image, avmImageUrl);
            // If the model returned no listener, the button ends with no click handler.
            this.readMore.setOnClickListener(avmOnReadMoreClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, avmTitle);
        }
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NewsItemBinding)DataBindingUtil.<NewsItemBinding>inflate(inflater, norvofen.parent.com.norvofen_parentapp.R.layout.news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(norvofen.parent.com.norvofen_parentapp.R.layout.news_item, null, false), bindingComponent);
    }
    @NonNull
    public static NewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/news_item_0" passes. Any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/news_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsItemBinding(bindingComponent, view);
    }
}
