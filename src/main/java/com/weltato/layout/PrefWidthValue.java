package com.weltato.layout;

/**
 * The preferred width: the widget's width as the cell holds it. Without a cell it is 0.
 */
final class PrefWidthValue extends FillValue {
}
