package adapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Builds an adapter for the given type, using the supplied Gson.
 */
public interface AdapterFactory {
    <T> JsonAdapter<T> create(Gson gson, TypeToken<T> typeToken);
}
