package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The guide chain's start: its next step runs once the page is in front (resumed), not while it is hidden. */
class LifecycleGuideStep(private val owner: LifecycleOwner) : ChainedStep() {
    override fun execute() {
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            proceed()
            return
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                proceed()
            }
        })
    }
}
