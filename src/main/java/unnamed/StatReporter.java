/*
 * Declares how ad errors, load failures and results are reported, each keyed by sourceId, slotId
 * and tag; begin$ is a constant always set to true.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;

public interface StatReporter {

    boolean begin$ = begin$();

    static boolean begin$() {StringDecoder.decode("");return true;}

    void reportError(String sourceId, String slotId, String tag);

    void reportLoadFailure(String sourceId, String slotId, String tag, int adLoadFailCode, String adLoadFailMessage);

    int reportResult(String sourceId, String slotId, String tag, boolean suc, boolean biddingSuc);
}
