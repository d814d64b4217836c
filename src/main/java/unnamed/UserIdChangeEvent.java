package unnamed;

import com.xm.ark.base.common.BaseEvent;

/** EventBus notice that the user id changed (data: the new id). */
public class UserIdChangeEvent extends BaseEvent<String> {
    public UserIdChangeEvent(int what, String data) {
        super(what, data);
    }
}
