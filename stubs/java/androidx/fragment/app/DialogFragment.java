// Compile-time stand-in for androidx.fragment.app.DialogFragment. It exists only so javac can resolve the
// overloads of the real ImmersionBar 3.2.2 (an AndroidX library) in ImmersionBar.with(this) calls; the app
// itself uses the support library and never creates one.
package androidx.fragment.app;

public class DialogFragment extends Fragment {
}
