/*
 * A class with no fields or methods; an instance holds nothing.
 */
package com.evvolia.util;

public class CrossManager {
}
