package unnamed;

import java.util.Map;

/** A matched permission config (a map) as the value the config's consumer takes. */
public final class MapTransformer {
    private MapTransformer() {
    }

    public static DataSupplier<Map<?, ?>> transform(Map<?, ?> map) {
        return DataSupplier.of(map);
    }
}
