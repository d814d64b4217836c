package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Parses one shape content of a Lottie shape group: the served Lottie library's own content-model parser does it, which the
 * library keeps package-private, so it is reached by reflection.
 */
final class ShapeContentParser {

    private ShapeContentParser() {
    }

    static ContentModel parseShapeContent(JsonReader jsonReader, LottieComposition composition) throws IOException {
        try {
            Method parse = Class.forName("com.airbnb.lottie.parser.ContentModelParser")
                    .getDeclaredMethod("parse", JsonReader.class, LottieComposition.class);
            parse.setAccessible(true);
            return (ContentModel) parse.invoke(null, jsonReader, composition);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IOException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
