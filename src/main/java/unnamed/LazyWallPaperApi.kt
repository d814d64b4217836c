/*
 * Picks the wallpaper category API path: the category path when AdPolicy reports review or
 * restricted mode, otherwise the realCategory path.
 */
package unnamed

object LazyWallPaperApi {

    @JvmStatic
    fun categoryApiPath(): String {
        return if (AdPolicy.isReviewMode() || AdPolicy.isRestrictedMode()) {
            "tool-activity-service/api/lazyWallPaper/category"
        } else {
            "tool-activity-service/api/lazyWallPaper/realCategory"
        }
    }
}
