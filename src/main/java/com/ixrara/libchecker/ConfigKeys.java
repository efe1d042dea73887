/*
 * Holds one shared ParamBuilder, set up at class initialization by adding three keys.
 */
package com.ixrara.libchecker;

public class ConfigKeys {
    public static final ParamSet.ParamBuilder KEYS = ((ParamSet.ParamBuilder) null).add("nm", "hd", "it");
}
