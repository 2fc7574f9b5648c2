// Stand-in for ButterKnife 7 and 8 (both served, but they can't share a classpath): binds views through the generated X_ViewBinding or X$$ViewBinder classes, or from the annotations where none was generated.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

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
        /**
         * ButterKnife 7's Finder is an enum with one constant per source kind. Here, one instance
         * chooses Activity, Dialog or View by the source's runtime type.
         */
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
        // ButterKnife 8 returns Unbinder.EMPTY and binds nothing when no generated binding class
        // exists. This stub instead binds the annotated fields and click methods by reflection.
        return bindAnnotated(target, view, source);
    }

    /**
     * A class whose binder was not generated is bound from its annotations: @BindView and @Bind
     * fields get their views, @OnClick methods their clicks.
     */
    private static Unbinder bindAnnotated(final Object target, View view, Object source) {
        final List<Field> bound = new ArrayList<>();
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int id = View.NO_ID;
                if (field.isAnnotationPresent(BindView.class)) {
                    id = field.getAnnotation(BindView.class).value();
                } else if (field.isAnnotationPresent(Bind.class) && field.getAnnotation(Bind.class).value().length > 0) {
                    // Only the first id is used, so the field gets a single view. ButterKnife 7's
                    // @Bind with several ids fills a list or array field with all of them.
                    id = field.getAnnotation(Bind.class).value()[0];
                }
                if (id != View.NO_ID) {
                    try {
                        field.setAccessible(true);
                        field.set(target, Finder.DEFAULT.findRequiredView(source, id, "field '" + field.getName() + "'"));
                        bound.add(field);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            for (final Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(OnClick.class)) {
                    method.setAccessible(true);
                    for (int id : method.getAnnotation(OnClick.class).value()) {
                        Finder.DEFAULT.findRequiredView(source, id, "method '" + method.getName() + "'")
                                .setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        try {
                                            if (method.getParameterTypes().length == 0) {
                                                method.invoke(target);
                                            } else {
                                                method.invoke(target, v);
                                            }
                                        } catch (ReflectiveOperationException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                });
                    }
                }
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
                // Only the field references are cleared, and repeat calls are allowed. ButterKnife
                // 8's generated unbind also removes the click listeners and throws if called a
                // second time.
                for (Field field : bound) {
                    try {
                        field.set(target, null);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        };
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
