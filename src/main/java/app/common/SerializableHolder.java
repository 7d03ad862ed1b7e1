/*
 * Empty class that implements Serializable and adds no fields or methods.
 */
package app.common;

import java.io.Serializable;

public class SerializableHolder implements Serializable {
}
