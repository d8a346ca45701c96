package a.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a tutorial prompt sequence: shows its prompts one after another, each on a click
 * on the one before, skipping the ids already shown.
 */
public class i_2 {
    private final List<g_2> prompts = new ArrayList<>();
    private int next;

    /** Adds a prompt. */
    public void a(g_2 prompt) {
        prompts.add(prompt);
    }

    /** Starts at the given position (callers pass 0). */
    public void a(int position) {
        next = position;
        showNext();
    }

    private void showNext() {
        while (next < prompts.size()) {
            if (prompts.get(next++).show(this::showNext)) {
                return;
            }
        }
    }
}
