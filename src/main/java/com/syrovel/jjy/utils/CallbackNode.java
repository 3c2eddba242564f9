/*
 * Doubly linked node: unlinking B from A<->B<->C sets A.next to C and C.prev to A, then clears
 * both of B's links.
 */
package com.syrovel.jjy.utils;

/**
 * Link of the chain of pending posted callbacks; unlink() takes it out of the chain.
 */
class CallbackNode {
    CallbackNode next;
    CallbackNode prev;

    void unlink() {
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        prev = null;
        next = null;
    }
}
