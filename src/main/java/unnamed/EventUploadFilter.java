/*
 * Decides whether an analytics event should be uploaded. It uses a filter list fetched from the
 * scene-ad module service and two integer fields read from the event's JSON.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.util.List;

import org.json.JSONObject;

public class EventUploadFilter {
    /**
     * The filter argument is not used.
     */
    EventUploadFilter (EventUploadFilter filter) {
    }

    public boolean shouldUpload(String eventName, JSONObject eventData) {

        // The list is fetched on each call, so changes to it take effect immediately. A null or
        // empty list makes every list-based rule below false.
        List<String> uploadEvents = ModuleService.getService(IModuleSceneAdService.class).getFilterUploadEventList();

        // optInt returns 0 when the key is absent or not numeric, so a missing field also counts
        // as zero here.
        boolean flagIsZero = eventData.optInt(StringDecryptor.decrypt("")) == 0;

        // the event is in the configured filter list
        boolean isUploadEventValid = uploadEvents != null && uploadEvents.size() > 0 && uploadEvents
                .contains(eventName);

        // in the filter list and the code is not 200
        boolean isFilteredAndNotOk = isUploadEventValid && !(eventData.optInt(StringDecryptor.decrypt("")) == 200);

        // Each of these three names picks one rule below; an event matching none of them falls
        // through to the plain list check.
        boolean isListCheckedEvent = StringDecryptor.decrypt("").equals(eventName);
        boolean isFlagCheckedEvent = StringDecryptor.decrypt("").equals(eventName);
        boolean isCodeCheckedEvent = StringDecryptor.decrypt("").equals(eventName);

        // these three events each have their own rule; any other event counts when it is in the filter list
        if ((isFlagCheckedEvent || isCodeCheckedEvent || isListCheckedEvent)) {
            // Example: a flag-checked event whose field is 0 uploads even if it is not in the
            // list. A code-checked event uploads only if it is listed and its code is not 200. A
            // list-checked event uploads only when it is listed.
            if ((isFlagCheckedEvent && flagIsZero)
                    || (isCodeCheckedEvent && isFilteredAndNotOk)
                    || (isListCheckedEvent && isUploadEventValid)) {
                if (16<<22 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        } else {
            if (isUploadEventValid) {
                if (16<<22 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            }
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }
}
