package unnamed;

import org.json.JSONObject;

import java.util.Map;

/** A map's entries as a JSON object. */
public final class MapTransformer {
    private MapTransformer() {
    }

    public static JSONObject transform(Map<?, ?> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
