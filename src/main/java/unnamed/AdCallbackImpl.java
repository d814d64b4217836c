/*
 * Concrete AdCallback that adds no members of its own.
 */
package unnamed;

public class AdCallbackImpl  implements AdCallback {
}
