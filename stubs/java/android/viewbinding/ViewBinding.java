/*
 * Stand-in for android.viewbinding.ViewBinding (the view-binding runtime interface that the served data-binding
 * library 9.5.0 implements but no registry serves for the support library): a binding hands out its root view.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
