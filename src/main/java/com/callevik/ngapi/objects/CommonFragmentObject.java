/*
 * Empty marker interface; implementing it adds no members or behaviour.
 */
package com.callevik.ngapi.objects;

public interface CommonFragmentObject {
}
