/*
 * Runnable that, when run, gives the stored AdLoadRequest a new ActivateCallback built from the
 * stored AdLoaderManager and that same request, binding the request's callback to this manager.
 */
package unnamed;

import java.util.Objects;

public final class DispatchTask
    implements Runnable
{
    public final AdLoaderManager task;
    public final AdLoadRequest   dispatcher;

    @Override
    public final void run()
    {
        final AdLoaderManager loaderManager = task;
        final AdLoadRequest adLoadRequest= dispatcher;
        // Fails fast with NullPointerException when no manager was given, before any callback is
        // set on the request.
        Objects.requireNonNull(loaderManager);
        adLoadRequest.setCallback(new ActivateCallback(loaderManager, adLoadRequest));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public DispatchTask(final AdLoaderManager task, final AdLoadRequest dispatcher) {
            this.task = task;
            this.dispatcher = dispatcher;
        }
}
