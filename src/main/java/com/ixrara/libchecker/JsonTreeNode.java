/*
 * Base of a JSON tree. asScalar narrows a node to JsonScalar or throws IllegalStateException, and
 * toString writes the node through the tree adapter into a string using a lenient writer.
 */
package com.ixrara.libchecker;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonTreeNode {
    public JsonScalar asScalar() {
        if (this instanceof JsonScalar) {
            return (JsonScalar) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
            jsonWriter.lenient = true;
            StandardAdapters.TREE_ADAPTER.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing to an in-memory StringWriter is not expected to fail, so an IOException is
            // treated as impossible.
            throw new AssertionError(e);
        }
    }
}
