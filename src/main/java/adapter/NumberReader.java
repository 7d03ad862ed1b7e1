package adapter;

import z9.JsonReader;

/**
 * Strategy for turning the reader's current JSON value into a Number.
 */
public interface NumberReader {
    Number read(JsonReader jsonReader);
}
