package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Shows a count (seconds left) in a text view, held weakly so a closed page can go. */
public abstract class TextViewRenderer {
    private final WeakReference<TextView> textView;

    public TextViewRenderer(TextView textView) {
        this.textView = new WeakReference<>(textView);
    }

    public TextView getTextView() {
        return textView.get();
    }

    public abstract void render(int seconds);
}
