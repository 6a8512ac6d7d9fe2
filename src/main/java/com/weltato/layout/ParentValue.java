package com.weltato.layout;

/**
 * The width of the cell that holds the widget. Without a cell it is 0.
 */
final class ParentValue extends FillValue {
}
