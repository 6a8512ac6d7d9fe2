/*
 * Resolves layout units and places widgets. width and height return their input unchanged, and
 * setWidget stores the widget on the cell without using the table.
 */
package com.weltato.layout;

/**
 * Turns layout units into sizes and puts widgets into cells. Values resolve through the shared
 * instance.
 */
public class Toolkit {

    public static Toolkit instance;

    /**
     * Layout units are pixels here, so sizes pass through unchanged.
     */
    public float width(float value) {
        return value;
    }

    public float height(float value) {
        return value;
    }

    public void setWidget(Table table, Cell cell, Object widget) {
        cell.widget = widget;
    }
}
