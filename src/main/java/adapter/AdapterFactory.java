package adapter;

import y9.TypeToken;

/**
 * Builds an adapter for the given type, using the supplied DataComponent.
 */
public interface AdapterFactory {
    <T> JsonAdapter<T> create(DataComponent dataComponent, TypeToken<T> typeToken);
}
