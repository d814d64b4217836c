package unnamed;

import java.util.HashMap;

public class ReportInfo {
    private final int type;
    private final String adId;
    private final HashMap<String, Object> extras;

    public ReportInfo(int type, String adId,
                      HashMap<String, String> header, HashMap<String, Object> extras) {
        this.type = type;
        this.adId = adId;
        this.extras = extras;
    }

    public int getType() {
        return type;
    }

    public HashMap<String, String> getHeaders() {
        return null;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getAdId() {
        return adId;
    }
}
