/*
 * Declares no methods, so it serves only as a marker type.
 */
package com.elvonor.wallpex.ui.fragments;

public interface PhotoTab {}
