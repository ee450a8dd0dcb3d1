// Stand-in for androidx.viewbinding (the Android Gradle plugin's library, not served here): the
// interface the checked-in binding classes in org.dorvarel.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
