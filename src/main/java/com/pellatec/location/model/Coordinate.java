/*
 * Plain mutable holder for a latitude and longitude pair stored as doubles.
 */
package com.pellatec.location.model;

public class Coordinate {
    public double latitude;
    public double longitude;
}
