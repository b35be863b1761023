// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is not served by the
// registries here): the one member that the project's bindings implement.
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; its root is the view the layout was bound from. */
public interface ViewBinding {
    View getRoot();
}
