/*
 * Formats a ResponseType as its default rendering and its mapped description, joined by " | "; any
 * other argument type fails the cast.
 */
package com.ixrara.libchecker;

public final class SummaryFormatter extends ArityFunction implements SingleArgFunction {

  public static final SummaryFormatter INSTANCE = new SummaryFormatter();

  public SummaryFormatter() {
    super( 1 );
  }

  @Override
  public Object invoke( Object obj ) {
    ResponseType type = ( ResponseType ) obj;
    return TypeRenderers.DEFAULT.render( type ) +
        " | " +
        ResponseTypeMapper.map( type ).describe();
  }
}
