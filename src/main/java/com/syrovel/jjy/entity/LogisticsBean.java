/*
 * Parsed tracking response. data holds entries that each pair a time text with a context text,
 * read through getters only.
 */
package com.syrovel.jjy.entity;

import java.util.List;

/**
 * Tracking steps of a parcel; the last element is the newest.
 */
public class LogisticsBean {

    /**
     * Not initialised here, so it stays null unless the parser fills it.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
