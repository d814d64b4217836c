package callshow.common.mine

import androidx.lifecycle.ViewModel

/** The base of the "mine" page models of the app's variants. */
abstract class BaseMineViewModel : ViewModel()
