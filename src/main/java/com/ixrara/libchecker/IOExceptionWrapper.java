/*
 * Unchecked carrier for an IOException. The cause field is fixed, while currentCause starts equal
 * to it and can be reassigned.
 */
package com.ixrara.libchecker;

import java.io.IOException;

public final class IOExceptionWrapper extends RuntimeException {
    public final IOException cause;
    public IOException currentCause;

    public IOExceptionWrapper(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.currentCause = iOException;
    }
}
