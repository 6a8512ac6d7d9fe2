package com.weltato.layout;

/**
 * The largest width: the widget's width as the cell holds it. Without a cell it is 0.
 */
final class MaxWidthValue extends FillValue {
}
