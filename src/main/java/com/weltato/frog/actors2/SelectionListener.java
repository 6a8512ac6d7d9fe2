/*
 * Notified with the item kind a golden fly drops, and on finish.
 */
package com.weltato.frog.actors2;

public interface SelectionListener {
    void onSelect(int kind);
    void onFinish();
}
