package unnamed;

import com.xm.ark.base.common.BaseEvent;

/** EventBus message for the open web pages: with what 0 its data (a name and a value) is handed to the page's script. */
public class EventMessage extends BaseEvent<StringPair> {
    public EventMessage(int what, StringPair data) {
        super(what, data);
    }
}
