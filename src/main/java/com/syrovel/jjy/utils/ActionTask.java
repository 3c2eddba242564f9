/*
 * One argumentless unit of work with no result; execute can fail only with unchecked exceptions.
 */
package com.syrovel.jjy.utils;

/**
 * Work that RequestManager runs off the main thread.
 */
public interface ActionTask {
    void execute();
}
