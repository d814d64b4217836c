package unnamed;

import com.tencent.mmkv.MMKV;

/** The MMKV store of a name. */
public final class MmkvUtils {
    private MmkvUtils() {
    }

    public static MMKV getMmkv(String name) {
        return EventTracker.getMmkv(name);
    }
}
