/*
 * Holds one shared parameter builder made from five fixed keys.
 */
package com.ixrara.libchecker;

public class KeyConstants {
    public static final ParamSet.ParamBuilder keys = ((ParamSet.ParamBuilder) null).of("nm", "c", "o", "tr", "hd");
}
