/*
 * Resolves to the width of the cell's actor and defaults to 0. Five width values inherit it
 * unchanged.
 */
package com.weltato.layout;

/**
 * Fills the cell: the full width the cell holds. Without a cell it is 0.
 */
class FillValue extends Value {

    @Override
    public float getDefault() {
        return 0;
    }

    @Override
    public float getValue(Cell c) {
        return c.getActorWidth();
    }
}
