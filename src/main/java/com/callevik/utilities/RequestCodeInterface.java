/*
 * Contract for a request code that exposes its int value and compares itself against one.
 */
package com.callevik.utilities;

@SuppressWarnings("UnusedDeclaration")
public interface RequestCodeInterface {

	boolean isSameIntCode(int id);

	@SuppressWarnings("UnusedDeclaration")
	int getIntCode();
}
