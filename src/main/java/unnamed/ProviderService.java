package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A module service that the application starts as it is created (found by its route; init gets the app). */
public interface ProviderService extends IProvider {
}
