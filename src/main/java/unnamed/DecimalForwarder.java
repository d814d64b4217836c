/*
 * Adapts an eCPM callback to a load callback: the BigDecimal eCPM from ArpuTracker is passed on to
 * the wrapped LoadCallback as its string form.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringCodec;

import java.math.BigDecimal;

public final class DecimalForwarder implements ArpuTracker.EcpmCallback {
    /**
     * Stored at construction but not read in this class.
     */
    public final String label;
    public final AdLoadRequest.LoadCallback callback;

    @Override 
    public final void onEcpm(BigDecimal decimal) {
        AdLoadRequest.LoadCallback callback = this.callback;
        StringCodec.decode("y56S3pqS3YmM07y504mj1JyK1Kyp142b0ZO51I67wo+s");
        StringCodec.decode("yI+23Ye8fXNje8WSutyOideMv9OQoNOxu1ZbQF7Zkak=");
        decimal.toString();
        // BigDecimal.toString may use exponent form, e.g. "1E+3". A null decimal throws before the
        // callback runs.
        callback.onResult(decimal.toString());
        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
	
    public DecimalForwarder(String label, AdLoadRequest.LoadCallback callback) {
        this.label = label;
        this.callback = callback;
    }
}
