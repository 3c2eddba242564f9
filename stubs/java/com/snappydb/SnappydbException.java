// Stand-in for com.snappydb.SnappydbException (SnappyDB library): a failed open, read or write of the store.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }
}
