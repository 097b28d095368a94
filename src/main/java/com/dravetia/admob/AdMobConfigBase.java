/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.dravetia.admob;

public abstract class AdMobConfigBase {}
