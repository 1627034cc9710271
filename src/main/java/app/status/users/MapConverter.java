package app.status.users;

import android.util.Log;

import app.models.LabelValuePair;
import c.d.d.v;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Converts the keyword-to-messages map to JSON text for storage and back.
 */
public final class MapConverter {
    public static final HashMap<String, List<LabelValuePair>> parseMessageMap(String value) {
        Type valueAdded = new c.d.d.b0.a_2<HashMap<String, List<? extends LabelValuePair>>>(){}.b;
        Log.d("valueAdded", valueAdded + "");
        c.d.d.i gson = new c.d.d.i();
        StringReader reader = new StringReader(value);
        c.d.d.c0.a_2 jsonReader = new c.d.d.c0.a_2(reader);
        jsonReader.d = false;
        boolean isEmpty = true;
        // read leniently, then restore strict mode
        jsonReader.d = true;
        Object object;
        try {
            jsonReader.v();
            // isEmpty turns false only after the first call succeeds. Only an EOF thrown by that
            // first call maps to null; a later EOF is rethrown.
            isEmpty = false;
            object = gson.b(new c.d.d.b0.a_2<>(valueAdded)).a(jsonReader);
        } catch (EOFException e) {
            // an empty document reads as null
            if (!isEmpty) {
                throw new v(e);
            }
            object = null;
        } catch (IllegalStateException e) {
            throw new v(e);
        } catch (IOException e) {
            throw new v(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage(), e);
        } finally {
            jsonReader.d = false;
        }
        // A parsed map followed by further content is rejected. A null result skips this check.
        if (object != null) {
            try {
                if (jsonReader.v() != c.d.d.c0.b_2.END_DOCUMENT) {
                    throw new c.d.d.o("JSON document was not fully consumed.");
                }
            } catch (c.d.d.c0.d_2 e) {
                throw new v(e);
            } catch (IOException e) {
                throw new c.d.d.o(e);
            }
        }

        // Unchecked cast. An empty document returns null.
        return (HashMap<String, List<LabelValuePair>>) object;
    }

    public static final String toJson(HashMap<String, List<LabelValuePair>> map) {
        c.d.d.i gson = new c.d.d.i();
        Log.d("valueAddedNes", map + "");

        // Serialized with the map's runtime class, so map must not be null.
        Class<?> srcType = map.getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.e(map, srcType, gson.d(writer));
        } catch (IOException e) {
            throw new c.d.d.o(e);
        }

        return writer.toString();
    }
}
