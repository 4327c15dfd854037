/*
 * Declares an empty public class with no fields or methods.
 */
package pl.weldevo.bestgym;

public class Parser {
}
