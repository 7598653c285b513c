/*
 * Declares one permission-name string constant inside a nested permission class.
 */
package com.fenbelio;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.sweetzpot.rowing.permission.C2D_MESSAGE";
  }
}
