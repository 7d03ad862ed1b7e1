/*
 * Tests JsonAdapter's nullSafe wrapper and toJsonTree against a small adapter that writes a symbol
 * upper-cased inside a one-field object and reads back that field's string unchanged.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class JsonAdapterTest {
    /** Writes a symbol as {"symbol": …}; has no null handling of its own. */
    private final JsonAdapter<String> symbolAdapter = new JsonAdapter<String>() {
        @Override
        public void write(JsonWriter jsonWriter, String value) throws IOException {
            // Upper-casing on write lets the tests tell written output from input: "aapl" becomes
            // {"symbol":"AAPL"}.
            jsonWriter.beginObject().name("symbol").value(value.toUpperCase()).endObject();
        }

        @Override
        public String read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // The field name is skipped, not checked, so any single-field object reads back as its
            // string.
            jsonReader.nextName();
            String symbol = jsonReader.nextString();
            jsonReader.endObject();
            return symbol;
        }
    };

    @Test
    public void nullSafeHandlesNullAndDelegatesValues() throws IOException {
        JsonAdapter<String> nullSafe = symbolAdapter.nullSafe();
        JsonReader reader = new JsonReader(new StringReader("[null,{\"symbol\":\"MSFT\"}]"));
        // Both reads share one reader inside the array, so nullSafe must consume the null token
        // before the object can be read.
        reader.beginArray();
        assertNull(nullSafe.read(reader));
        assertEquals("MSFT", nullSafe.read(reader));

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginArray();
        // The bare adapter would call toUpperCase on null here; the wrapper writes a JSON null
        // instead.
        nullSafe.write(writer, null);
        nullSafe.write(writer, "aapl");
        writer.endArray();
        assertEquals("[null,{\"symbol\":\"AAPL\"}]", out.toString());
    }

    @Test
    public void toJsonTreeBuildsTheWrittenTree() {
        JsonObject tree = symbolAdapter.toJsonTree("goog").getAsJsonObject();
        assertEquals("GOOG", tree.get("symbol").getAsString());
        // A single member shows the tree holds exactly what write produced.
        assertEquals(1, tree.size());
    }
}
