/*
 * Serializes one object per key through Java object streams; every error is printed and swallowed,
 * so callers learn of a failure only through a null read.
 */
package com.syrovel.jjy.utils;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象存储: one serialized object per key, in a file of that name in the app's private files.
 */
public class ObjectStorage {

    /**
     * A null object is written too, so a later read of the key gives null.
     */
    public static void writeObject(String key, Context context, Serializable object) {
        // MODE_PRIVATE replaces any earlier file for this key; the key must be a plain file name,
        // since openFileOutput rejects path separators.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing was written under the key or it can't be read.
     */
    public static Object readObject(String key, Context context) {
        // Callers cast the result to the class that was written.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
