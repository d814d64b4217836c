package callshow.common.util.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts down from [seconds] in [scope]: [onTick] gets seconds, seconds - 1 ... 1, one a second,
 * then [onFinish] runs. Cancelling the returned job stops it before [onFinish].
 */
fun countDown(seconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
    scope.launch {
        for (left in seconds downTo 1) {
            onTick(left)
            delay(1000L)
        }
        onFinish()
    }
