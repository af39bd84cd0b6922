/*
 * Column layout for a range of rows, keyed by a part number string, with the row bounds kept as
 * boxed Integers that stay null when absent.
 */
package com.belviza.app.airpeace.model.response.seatmap;

import java.util.List;

public class AirplanePart {

    private List<Column> columnList;

    private Integer endingRow;

    private String partNo;

    private Integer startingRow;

    public List<Column> getColumnList() {
        return columnList;
    }

    public Integer getEndingRow() {
        return endingRow;
    }

    public String getPartNo() {
        return partNo;
    }

    public Integer getStartingRow() {
        return startingRow;
    }
}
