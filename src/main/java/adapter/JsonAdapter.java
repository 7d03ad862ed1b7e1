/*
 * Defines a base for type-specific JSON converters that stream one value through Gson's JsonWriter
 * and JsonReader. Subclasses supply write and read, and the final helpers build on them: nullSafe
 * wraps the adapter so JSON null and Java null map to each other, and toJsonTree runs write into
 * an in-memory tree writer.
 */
package adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonAdapter<T> {
    public abstract void write(JsonWriter jsonWriter, T value) throws IOException;

    public abstract T read(JsonReader jsonReader) throws IOException;

    // Handles JSON nulls itself and hands everything else to the outer adapter.
    private final class NullSafeAdapter extends JsonAdapter<T> {
        @Override
        public T read(JsonReader reader) throws IOException {
            if (reader.peek() != JsonToken.NULL) {
                return JsonAdapter.this.read(reader);
            }
            // Consuming the null token moves the reader past it; returning without this would
            // leave the stream still positioned on the null.
            reader.nextNull();
            return null;
        }

        @Override
        public void write(JsonWriter writer, T value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                JsonAdapter.this.write(writer, value);
            }
        }
    }

    public final JsonAdapter<T> nullSafe() {
        // Each call creates a new wrapper bound to this adapter.
        return new NullSafeAdapter();
    }

    public final JsonElement toJsonTree(T value) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            // A null value reaches the subclass write unchanged here, since this path does not go
            // through nullSafe.
            write(jsonTreeWriter, value);
            return jsonTreeWriter.get();
        } catch (IOException e) {
            // Wraps the checked IOException as an unchecked one so callers need no throws clause.
            throw new JsonIOException(e);
        }
    }
}
