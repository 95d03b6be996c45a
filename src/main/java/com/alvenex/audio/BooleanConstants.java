/*
 * Holds one shared boxed true value as a public static constant.
 */
package com.alvenex.audio;

public final class BooleanConstants {

 public static final Boolean trueValue = Boolean.TRUE;
}
