// Stand-in for ButterKnife 7 and 8 (both served, but they can't share a classpath): binds views through the generated X_ViewBinding or X$$ViewBinder classes.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Older binder interface, implemented by the generated X$$ViewBinder classes. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds views in an activity, a dialog or a view. */
    public static class Finder {
        static final Finder DEFAULT = new Finder();

        public View findRequiredView(Object source, int id, String who) {
            View view = findOptionalView(source, id, who);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found");
            }
            return view;
        }

        public View findOptionalView(Object source, int id, String who) {
            if (source instanceof Activity) {
                return ((Activity) source).findViewById(id);
            }
            if (source instanceof Dialog) {
                return ((Dialog) source).findViewById(id);
            }
            return ((View) source).findViewById(id);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView(), target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView(), source);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView(), source);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bind(final Object target, View view, Object source) {
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                for (Constructor<?> constructor : binding.getDeclaredConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 2 && types[1] == View.class) {
                        constructor.setAccessible(true);
                        return (Unbinder) constructor.newInstance(target, view);
                    }
                }
            } catch (ClassNotFoundException e) {
                // no binding of this name: try the older one
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
            final ViewBinder binder = findViewBinder(cls);
            if (binder != null) {
                binder.bind(Finder.DEFAULT, target, source);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        binder.unbind(target);
                    }
                };
            }
        }
        return Unbinder.EMPTY;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void unbind(Object target) {
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            ViewBinder binder = findViewBinder(cls);
            if (binder != null) {
                binder.unbind(target);
                return;
            }
        }
    }

    private static ViewBinder<?> findViewBinder(Class<?> cls) {
        try {
            Class<?> binder = Class.forName(cls.getName() + "$$ViewBinder", true, cls.getClassLoader());
            Constructor<?> constructor = binder.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (ViewBinder<?>) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + cls.getName(), e);
        }
    }

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }
}
