/*
 * Declares a singleton object with no state and no members.
 */
package unnamed

object Singleton {
}
