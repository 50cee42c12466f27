// Stand-in: the android.viewbinding.ViewBinding interface, which data binding's ViewDataBinding
// implements and whose artifact no registry here serves.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
