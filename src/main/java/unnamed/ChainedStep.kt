package unnamed

/** One step of the new-user guide chain: it does its part, then hands on to the step set after it. */
abstract class ChainedStep {
    private var next: ChainedStep? = null

    /** Sets the step that runs after this one and gives it back. */
    fun setNext(step: ChainedStep): ChainedStep {
        next = step
        return step
    }

    abstract fun execute()

    /** This step is done: the next one runs. */
    protected fun proceed() {
        next?.execute()
    }
}
