/*
 * Binds a layout whose single view, a RecyclerView, is also its root, exposing it as contactList
 * with no data variables. Each inflate and bind overload reaches bind(View, DataBindingComponent),
 * which checks the root tag before building the binding. The constructor maps the one view, clears
 * its tag and calls invalidateAll. After that, the dirty-flag methods only set, test and clear one
 * bit under the instance lock.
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

public class ActivityNewsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView contactList;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityNewsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, which holds the root RecyclerView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.contactList = (android.support.v7.widget.RecyclerView) bindings[0];
        // Clears the layout marker string from the root once it is mapped. setRootTag then stores
        // this binding on it.
        this.contactList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use here.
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
            // Takes and clears the flags under the lock. There are no expressions, so nothing else
            // happens, and hasPendingBindings returns false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityNewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the given component,
        // using root and attachToRoot as passed.
        return (ActivityNewsFragmentBinding)DataBindingUtil.<ActivityNewsFragmentBinding>inflate(inflater, norvofen.parent.com.norvofen_parentapp.R.layout.activity_news_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root,
        // which bind then checks.
        return bind(inflater.inflate(norvofen.parent.com.norvofen_parentapp.R.layout.activity_news_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_news_fragment_0" passes. Any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/activity_news_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsFragmentBinding(bindingComponent, view);
    }
}
