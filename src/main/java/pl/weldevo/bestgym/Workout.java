/*
 * Declares a day count and three untyped day lists, without methods.
 */
package pl.weldevo.bestgym;

import java.util.ArrayList;

public class Workout {
	private int days;
	ArrayList day1_list, day2_list, day3_list;
}
