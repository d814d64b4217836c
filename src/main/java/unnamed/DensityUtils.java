package unnamed;

import android.content.res.Resources;

/**
 * Uses the system display metrics, not those of a particular context.
 */
public class DensityUtils {
   /**
    * Convert the number of pixels into dp units
    *
    * @param pxValue Number of pixels
    * @return dp unit value
    */
   public static float pxToDp(int pxValue) {
      final float scale = Resources.getSystem().getDisplayMetrics().density;
      // Not rounded: 30 px at density 3.0 gives 10.0 dp.
      return (pxValue / scale);
   }

   /**
    * Convert dp unit values to pixels
    *
    * @param dpValue The value of the dp unit
    * @return Number of pixels
    */
   public static int dpToPx(float dpValue) {
      final float scale = Resources.getSystem().getDisplayMetrics().density;
      // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
      return (int) (dpValue * scale + 0.5f);
   }
}
