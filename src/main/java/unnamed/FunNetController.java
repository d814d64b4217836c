package unnamed;

import android.content.Context;

import com.xm.ark.statistics.StatisticsNetController;

/** The statistics net controller AdStatsManager holds for its event uploads. */
public class FunNetController extends StatisticsNetController {

    public FunNetController(Context context) {
        super(context);
    }
}
