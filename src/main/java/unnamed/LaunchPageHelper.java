package unnamed;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.coin.LoginCallbackListener;

/**
 * Guards the opening of a launch page that needs a user: with no user id yet it logs in by the ad head first and opens the
 * page after (on success or failure), taking the launch over; with a user it leaves the launch to the caller.
 */
public final class LaunchPageHelper {

    private LaunchPageHelper() {
    }

    /** @return true when the launch was taken over (the runnable runs after the login), false when the caller opens the page now */
    public static boolean checkLaunch(final Runnable launch) {
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService == null) {
            return false;
        }
        WxUserLoginResult user = userService.getWxUserInfo();
        if (user != null && user.getUserId() != null) {
            return false;
        }
        userService.loginByAdHead(new LoginCallbackListener(launch), error -> launch.run());
        return true;
    }
}
