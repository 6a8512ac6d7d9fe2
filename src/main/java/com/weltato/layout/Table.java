/*
 * Holds the Toolkit that it lays out through, set when the table is constructed.
 */
package com.weltato.layout;

/**
 * A table of cells, laid out through its toolkit.
 */
public class Table {

    public Toolkit toolkit;

    public Table(Toolkit toolkit) {
        this.toolkit = toolkit;
    }
}
