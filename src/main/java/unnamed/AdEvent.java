package unnamed;

import com.xm.ark.base.common.BaseEvent;

/** EventBus notice of an ad report upload: 1 started, 2 succeeded, 3 failed (AdReportController). */
public class AdEvent extends BaseEvent<Object> {
    public AdEvent(int what) {
        super(what);
    }
}
