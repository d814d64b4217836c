package callshow.common.mine

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.xm.ark.support.functions.FunctionEntrance

/** The "mine" page's model: opens the app's privacy policy and user agreement pages. */
class CommonMineViewModel(application: Application) : AndroidViewModel(application) {

    fun launchPolicyPage(context: Context) = FunctionEntrance.launchPolicyPage(context)

    fun launchAgreementPage(context: Context) = FunctionEntrance.launchAgreementPage(context)
}
