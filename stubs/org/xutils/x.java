// Stand-in for xUtils 3: x.view().inject(activity) sets @ContentView and fills @ViewInject fields.
package org.xutils;

import android.app.Activity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public final class x {
    private static final ViewInjector VIEW = new ViewInjector() {
        @Override
        public void inject(Activity activity) {
            for (Class<?> c = activity.getClass(); isOwn(c); c = c.getSuperclass()) {
                ContentView cv = c.getAnnotation(ContentView.class);
                if (cv != null) {
                    activity.setContentView(cv.value());
                    break;
                }
            }
            for (Class<?> c = activity.getClass(); isOwn(c); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    ViewInject vi = f.getAnnotation(ViewInject.class);
                    if (vi == null) continue;
                    try {
                        f.setAccessible(true);
                        f.set(activity, activity.findViewById(vi.value()));
                    } catch (Exception e) {
                        throw new IllegalStateException("@ViewInject " + c.getName() + "." + f.getName(), e);
                    }
                }
            }
        }
    };

    private x() {
    }

    public static ViewInjector view() {
        return VIEW;
    }

    // Framework classes carry no annotations of ours: stop the walk there.
    private static boolean isOwn(Class<?> c) {
        return c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java.");
    }
}
