/*
 * Contract for objects that carry an int request code and compare against one.
 */
package com.callevik.shared.utilities;

public interface RequestCodeInterface {
    boolean isSameIntCode(int  intCode);

    int getIntCode();
}
