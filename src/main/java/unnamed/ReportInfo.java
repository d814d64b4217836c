/*
 * Holds the type, ad id, headers and extra values for one report, all set once in the constructor.
 */
package unnamed;

import java.util.HashMap;

public class ReportInfo {
    private final int type;
    private final String adId;
    private final HashMap<String, Object> extras;
    private final HashMap<String, String> headers;

    public ReportInfo(int type, String adId,
                      HashMap<String, String> header, HashMap<String, Object> extras) {
        this.type = type;
        this.adId = adId;
        // The maps are stored as given, not copied, so the caller and both map getters share the
        // same instances.
        this.extras = extras;
        this.headers = header;
    }

    public int getType() {
        return type;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getAdId() {
        return adId;
    }
}
