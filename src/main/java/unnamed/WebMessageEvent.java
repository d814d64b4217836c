package unnamed;

import com.xm.ark.base.common.BaseEvent;

/** EventBus notice to the open web pages (WebViewHelper.postWebMessage): with what 0 its data names the page that takes messages. */
public class WebMessageEvent extends BaseEvent<String> {
    public WebMessageEvent(int what, String data) {
        super(what, data);
    }
}
