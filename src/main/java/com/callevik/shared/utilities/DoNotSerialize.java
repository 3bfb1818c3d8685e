package com.callevik.shared.utilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that outgoing JSON leaves out (ApiConnection's DoNotSerializeExclusionStrategy reads it
 * by reflection, so RUNTIME retention is required).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DoNotSerialize {
}
