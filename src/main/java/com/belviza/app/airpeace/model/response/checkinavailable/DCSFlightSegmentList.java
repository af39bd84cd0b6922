/*
 * Segment type with no fields, so Gson builds one instance per list element and ignores every JSON
 * field.
 */
package com.belviza.app.airpeace.model.response.checkinavailable;

public class DCSFlightSegmentList {
}
