/*
 * One column of an airplane part: a display label, a number and a type string, each null if the
 * reply omits it.
 */
package com.belviza.app.airpeace.model.response.seatmap;

public class Column {

    private String columnLabel;

    private Integer columnNumber;

    private String columnType;

    public String getColumnLabel() {
        return columnLabel;
    }

    public Integer getColumnNumber() {
        return columnNumber;
    }

    public String getColumnType() {
        return columnType;
    }
}
