// Stand-in for androidx.viewbinding, which no registry here serves.
package androidx.viewbinding;

public interface ViewBinding {
    android.view.View getRoot();
}
