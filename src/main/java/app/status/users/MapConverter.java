/*
 * Converts the per-keyword message history map to and from JSON with Gson. toMap reads leniently
 * through a JsonReader. An input with no tokens maps to null, and read errors are wrapped in
 * JsonSyntaxException. After the first value, strict mode is restored so that any trailing content
 * is rejected. fromMap writes the map using its runtime class as the type.
 */
package app.status.users;

import android.util.Log;

import app.models.LabelValuePair;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public final class MapConverter {
    public static final HashMap<String, List<LabelValuePair>> toMap(String value) {
        // Gson resolves the wildcard to its bound, so list entries are read as LabelValuePair.
        Type valueAdded = new TypeToken<HashMap<String, List<? extends LabelValuePair>>>(){}.getType();
        Log.d("valueAdded", valueAdded + "");
        Gson gson = new Gson();
        // value must not be null; StringReader throws NullPointerException on null.
        StringReader reader = new StringReader(value);
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(false);
        // Stays true only if peek throws EOFException. For "", peek hits the end and null is
        // returned; for "{", peek succeeds and read's EOFException becomes a JsonSyntaxException.
        boolean isEmpty = true;
        // read leniently, then restore strict mode
        jsonReader.setLenient(true);
        Object object;
        try {
            jsonReader.peek();
            isEmpty = false;
            object = gson.getAdapter(TypeToken.get(valueAdded)).read(jsonReader);
        } catch (EOFException e) {
            // an empty document reads as null
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            object = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            // Rethrown with a prefixed message and the original as its cause.
            throw new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage(), e);
        } finally {
            // Strict mode is back on before the trailing-content check below.
            jsonReader.setLenient(false);
        }
        if (object != null) {
            try {
                // In strict mode, "{}{}" makes peek throw MalformedJsonException, which is
                // rethrown as JsonSyntaxException; only whitespace after the value reaches
                // END_DOCUMENT.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }

        // Unchecked cast; the result is null for an input with no tokens.
        return (HashMap<String, List<LabelValuePair>>) object;
    }

    public static final String fromMap(HashMap<String, List<LabelValuePair>> map) {
        Gson gson = new Gson();
        Log.d("valueAddedNes", map + "");

        // map must not be null, since getClass is called on it; as a raw HashMap type, its values
        // are written by their runtime types.
        Class<?> srcType = map.getClass();
        StringWriter writer = new StringWriter();
        try {
            gson.toJson(map, srcType, gson.newJsonWriter(writer));
        } catch (IOException e) {
            // Any IOException from writing to the StringWriter is wrapped unchecked.
            throw new JsonIOException(e);
        }

        return writer.toString();
    }
}
