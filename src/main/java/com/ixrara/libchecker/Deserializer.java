/*
 * Contract for turning a Gson JsonElement into a T, given the target type and a context for nested
 * elements.
 */
package com.ixrara.libchecker;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface Deserializer<T> {

  public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context);
}
