package callshow.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequesterTest {

    private final StringBuilder answers = new StringBuilder();

    private final PermissionRequester.Callback callback = new PermissionRequester.Callback() {
        @Override
        public void onGranted() {
            answers.append("granted;");
        }

        @Override
        public void onDenied() {
            answers.append("denied;");
        }
    };

    @Test
    public void answersGrantedOnlyWhenEveryCallPermissionIsHeld() {
        Application app = RuntimeEnvironment.getApplication();
        // no page to ask from: the missing permissions are an answer of denied
        PermissionRequester.request(app, "test_flash", callback);
        shadowOf(app).grantPermissions(PermissionRequester.getCallPermissions());
        PermissionRequester.request(app, "test_flash", callback);
        assertEquals("denied;granted;", answers.toString());
    }
}
