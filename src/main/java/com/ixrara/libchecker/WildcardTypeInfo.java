/*
 * Adds upper bounds, as a list of type infos, to classifier information.
 */
package com.ixrara.libchecker;

import java.util.List;

public interface WildcardTypeInfo extends ClassifierInfo {

  List<TypeInfo> getUpperBounds();
}
