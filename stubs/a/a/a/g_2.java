package a.a.a;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for a tutorial prompt: a full-screen overlay in the prompt's colour, with a title and a
 * text near the target view, added to the activity's android.R.id.content. Each id (m) is shown
 * once ever, remembered in SharedPreferences.
 */
public class g_2 {
    static final String PREFS = "tutorial_prompts";

    private final Activity activity;
    private int color;
    private String title;
    private String text;
    private View target;
    /** The prompt's id: shown once ever. */
    public String m;

    public g_2(Activity activity) {
        this.activity = activity;
    }

    /** Background colour. */
    public void a(int color) {
        this.color = color;
    }

    /** Title. */
    public void b(String title) {
        this.title = title;
    }

    /** Text. */
    public void a(String text) {
        this.text = text;
    }

    /** The view it points at. */
    public void a(View target) {
        this.target = target;
    }

    /**
     * Shows the prompt unless its id was shown before; a click removes it and runs next.
     * Returns whether it was shown.
     */
    boolean show(Runnable next) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (prefs.getBoolean(m, false)) {
            return false;
        }
        prefs.edit().putBoolean(m, true).apply();

        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(color);
        overlay.setClickable(true);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        texts.setPadding(pad, pad, pad, pad);
        texts.addView(textView(title, 22, Typeface.BOLD));
        if (text != null) {
            texts.addView(textView(text, 16, Typeface.NORMAL));
        }

        // Below the target when it is in the upper half of the screen, else above it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (target != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            target.getLocationInWindow(at);
            content.getLocationInWindow(origin);
            int top = at[1] - origin[1];
            int bottom = top + target.getHeight();
            if (top + target.getHeight() / 2 <= content.getHeight() / 2) {
                params.gravity = Gravity.TOP;
                params.topMargin = bottom;
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = content.getHeight() - top;
            }
        }
        overlay.addView(texts, params);

        overlay.setOnClickListener(v -> {
            content.removeView(overlay);
            next.run();
        });
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    private TextView textView(String value, int sizeSp, int style) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTypeface(null, style);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
