/*
 * Declares an empty internal class; MainViewModel keeps one instance in a field.
 */
package com.quavafen.callshow.main

internal class LoadLock
