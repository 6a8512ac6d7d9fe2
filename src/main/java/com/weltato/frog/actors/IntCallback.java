/*
 * Callback that hands one int value to whatever implements onValue.
 */
package com.weltato.frog.actors;

public interface IntCallback {

    public void onValue(int val);
}
