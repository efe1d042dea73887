/*
 * Binds SelfTypedBuilder's type parameter to this class and adds no members.
 */
package com.ixrara.libchecker;

public class FluentBuilder extends SelfTypedBuilder<FluentBuilder> {
}
