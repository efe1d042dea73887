/*
 * Holds one shared anonymous subclass of yd.a for nu, so the generic argument nu stays recorded in
 * that subclass's superclass signature.
 */
package com.ixrara.libchecker;

public final class TypeTokenHolder {
    public static final yd.a<nu> TYPE_TOKEN = new yd.a<nu>() {
    };
}
