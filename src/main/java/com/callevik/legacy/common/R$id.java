/*
 * Holds the integer resource id for the main_content_view view id.
 */
package com.callevik.legacy.common;

public final class R$id {
    public static final int main_content_view = 2131362442;
}
