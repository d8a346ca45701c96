package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Stand-in for the view binding library. The activity's fields carry no annotations, so each
 * View field is bound to the view whose id resource has the field's name (Activity.findViewById).
 */
public final class ButterKnife {

    private ButterKnife() {
    }

    /** Binds the View fields of the activity's class and its superclasses below Activity. */
    public static void bind(Activity activity) {
        for (Class<?> type = activity.getClass(); type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = activity.getResources().getIdentifier(field.getName(), "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                // A view of another type under that id is not this field's view.
                if (field.getType().isInstance(view)) {
                    field.setAccessible(true);
                    try {
                        field.set(activity, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
