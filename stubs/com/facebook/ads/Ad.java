/*
 * Stand-in for the Facebook Audience Network ad SDK, an ad service that can't be had here: the
 * common type of the ads handed to the listeners.
 */
package com.facebook.ads;

public interface Ad {
}
