/*
 * Supplies the one shared persister that stores List<String> fields as a JSON array through
 * GsonArrayPersister.
 */
package com.callevik.shared.database;

public class StringListPersister extends GsonArrayPersister<String> {
    private static final StringListPersister INSTANCE = new StringListPersister();

    public static StringListPersister getSingleton() {
        return INSTANCE;
    }

    private StringListPersister() {
        super(String.class);
    }
}
