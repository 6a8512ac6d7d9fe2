package com.weltato.frog;

/**
 * Access to platform dependent functionality
 */
public interface EventHandler {

	/**
	 * Set some value to current state
	 * @param message message id
	 * @param data data associated to message
	 * @return platform dependent result
	 */
	Object setValue(final int message, final Object data);

	/**
	 * Obtain some data from current state
	 * @param message message id
	 * @return data associated with message
	 */
	Object getValue(final int message);

}
