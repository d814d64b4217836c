/*
 * Reads one Lottie shape group from a JSON object whose fields the reader is already positioned
 * on. It collects the group's name, hidden flag and child content models into a ShapeGroup.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

class ShapeGroupParser {
    private static JsonReader.Options NAMES_OPTIONS = JsonReader.Options.of("nm", "hd", "it");

    /**
     * Keys map to options 0 for nm, 1 for hd and 2 for it, and any other key's value is skipped.
     * Each element of the it array is parsed by ShapeContentParser, and elements it returns null
     * for are left out. Missing keys give a null name, false for hidden and an empty list.
     */
    static ShapeGroup parseShapeGroup(JsonReader jsonReader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        ArrayList shapes = new ArrayList();
        while (jsonReader.hasNext()) {
            int option = jsonReader.selectName(NAMES_OPTIONS);
            if (option == 0) {
                name = jsonReader.nextString();
            } else if (option != 1) {
                if (option != 2) {
                    jsonReader.skipValue();
                } else {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        ContentModel contentModel = ShapeContentParser.parseShapeContent(jsonReader, composition);
                        if (contentModel != null) {
                            shapes.add(contentModel);
                        }
                    }
                    jsonReader.endArray();
                }
            } else {
                hidden = jsonReader.nextBoolean();
            }
        }
        return new ShapeGroup(name, shapes, hidden);
    }
}
