/*
 * Runnable that, when run, passes the result of MapTransformer.transform on the stored map to the
 * stored Consumer2.
 */
package unnamed;

import java.util.Map;

public final class MapConsumerTask
    implements Runnable
{
    public final Consumer2       consumer;
    public final Map             data;

    @Override
    public final void run()
    {
        consumer.accept(MapTransformer.transform(data));
    }

    public MapConsumerTask(final Consumer2 consumer, final Map data) {
            this.consumer = consumer;
            this.data = data;
        }

}
