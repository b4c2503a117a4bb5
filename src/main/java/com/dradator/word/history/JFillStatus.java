/*
 * Result codes returned by the loader's word-list fill methods.
 */
package com.dradator.word.history;

public enum JFillStatus {
	fill_sucess,
	fill_error,
	open_db_failed,
}
