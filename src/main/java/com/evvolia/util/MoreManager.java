/*
 * A class with no fields or methods; constructing it does nothing.
 */
package com.evvolia.util;

public class MoreManager {
}
