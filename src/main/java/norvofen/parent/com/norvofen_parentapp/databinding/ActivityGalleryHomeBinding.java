/*
 * Binds a layout made of a root linear layout, a list view and a footer, exposing the views as
 * final fields with no data variables. The static inflate and bind overloads all end in the
 * constructor. The constructor collects the views with mapBindings, clears their binding tags and
 * marks the binding dirty. The layout has no expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under the instance lock.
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

import norvofen.parent.com.norvofen_parentapp.R;

public class ActivityGalleryHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list view is found by its resource id, not a binding tag. The value 2 is its slot in
        // the array that mapBindings returns.
        sViewsWithIds.put(R.id.contact_list, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView contactList;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityGalleryHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no objects.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the footer at 1 come from their binding tags, and the
        // list at 2 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contactList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.footer = (android.widget.LinearLayout) bindings[1];
        // Drops the layout marker from the footer now that it is mapped. contactList is not
        // touched here because it was matched by id.
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. Setting it keeps hasPendingBindings true
            // until requestRebind leads to executeBindings.
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock invalidateAll uses, so an
            // invalidation that arrives during this run is kept for the next pass. With nothing
            // bound, the value read is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityGalleryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGalleryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGalleryHomeBinding)DataBindingUtil.<ActivityGalleryHomeBinding>inflate(inflater, norvofen.parent.com.norvofen_parentapp.R.layout.activity_gallery__home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGalleryHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGalleryHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. bind then
        // checks the root tag.
        return bind(inflater.inflate(norvofen.parent.com.norvofen_parentapp.R.layout.activity_gallery__home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGalleryHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGalleryHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or an untagged one, fails here with a RuntimeException
        // naming the tag it found, for example "view tag isn't correct on view:null".
        if (!"layout/activity_gallery__home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryHomeBinding(bindingComponent, view);
    }
}
