/*
 * Contract for reading one numeric JSON value from a JsonReader.
 */
package adapter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
    Number read(JsonReader jsonReader) throws IOException;
}
