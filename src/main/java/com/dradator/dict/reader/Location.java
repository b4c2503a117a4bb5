/*
 * Holds an offset and a size as two public mutable ints.
 */
package com.dradator.dict.reader;

class Location {
	public int offset;
	public int size;
}
