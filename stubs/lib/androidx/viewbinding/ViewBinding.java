// Stand-in for the unserved library androidx.databinding:viewbinding (ViewBinding), written for this project.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: holds the views of one layout. */
public interface ViewBinding {
  /** The outermost view of the bound layout. */
  View getRoot();
}
