/*
 * Returns 0 both as the default and for any cell, ignoring the cell.
 */
package com.weltato.layout;

/**
 * Always 0.
 */
final class ZeroValue extends Value {

    @Override
    public float getDefault() {
        return 0;
    }

    @Override
    public float getValue(Cell c) {
        return 0;
    }
}
