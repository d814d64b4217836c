package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The statistics service: the analytics servers and the channel the events count under. */
public interface ToolStateProvider extends IProvider {
    String getServerUrl();

    String getAlternateServerUrl();

    String getOriginChannel();
}
