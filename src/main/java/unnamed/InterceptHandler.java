/*
 * Chain of handlers: handle returns true at the first handler, in setNext order, whose canHandle
 * accepts, and false otherwise.
 */
package unnamed;

import android.content.Context;

public abstract class InterceptHandler {
    protected InterceptHandler next;

    public void setNext(InterceptHandler next) {
        this.next = next;
    }

    public boolean handle(Context context, String url) {
        if (canHandle(context, url)) {
            return true;
        }
        if (next != null) {
            return next.handle(context, url);
        }
        return false;
    }

    public abstract boolean canHandle(Context context, String url);
}
