/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dravetia.match3;

public abstract class GameStateBase {}
