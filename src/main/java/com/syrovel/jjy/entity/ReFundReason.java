/*
 * Refund reasons response. Each entry's refund_contentName is the text of one reason, read through
 * getters only.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * The refund reasons offered to the user.
 */
public class ReFundReason {

    private List<ContentsEntity> contents;

    public List<ContentsEntity> getContents() {
        return contents;
    }

    public static class ContentsEntity {
        private String refund_contentName;

        public String getRefund_contentName() {
            return refund_contentName;
        }
    }
}
