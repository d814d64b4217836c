/*
 * Contract for sending a labelled JSON event and for a separate flush step.
 */
package unnamed;

import org.json.JSONObject;

public interface EventReporter2 {
	void sendEvent(String label, JSONObject payload);
	void flush();
}
