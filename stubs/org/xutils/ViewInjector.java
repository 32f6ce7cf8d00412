// Stand-in for xUtils 3: the view injector that x.view() returns.
package org.xutils;

import android.app.Activity;

public interface ViewInjector {
    void inject(Activity activity);
}
