/*
 * Shows a seconds countdown in a TextView using a format string, and hides the view once the count
 * drops below zero.
 */
package unnamed;

import android.widget.TextView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.utils.common.ViewUtils;

public class CountdownTextRenderer extends TextViewRenderer {
    public CountdownTextRenderer(TextView textView) {
        super(textView);
    }
    @Override
    public void render(int seconds) {
        TextView tv = getTextView();
        if (tv != null) {
            String countdownFormat = StringDecryptor.decrypt("CFdF");
            String countdown = String.format(countdownFormat, seconds);
            tv.setText(countdown);
        }

        // For a negative count the text is still set first; for example, render(-1) formats -1 and
        // then hides the view. hide receives whatever getTextView returned, even null.
        if (seconds < 0) {
            ViewUtils.hide(tv);
        }
        if(Long.valueOf(67108864) > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }
}
